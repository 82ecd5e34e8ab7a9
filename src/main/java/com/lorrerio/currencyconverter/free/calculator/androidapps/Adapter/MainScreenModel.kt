/*
 * Holds a name, an icon string and a Context together as one record.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter

import android.content.Context

import androidx.annotation.Keep

@Keep
data class MainScreenModel(var name: String? = null,
                           var icon: String? = null, var context: Context
)
