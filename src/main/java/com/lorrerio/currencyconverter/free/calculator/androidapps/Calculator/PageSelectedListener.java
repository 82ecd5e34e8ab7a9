package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import android.view.View;
import android.view.ViewGroup;

import app.calc.CalculatorPager;

/**
 * Enables the views of the selected page and disables the views of all other pages.
 */
public class PageSelectedListener extends CalculatorPager.SimpleOnPageChangeListener {
    public final CalculatorPadViewPager pager;

    public PageSelectedListener(CalculatorPadViewPager pager) {
        // SimpleOnPageChangeListener is an inner class of CalculatorPager, so it needs this pager
        // as its enclosing instance.
        pager.super();
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected page's views stay enabled, so buttons on pages out of view do not
        // respond.
        if (pager.getAdapter() == pager.pagerAdapter) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                setChildrenEnabled(pager.getChildAt(i), i == position);
            }
        }
    }

    /**
     * Set all children to the provided enabled state.
     */
    public final void setChildrenEnabled(View view, boolean enabled) {
        // Only leaf views get setEnabled; the groups themselves keep their own state.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                setChildrenEnabled(viewGroup.getChildAt(i), enabled);
            }
        } else {
            view.setEnabled(enabled);
        }
    }
}
