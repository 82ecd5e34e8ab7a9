/*
 * Holds a currency's name, code, country, symbol and image as nullable strings, all defaulting to
 * null.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Model

import androidx.annotation.Keep

@Keep
data class Currency_data_Model(
    var name: String? = null,
    var code: String? = null,
    var country: String? = null,
    var symbol: String? = null,
    var img: String? = null
)
