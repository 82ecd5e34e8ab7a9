package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

/**
 * Display View for the calculator input or results.
 * Automatically scales the text size to between minTextSize and maxTextSize
 * if the text overflows.
 */
public class CalculatorEditText extends AppCompatEditText {

    /**
     * Pixel bounds for fitTextSize; stepSize is how much each fitting attempt grows the size.
     */
    public final float maxTextSize;
    public final float minTextSize;
    public final float stepSize;
    public final Paint paint = new TextPaint();
    public final Rect bounds = new Rect();
    public OnTextSizeChangeListener textSizeListener;
    /**
     * Stays -1 until the first onMeasure; while it is negative, fitTextSize leaves the size
     * unchanged.
     */
    public int availableWidth = -1;

    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CalculatorEditText, 0, 0);

        // Read by index as max, min and step; max and min default to the size from the base style.
        // With max 60 px and min 30 px, the default step is 10 px.
        maxTextSize = a.getDimension(0, getTextSize());
        minTextSize = a.getDimension(1, getTextSize());
        stepSize = a.getDimension(2, (maxTextSize - minTextSize) / 3);

        a.recycle();

        // measure text size based on max size
        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);

        // The size is set to max before this so the minimum height fits one line at max size. No
        // listener is attached yet, so that call does not animate.
        int lineHeight = getLineHeight();
        int bottomHeight = lineHeight + getCompoundPaddingBottom();
        int topHeight = bottomHeight + getCompoundPaddingTop();
        setMinHeight(topHeight);
    }

    /**
     * Sets the text size and, while the calculator is in input state,
     * animates the view from its old size to the new one.
     *
     * @see android.widget.TextView#setTextSize(int, float)
     */
    @Override
    public void setTextSize(int unit, float size) {
        float oldTextSize = getTextSize();
        super.setTextSize(unit, size);
        // Animates only when the size really changed and a listener is set; the listener must be a
        // Calculator, or the cast throws.
        if (textSizeListener != null && getTextSize() != oldTextSize) {
            Calculator calculator = (Calculator) textSizeListener;
            if (calculator.currentState == Calculator.CalculatorState.INPUT) {
                // Example: going from 60 to 30 px gives textScale 2 and reverseTextScale -1, so
                // the view starts twice as large and offset, then eases to its real size.
                float textScale = oldTextSize / getTextSize();
                float reverseTextScale = 1.0f - textScale;
                float translationX = reverseTextScale * (getWidth() / 2.0f - ViewCompat.getPaddingEnd(CalculatorEditText.this));
                float translationY = reverseTextScale * (getHeight() / 2.0f - getPaddingBottom());

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(this, "scaleX", textScale, 1.0f),
                        ObjectAnimator.ofFloat(this, "scaleY", textScale, 1.0f),
                        ObjectAnimator.ofFloat(this, "translationX", translationX, 0.0f),
                        ObjectAnimator.ofFloat(this, "translationY", translationY, 0.0f)
                );
                animatorSet.setDuration(calculator.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.start();
            }
        }
    }

    /**
     * Finds the largest text size, stepping up from the min text size, at which the text
     * still fits in the available width.
     * Returns the current text size if availableWidth is < 0 or maxTextSize <= minTextSize.
     *
     * @param text the current contents of the view
     * @return the optimal text size that makes the text fit
     */
    public float fitTextSize(String text) {
        float textSize = getTextSize();

        if (availableWidth < 0 || maxTextSize <= minTextSize) {
            return textSize;
        }

        // A copy of the view's paint keeps its typeface and style while trial sizes leave the view
        // itself untouched.
        paint.set(getPaint());
        // Stepping up from the minimum means the result never falls below minTextSize, even when
        // the text overflows there. With min 30, max 60 and step 10, it tries 40, 50 and 60 and
        // returns the last size that fit, or 30 if 40 already overflows.
        for (textSize = minTextSize; textSize < maxTextSize; ) {
            float newSize = Math.min(textSize + stepSize, maxTextSize);
            paint.setTextSize(newSize);
            if (paint.measureText(text) > availableWidth) {
                break;
            }
            textSize = newSize;
        }

        return textSize;
    }

    @Override
    public int getCompoundPaddingBottom() {
        Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();
        int fontDescent = metrics.descent;
        // Trims the bottom padding by the font descent, but never by more than the padding itself.
        return super.getCompoundPaddingBottom() - Math.min(getPaddingBottom(), fontDescent);
    }

    @Override
    public int getCompoundPaddingTop() {
        getPaint().getTextBounds("H", 0, 1, bounds);
        Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();
        // ascent is negative, so this is the gap above the cap height: an ascent of -40 and an H
        // 30 px tall give 10.
        int fontCapHeight = -(bounds.height() + metrics.ascent);
        return super.getCompoundPaddingTop() - Math.min(getPaddingTop(), fontCapHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Must be set before fitTextSize, which ignores the width while it is negative.
        availableWidth = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(getText().toString()));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        return null;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        int end = text.length();
        if (getSelectionStart() != end || getSelectionEnd() != end) {
            // Pin the selection to the end of the text.
            setSelection(end);
        }

        // Refits on every edit so longer input shrinks and shorter input grows back.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(text.toString()));
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        textSizeListener = listener;
    }

    public interface OnTextSizeChangeListener {
    }
}
