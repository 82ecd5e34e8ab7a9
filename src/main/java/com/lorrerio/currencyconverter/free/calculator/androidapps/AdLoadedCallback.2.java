package com.lorrerio.currencyconverter.free.calculator.androidapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Both variants log the same line and ignore the ad object. Any variant other than 0 or 1 throws
 * when invoked.
 */
public final class AdLoadedCallback extends Lambda implements Function1<Object, Unit> {
    public static final AdLoadedCallback loaded = new AdLoadedCallback(0);
    public static final AdLoadedCallback loadedAlt = new AdLoadedCallback(1);

    @Override
    public Unit invoke(Object ad) {
        switch (variant) {
            case 0:
                Timber.d("--------> ad loaded");
                return Unit.INSTANCE;
            case 1:
                Timber.d("--------> ad loaded");
                return Unit.INSTANCE;
            default:
                throw new NullPointerException();
        }
    }

    public AdLoadedCallback(int variant) {
        // Arity 1 matches Function1.
        super(1);
        this.variant = variant;

    }
    public final int variant;
}
