package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter

import android.view.View

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener

/**
 * Keeps the row's holder so onResourceReady() can hide its letter icon; onLoadFailed() changes nothing.
 */
class ImageLoadCallback(private var holder:CategoriesAdapter.CategoryViewHolder) : GlideToVectorYouListener {


    override fun onResourceReady() {
        holder.letterIconText.visibility = View.INVISIBLE
    }

    override fun onLoadFailed() {
    }
}
