/*
 * Holds a unit entry; only Category_name and Unique_Id have no defaults, so every construction
 * must supply both.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Model

import androidx.annotation.Keep

@Keep
data class UnitModel(
    var unit_name: String? = null,
    var icon: String? = null,
    var Letter: String? = null,
    var view: String? = null,
    var Category_name: String, // Not Null
    var Unique_Id: Int // Not Null
)
