/*
 * Relabels the keypad buttons after inflation so that the digits and the decimal separator follow
 * the device locale. From SDK 21 it applies the Latin numbering system to the locale. It then
 * reads that locale's zero digit and decimal separator and writes them onto the buttons whose ids
 * mark digits 0 to 9 and the decimal point.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Numeric keypad layout that labels the decimal point and digit buttons
 * with the symbols of the current locale.
 */
public class CalculatorNumericPadLayout extends CalculatorPadLayout {

    public CalculatorNumericPadLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Construct a locale for the users prefer locale but with Latin script digits.
        Locale locale = getResources().getConfiguration().locale;
        if (Build.VERSION.SDK_INT >= 21) {
            // The "nu"="latn" Unicode extension keeps the region's separators but requests Latin
            // digits, so zeroDigit becomes '0'; below SDK 21 the plain locale may give another
            // script's zero digit.
            locale = new Locale.Builder()
                    .setLocale(locale)
                    .setUnicodeLocaleKeyword("nu", "latn")
                    .build();
        }

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        char zeroDigit = symbols.getZeroDigit();

        // Only direct children are checked. The reverse order has no effect, because each button
        // is labelled from its own id, and non-Button children or buttons with other ids keep
        // their text.
        for (int i = getChildCount() - 1; i >= 0; --i) {
            View v = getChildAt(i);
            if (v instanceof Button) {
                Button b = (Button) v;
                switch (v.getId()) {
                    case R.id.digit_0:
                        b.setText(String.valueOf(zeroDigit));
                        break;
                    case R.id.digit_1:
                        // Digits are offsets from the zero digit, which works because Unicode
                        // decimal digits run consecutively: '0' + 1 gives '1'.
                        b.setText(String.valueOf((char) (zeroDigit + 1)));
                        break;
                    case R.id.digit_2:
                        b.setText(String.valueOf((char) (zeroDigit + 2)));
                        break;
                    case R.id.digit_3:
                        b.setText(String.valueOf((char) (zeroDigit + 3)));
                        break;
                    case R.id.digit_4:
                        b.setText(String.valueOf((char) (zeroDigit + 4)));
                        break;
                    case R.id.digit_5:
                        b.setText(String.valueOf((char) (zeroDigit + 5)));
                        break;
                    case R.id.digit_6:
                        b.setText(String.valueOf((char) (zeroDigit + 6)));
                        break;
                    case R.id.digit_7:
                        b.setText(String.valueOf((char) (zeroDigit + 7)));
                        break;
                    case R.id.digit_8:
                        b.setText(String.valueOf((char) (zeroDigit + 8)));
                        break;
                    case R.id.digit_9:
                        b.setText(String.valueOf((char) (zeroDigit + 9)));
                        break;
                    case R.id.dec_point:
                        // A German locale gives ',' here, and US English gives '.'.
                        b.setText(String.valueOf(symbols.getDecimalSeparator()));
                        break;
                }
            }
        }
    }
}
