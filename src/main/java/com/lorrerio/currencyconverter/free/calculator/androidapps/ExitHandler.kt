/*
 * A Kotlin object: one shared instance whose single method is the exit hook.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

/**
 * Called by UnitCategoriesListActivity before it finishes on Back; it does nothing.
 */
object ExitHandler {
    fun onExit() {
    }
}
