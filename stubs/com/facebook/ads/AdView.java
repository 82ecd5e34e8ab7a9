// Stand-in for com.facebook.ads.AdView (Facebook Audience Network banner, not served by Maven Central).
// It loads nothing: every request reports no fill to the listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void loadAd() {
        if (adListener != null) {
            // Called before loadAd returns; the real SDK answers later, asynchronously.
            adListener.onError(this, AdError.NO_FILL);
        }
    }
}
