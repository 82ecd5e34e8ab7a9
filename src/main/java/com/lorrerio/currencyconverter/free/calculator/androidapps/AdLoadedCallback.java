package com.lorrerio.currencyconverter.free.calculator.androidapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Both labels set the same shared adLoaded to true. The loaded ad argument is ignored.
 */
public final class AdLoadedCallback extends Lambda implements Function1 {
    // Which ad frame loaded: 0 for ad_frame_finance, 1 for ad_frame_rv_layouts
    public final int $label;
    public final Object this$0;

    @Override
    public final Object invoke(Object ad) {
        switch (this.$label) {
            case 0:
                p.a.a.a("--------> ad loaded");
                ((FinanceFragment)this.this$0).adLoaded = true;
                return Unit.INSTANCE;
            case 1:
                p.a.a.a("--------> ad loaded");
                ((FinanceFragment)this.this$0).adLoaded = true;
                return Unit.INSTANCE;
            // Labels other than 0 and 1 throw NullPointerException.
            default:
                throw null;
        }
    }

    public AdLoadedCallback(int label, Object owner) {
        super(1);
        this.$label = label;
        this.this$0 = owner;
    }
}
