/*
 * A Kotlin no-argument function that logs an ad loading error through Timber and returns Unit.
 * Instances 0 and 1 log the same message; any other variant makes invoke throw
 * NullPointerException.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdLoadFailedCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final AdLoadFailedCallback failed = new AdLoadFailedCallback(0);
    public static final AdLoadFailedCallback failedAlt = new AdLoadFailedCallback(1);

    @Override
    public Unit invoke() {
        switch (variant) {
            case 0:
                Timber.d("--------> ad loading error");
                return Unit.INSTANCE;
            case 1:
                Timber.d("--------> ad loading error");
                return Unit.INSTANCE;

            default:
                throw new NullPointerException();
        }
    }


    public AdLoadFailedCallback(int variant) {
        // Lambda takes the function's arity, zero because invoke has no parameters.
        super(0);
        this.variant = variant;

    }
    public final int variant;
}
