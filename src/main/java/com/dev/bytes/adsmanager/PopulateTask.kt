package com.dev.bytes.adsmanager

import android.view.View
import android.widget.FrameLayout
import com.facebook.ads.NativeAdLayout
import e.b.k.k_2

/**
 * Runs later on the holder's thread. mode must match the view type built in NativeAdPair.populate,
 * or the casts fail.
 */
class PopulateTask(val mode:Int, private val ad:Any, private val pair: NativeAdPair, private val adHolder: FrameLayout): Runnable{
    override fun run() {
       when(mode){
           0 ->{
               // Clearing first keeps exactly one ad view in the holder.
               adHolder.removeAllViews()
               k_2.i_2.n1(pair.nativeAM!!,ad as f.h.b.b.a.u.k_2)
               adHolder.addView(ad as f.h.b.b.a.u.k_2)
               adHolder.visibility=View.VISIBLE
           }
           1->{
               adHolder.removeAllViews()
               k_2.i_2.m1(pair.nativeFB!!,ad as NativeAdLayout)
               adHolder.addView(ad as NativeAdLayout)
               adHolder.visibility=View.VISIBLE
           }
           else -> throw NullPointerException()
       }

    }
}
