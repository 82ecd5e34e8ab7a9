/*
 * Singleton function object that does nothing when invoked, usable wherever a ()->Unit callback is
 * required.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

object UnitAction:()->Unit{
        override fun invoke() {
            // No-op.
        }

    }
