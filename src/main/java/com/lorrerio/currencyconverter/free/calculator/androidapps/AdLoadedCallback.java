package com.lorrerio.currencyconverter.free.calculator.androidapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Both labels set the same shared adLoaded to true. The loaded ad argument is ignored.
 * The shared instances loaded / loadedAlt (UnitFragment) have no owner: both variants log the
 * same line and ignore the ad object.
 */
public final class AdLoadedCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final AdLoadedCallback loaded = new AdLoadedCallback(0);
    public static final AdLoadedCallback loadedAlt = new AdLoadedCallback(1);

    // Which ad frame loaded: 0 for ad_frame_finance, 1 for ad_frame_rv_layouts
    public final int label;
    public final Object owner;

    @Override
    public final Unit invoke(Object ad) {
        switch (this.label) {
            case 0:
                Timber.d("--------> ad loaded");
                if (this.owner != null) {
                    ((FinanceFragment)this.owner).adLoaded = true;
                }
                return Unit.INSTANCE;
            case 1:
                Timber.d("--------> ad loaded");
                if (this.owner != null) {
                    ((FinanceFragment)this.owner).adLoaded = true;
                }
                return Unit.INSTANCE;
            // Labels other than 0 and 1 throw NullPointerException.
            default:
                throw new NullPointerException();
        }
    }

    public AdLoadedCallback(int label, Object owner) {
        super(1);
        this.label = label;
        this.owner = owner;
    }

    public AdLoadedCallback(int variant) {
        // Arity 1 matches Function1.
        this(variant, null);
    }
}
