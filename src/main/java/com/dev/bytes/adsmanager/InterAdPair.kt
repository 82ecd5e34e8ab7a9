package com.dev.bytes.adsmanager

import android.content.Context
import androidx.annotation.Keep
import com.facebook.ads.InterstitialAd
import e.b.k.k_2
import f.h.b.b.a.l_2

@Keep
data class InterAdPair(var interAM: l_2? = null, var interFB: InterstitialAd? = null) {

    /**
     * Either field can make this true; interAM is checked first and nativeFB-style fallback uses
     * interFB.
     */
    fun isLoaded():Boolean {
        return if (interAM != null && interAM!!.a()) true
        else interFB?.isAdLoaded == true
    }

    /**
     * Returns true whenever an ad is ready, even when the delay timer holds the show back; the
     * result is logged as "inter_show".
     */
    fun showAd(context: Context, delay: Boolean = false): Boolean {
        return (if (!k_2.i_2.m(context)) {
            if (interAM?.a() == true || interFB?.isAdLoaded == true) {
                if (!delay || InterDelayTimer.isDelaySpent()) {
                    // When both ads are set, interAM is shown and interFB is not.
                    if (interAM != null) interAM!!.f()
                    else interFB?.show()
                }
                true
            } else false
        } else false)
            .also {
                k_2.i_2.V0(context, "inter_show",it.toString())
            }
    }

}
