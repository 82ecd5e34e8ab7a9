package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter

import android.view.View

import f.g.b.a.e_2

/**
 * Keeps the row's holder so a() can hide its letter icon; b() changes nothing.
 */
class ImageLoadCallback(private var holder:CategoriesAdapter.CategoryViewHolder) : e_2 {


    override fun a() {
        holder.letterIconText.visibility = View.INVISIBLE
    }

    override fun b() {
    }
}
