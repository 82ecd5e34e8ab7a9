/*
 * Runnable posted by NativeAdPair.populate that clears the holder, fills the inflated view from
 * the pair's native ad, attaches it and makes the holder visible.
 */
package com.dev.bytes.adsmanager

import android.view.View
import android.widget.FrameLayout
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import app.ads.helper.AdExtensions

class PopulateTask(val mode:Int, private val ad:Any, private val pair: NativeAdPair, private val adHolder: FrameLayout): Runnable{
    override fun run() {
       when(mode){
           0 ->{
               adHolder.removeAllViews()
               // pair.nativeAM is read when the task runs, not when it was posted, so it must
               // still be non-null then; ad must be a UnifiedNativeAdView or the cast throws.
               AdExtensions.NativeAds.populateAdMobNativeView(pair.nativeAM!!,ad as UnifiedNativeAdView)
               adHolder.addView(ad as UnifiedNativeAdView)
               adHolder.visibility=View.VISIBLE
           }
           1->{
               adHolder.removeAllViews()
               AdExtensions.NativeAds.populateFacebookNativeView(pair.nativeFB!!,ad as NativeAdLayout)
               adHolder.addView(ad as NativeAdLayout)
               adHolder.visibility=View.VISIBLE
           }
           else -> throw NullPointerException()
       }

    }
}
