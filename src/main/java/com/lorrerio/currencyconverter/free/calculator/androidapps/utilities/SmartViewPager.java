/*
 * Makes a ViewPager's inflated, non-decor children its pages once inflation ends, using a private
 * adapter that returns those same views instead of creating new ones. One flag gates touch
 * handling: when it is false, the intercept and touch callbacks both return false before reaching
 * ViewPager's own handling.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager whose pages are its own XML children (MainActivity's three fragments) and whose
 * swipe gestures can be switched off with isUserIntercept(false); setCurrentItem still moves it.
 */
public class SmartViewPager extends ViewPager {
    private boolean userIntercept = true;

    public SmartViewPager(@NonNull Context context) {
        super(context);
    }

    public SmartViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true lets the user swipe between pages, false leaves paging to code. */
    public void isUserIntercept(Boolean intercept) {
        // The Boolean is unboxed on assignment, so null throws a NullPointerException.
        this.userIntercept = intercept;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor views, such as a tab strip, are pinned by the pager itself and are not counted
            // as pages.
            if (!((LayoutParams) child.getLayoutParams()).isDecor) {
                pages.add(child);
            }
        }
        // Every page stays attached, so none is ever destroyed.
        setOffscreenPageLimit(Math.max(1, pages.size() - 1));
        // With three pages the limit set above is 2, so from any page the other two stay in range.
        // With zero or one page, Math.max keeps the limit at 1.
        setAdapter(new ChildViewAdapter(pages));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // && short-circuits, so while paging is off the super handler never sees the event and no
        // drag or fling starts.
        return userIntercept && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to the children instead of letting the pager take it
        // over.
        return userIntercept && super.onInterceptTouchEvent(ev);
    }

    /** Pages over views that are already children of the pager. */
    private static final class ChildViewAdapter extends PagerAdapter {
        private final List<View> pages;

        ChildViewAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            // Inflated pages already have the pager as parent, so addView is skipped; adding a
            // view that already has a parent would throw.
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // pages are kept (see setOffscreenPageLimit)
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }
    }
}
