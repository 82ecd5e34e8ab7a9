// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network SDK, not served by Maven Central).
// It loads nothing: every request reports no fill to the listener.
package com.facebook.ads;

import android.content.Context;

public final class NativeAd implements Ad {
    private NativeAdListener adListener;

    public NativeAd(Context context) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void loadAd() {
        if (adListener != null) {
            // Reported before loadAd returns; the real SDK answers later.
            adListener.onError(this, AdError.NO_FILL);
        }
    }
}
