/*
 * Holds an optional AdMob interstitial and an optional Facebook interstitial and shows one of them
 * unless isPremiumUser reports a premium user, with AdMob checked first. showAd logs its boolean
 * result through AdExtensions.logAdEvent under "inter_show".
 */
package com.dev.bytes.adsmanager

import android.content.Context
import androidx.annotation.Keep
import com.facebook.ads.InterstitialAd
import app.ads.helper.AdExtensions
import com.google.android.gms.ads.InterstitialAd as AdMobInterstitialAd

@Keep
data class InterAdPair(var interAM: AdMobInterstitialAd? = null, var interFB: InterstitialAd? = null) {

    fun isLoaded():Boolean {
        return if (interAM != null && interAM!!.isLoaded()) true
        else interFB?.isAdLoaded == true
    }

    fun showAd(context: Context, delay: Boolean = false): Boolean {
        return (if (!isPremiumUser(context)) {
            if (interAM?.isLoaded() == true || interFB?.isAdLoaded == true) {
                // With delay set, nothing is shown until InterDelayTimer.isDelaySpent() returns
                // true, yet the method still returns true because an ad is loaded.
                if (!delay || InterDelayTimer.isDelaySpent()) {
                    if (interAM != null) interAM!!.show()
                    else interFB?.show()
                }
                true
            } else false
        } else false)
            .also {
                AdExtensions.logAdEvent(context, "inter_show",it.toString())
            }
    }

}
