/*
 * Translates expressions between the internal syntax the parser reads (ASCII digits, '.', operator
 * characters, English function names, Infinity) and the text shown for the device locale. The
 * constructor fills one map from internal token to local text. toLocal and toInternal walk that
 * map in opposite directions with plain substring replacement, in HashMap iteration order, which
 * is unspecified.
 */
package app.calc;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import common.util.Utils;

import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Localizer {

    public final Map<String, String> symbols;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Localizer(Context context) {
        symbols = new HashMap<>();
        Locale locale = context.getResources().getConfiguration().locale;
        // The nu-latn extension makes DecimalFormatSymbols report Latin digits, so the zero digit
        // becomes '0'.
        if (Utils.useLatinDigits()) {
            locale = new Locale.Builder()
                    .setLocale(locale)
                    .setUnicodeLocaleKeyword("nu", "latn")
                    .build();
        }

        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols(locale);
        char zeroDigit = formatSymbols.getZeroDigit();
        char separator = formatSymbols.getDecimalSeparator();

        symbols.put(".", String.valueOf(separator));
        // Local digits are taken as consecutive from the zero digit: with zero U+0660, i = 3 maps
        // "3" to U+0663.
        for (int i = 0; i <= 9; i++) {
            String local = String.valueOf((char) (zeroDigit + i));
            symbols.put(Integer.toString(i), local);
        }

        symbols.put("/", context.getString(R.string.op_div));
        symbols.put("*", context.getString(R.string.op_mul));
        symbols.put("-", context.getString(R.string.op_sub));
        symbols.put("cos", context.getString(R.string.fun_cos));
        symbols.put("ln", context.getString(R.string.fun_ln));
        symbols.put("log", context.getString(R.string.fun_log));
        symbols.put("sin", context.getString(R.string.fun_sin));
        symbols.put("tan", context.getString(R.string.fun_tan));
        symbols.put("Infinity", context.getString(R.string.inf));
    }

    public String toLocal(String str) {
        for (Map.Entry<String, String> entry : symbols.entrySet()) {
            str = str.replace(entry.getKey(), entry.getValue());
        }
        return str;
    }

    /**
     * Reverses toLocal by replacing each local value with its internal key; "+" has no entry and
     * passes through unchanged.
     */
    public String toInternal(String str) {
        for (Map.Entry<String, String> entry : symbols.entrySet()) {
            str = str.replace(entry.getValue(), entry.getKey());
        }
        return str;
    }
}
