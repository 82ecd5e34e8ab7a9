package com.dev.bytes.adsmanager

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.facebook.ads.NativeAd
import e.b.k.k_2
import f.h.b.b.a.u.j_2

@Keep
data class NativeAdPair(var nativeAM: j_2? = null,var nativeFB: NativeAd? =null) {

    /**
     * Returns without effect when the k_2.i_2.m check passes, no ad exists, no view comes back, or
     * the holder is null.
     */
    fun populate(context: Context, layoutId:Int, staticNativeAdHolder: FrameLayout?){
        if (k_2.i_2.m(context)) return
        if (nativeAM!=null){
            val adView = k_2.i_2.C0(context, layoutId) ?: return
            // Mode 0 goes with nativeAM and mode 1 with nativeFB; PopulateTask casts the view to
            // match.
            staticNativeAdHolder?.post(PopulateTask(0,adView,this,staticNativeAdHolder))
        }else{
            if (nativeFB==null) return
            val adView = k_2.i_2.B0(context, layoutId) ?: return
            staticNativeAdHolder?.post(PopulateTask(1,adView,this,staticNativeAdHolder))
        }
    }

    /**
     * Only checks that an ad object is present.
     */
    fun isLoaded():Boolean {
        return nativeAM != null || nativeFB != null
    }
}
