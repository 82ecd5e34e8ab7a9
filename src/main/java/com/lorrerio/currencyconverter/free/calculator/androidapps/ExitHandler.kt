package com.lorrerio.currencyconverter.free.calculator.androidapps

/**
 * Called by UnitCategoriesListActivity before it finishes on Back. The first commit holds no body
 * for it, so it does nothing.
 */
object ExitHandler {
    fun onExit() {
    }
}
