// Stand-in for com.facebook.ads.Ad (Facebook Audience Network SDK, not served by Maven Central).
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
