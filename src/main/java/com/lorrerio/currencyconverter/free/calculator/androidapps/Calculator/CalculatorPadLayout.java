/*
 * Lays out a keypad as a grid of equal cells sized from rowCount and columnCount. Visible children
 * take cells in child order, row by row, left to right, mirrored in RTL. Each child fills its cell
 * minus its margins and is re-measured to that exact size when needed. The layout-params overrides
 * give every child MarginLayoutParams, which onLayout casts to.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

/**
 * Layout for the calc pad. It is similar to {@link android.widget.GridLayout},
 * but places every visible child into one equally sized cell, row by row.
 */
public class CalculatorPadLayout extends ViewGroup {

    public int rowCount;
    public int columnCount;

    public CalculatorPadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorPadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.rowCount, android.R.attr.columnCount}, defStyle, 0);
        // Both counts default to 1 and must be positive; a 0 makes the divisions in onLayout throw
        // ArithmeticException.
        rowCount = a.getInt(0, 1);
        columnCount = a.getInt(1, 1);
        a.recycle();
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false shows the pressed state on children at once instead of after a tap
        // delay, since this layout does not scroll.
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        boolean rtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;

        int totalWidth = right - left - paddingLeft - paddingRight;
        // Integer division drops the remainder: 1000 px across 3 columns gives 333 px cells and
        // leaves 1 px unused.
        int cellWidth = totalWidth / columnCount;
        int totalHeight = bottom - top - paddingTop - paddingBottom;
        int cellHeight = totalHeight / rowCount;
        int curRow = 0;
        int curCol = 0;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // GONE children take no cell; INVISIBLE ones still occupy one.
            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childTop = paddingTop + curRow * cellHeight + lp.topMargin;
            int childHeight = cellHeight - lp.topMargin - lp.bottomMargin;
            // RTL mirrors the column: with 4 columns, column 0 sits at offset 3 * cellWidth, which
            // is the rightmost cell.
            int childLeft = paddingLeft + (rtl ? (columnCount - 1 - curCol) : curCol) * cellWidth
                    + lp.leftMargin;
            int childWidth = cellWidth - lp.leftMargin - lp.rightMargin;

            if (childWidth != child.getMeasuredWidth() || childHeight != child.getMeasuredHeight()) {
                child.measure(
                        MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }

            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

            // Advance column and row.
            ++curCol;
            // The row advances when curCol reaches columnCount and wraps modulo rowCount, so with
            // 4 columns and 5 rows the 21st visible child returns to row 0, column 0 and overlaps
            // the first child.
            curRow = (curRow + (curCol / columnCount)) % rowCount;
            curCol = curCol % columnCount;
        }
    }
}
