/*
 * Holds one entry's display strings; every field defaults to null, which also gives the class a
 * no-argument constructor.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
data class CategoriesModel(
    var unit_name: String? = null,
    var letter_icon: String? = null,
    var currency_name: String? = null,
    var currency_code: String? = null,
    var currency_value: String? = null,
    var img: String? = null
)
