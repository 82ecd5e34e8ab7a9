// Stand-in for the ads manager's interstitial loader (com.dev.bytes.adsmanager, not served by Maven
// Central). The AdMob stand-in reports no fill, so
// onAdLoaded is never called and no InterAdPair is handed out.
package com.dev.bytes.adsmanager

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

fun Context.loadInterstitialAd(
    placement: ADUnitPlacements,
    onAdLoaded: (InterAdPair) -> Unit = {},
    onAdClosed: () -> Unit = {}
) {
    val loaded = onAdLoaded
    val closed = onAdClosed
    val interstitial = InterstitialAd(this)
    interstitial.setAdListener(object : AdListener() {
        override fun onAdLoaded() {
            loaded(InterAdPair(interAM = interstitial))
        }

        override fun onAdClosed() {
            closed()
        }
    })
    interstitial.loadAd(AdRequest.Builder().build())
}
