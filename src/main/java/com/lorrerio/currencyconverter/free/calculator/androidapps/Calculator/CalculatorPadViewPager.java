/*
 * Serves the pad pages declared as its own XML children as pager pages. The adapter reports the
 * child count, returns existing children as page objects and matches them by identity. The
 * constructor installs the adapter, a black background, the page margin, a PageSelectedListener
 * that enables only the selected page's views, and a page transformer. onFinishInflate refreshes
 * the adapter once the children exist.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import androidx.viewpager.widget.PagerAdapter;

import app.calc.CalculatorPager;

/**
 * ViewPager for the number pad.
 */
public class CalculatorPadViewPager extends CalculatorPager {
    public final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return CalculatorPadViewPager.this.getChildCount();
        }

        @Override
        public float getPageWidth(int position) {
            // Page 1 is narrower so that the next page shows beside it: on a 900 px wide pager it
            // is 700 px wide.
            return position == 1 ? 0.7777778f : 1.0f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            CalculatorPadViewPager.this.removeViewAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // No view is added here, because the page is already in the pager as a child from
            // inflation.
            return CalculatorPadViewPager.this.getChildAt(position);
        }
    };

    public final CalculatorPager.OnPageChangeListener pageChangeListener = new PageSelectedListener(this);

    public final CalculatorPager.PageTransformer pageTransformer = new CalculatorPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };

    public CalculatorPadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAdapter(pagerAdapter);
        setBackgroundColor(getResources().getColor(android.R.color.black));
        setOnPageChangeListener(pageChangeListener);
        setPageMargin(getResources().getDimensionPixelSize(
                R.dimen.pad_page_margin));

        // Install the page transformer; repopulate when that switches the drawing order.
        // pageTransformer is never null, so the pages draw in forward order; populate runs only
        // if no transformer was set before.
        setPageTransformer(false, this.pageTransformer);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Notify the adapter's observers that the data set changed.
        if (getAdapter() == pagerAdapter) {
            // The constructor sets the adapter before the XML children are added, so getCount was
            // 0 at that point; this notification makes the pager pick up the inflated pages.
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
