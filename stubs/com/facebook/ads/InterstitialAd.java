// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network SDK, not served by Maven Central).
// No ad is ever loaded: isAdLoaded() stays false.
package com.facebook.ads;

public final class InterstitialAd {
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
