// Stand-in for com.facebook.ads.NativeAdLayout (Facebook Audience Network SDK, not served by Maven Central).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
