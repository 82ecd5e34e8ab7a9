/*
 * Holds an optional AdMob or Facebook native ad and renders one into a FrameLayout holder,
 * preferring AdMob when both are set. populate inflates the matching layout and posts a
 * PopulateTask to the holder, so the view is filled and attached later on the holder's message
 * queue. Mode 0 selects the AdMob branch and mode 1 the Facebook branch of that task.
 */
package com.dev.bytes.adsmanager

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.facebook.ads.NativeAd
import app.ads.helper.AdExtensions
import com.google.android.gms.ads.formats.UnifiedNativeAd

@Keep
data class NativeAdPair(var nativeAM: UnifiedNativeAd? = null,var nativeFB: NativeAd? =null) {

    /**
     * Returns without effect when the premium check passes, no ad exists, no view comes back, or
     * the holder is null.
     */
    fun populate(context: Context, layoutId:Int, staticNativeAdHolder: FrameLayout?){
        if (isPremiumUser(context)) return
        if (nativeAM!=null){
            val adView = AdExtensions.NativeAds.inflateAdMobNativeView(context, layoutId) ?: return
            staticNativeAdHolder?.post(PopulateTask(0,adView,this,staticNativeAdHolder))
        }else{
            if (nativeFB==null) return
            val adView = AdExtensions.NativeAds.inflateFacebookNativeView(context, layoutId) ?: return
            staticNativeAdHolder?.post(PopulateTask(1,adView,this,staticNativeAdHolder))
        }
    }

    fun isLoaded():Boolean {
        // Counts an ad as loaded as soon as either reference is set; the ad objects themselves are
        // not asked whether they are ready.
        return nativeAM != null || nativeFB != null
    }
}
