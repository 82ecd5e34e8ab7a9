package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Runs when an ad request fails. It hides the frame picked by label and sets the shared adLoaded
 * to false, so clearing a search keeps ads hidden even if the other request loaded.
 */
public final class AdLoadFailureCallback extends Lambda implements Function0 {
    // Which ad frame is hidden: 0 for ad_frame_finance, 1 for ad_frame_rv_layouts
    public final int label;
    public final Object owner;
    public final Object view;

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                Timber.d("--------> ad loading error");
                FrameLayout adFrame = ((View)this.view).findViewById(R.id.ad_frame_finance);
                adFrame.setVisibility(View.GONE);
                ((FinanceFragment)this.owner).adLoaded = false;
                break;
            case 1:
                Timber.d("--------> ad loading error");
                FrameLayout listAdFrame = ((View)this.view).findViewById(R.id.ad_frame_rv_layouts);
                listAdFrame.setVisibility(View.GONE);
                ((FinanceFragment)this.owner).adLoaded = false;
                break;
            // Labels other than 0 and 1 throw NullPointerException.
            default:
                throw new NullPointerException();
        }

        return Unit.INSTANCE;
    }

    /**
     * owner must be a FinanceFragment and view a View. Both are cast only on invoke, so
     * ClassCastException shows up then.
     */
    public AdLoadFailureCallback(int label, Object owner, Object view) {
        super(0);
        this.label = label;
        this.owner = owner;
        this.view = view;
    }
}
