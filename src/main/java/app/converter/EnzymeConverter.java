/*
 * Converts an enzyme activity concentration given as text. The first switch scales the parsed
 * number into nanokatal per litre, and the second divides it into the target unit and returns the
 * quotient as a string. Units match only as exact strings. Nothing is converted unless category
 * equals the localized Enzymes resource.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import kotlin.jvm.internal.Intrinsics;

public final class EnzymeConverter {

    /**
     * Converts a numeric string between enzyme activity concentrations by going through nanokatal
     * per litre. When category does not match the Enzymes string resource, the result is "0.0". A
     * null unit string ends the call with an exception, and unparsable text throws
     * NumberFormatException.
     */
    public static final String convertEnzyme(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
        Intrinsics.checkNotNullParameter(unit_value_from_txtview, "unit_value_from_txtview");
        Intrinsics.checkNotNullParameter(initial_unit, "initial_unit");
        Intrinsics.checkNotNullParameter(final_unit, "final_unit");
        // Parsing comes before the category check, so bad text throws even when the category does
        // not match.
        double valueFrom = Double.parseDouble(unit_value_from_txtview);
        if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Enzymes) )) {

        // nanokatal per litre is the base unit, so this branch leaves the parsed value untouched.
        if (Intrinsics.areEqual(initial_unit, "nanokatal per litre")) {
        }
        else
        {
            // Unknown initial units, nanomole per second litre among them, pass through without
            // scaling and count as nanokatal per litre. Example: 2 microkatal per litre becomes
            // 2000 here, and asking for micromole per hour litre gives 2000 / 0.277778, about
            // 7200.
            switch (initial_unit) {
                case "microkatal per litre":
                    valueFrom *= (double) 1000;
                    break;
                case "enzume unit per litre":
                    valueFrom *= 16.667;
                    break;
                case "international unit per minute litre":
                    valueFrom *= 16.667;
                    break;
                case "micromole per second litre":
                    valueFrom *= (double) 1000;
                    break;
                case "micromole per minute litre":
                    valueFrom *= 16.667;
                    break;
                case "micromole per hour millilitre":
                    valueFrom *= 277.778;
                    break;
                case "micromole per hour litre":
                    valueFrom *= 0.277778;
                    break;
            }

        }
       double conversionFactor = 0.0;
            // Each case divides by the same factor its unit multiplies by in the first switch, so
            // converting a unit to itself returns about the input.
            switch (final_unit) {
                        case "enzume unit per litre":
                        conversionFactor = 16.667;
                        return String.valueOf(valueFrom / conversionFactor);
                        case "microkatal per litre":
                        conversionFactor = (double) 1000;
                        return String.valueOf(valueFrom / conversionFactor);
                        case "international unit per minute litre":
                        conversionFactor = 16.667;
                        return String.valueOf(valueFrom / conversionFactor);
                        case "micromole per second litre":
                        conversionFactor = (double) 1000;
                        return String.valueOf(valueFrom / conversionFactor);
                        case "micromole per minute litre":
                        return String.valueOf(valueFrom / 16.667);
                        case "micromole per hour millilitre":
                        conversionFactor = 277.778;
                        return String.valueOf(valueFrom / conversionFactor);
                        case "micromole per hour litre":
                        conversionFactor = 0.277778;
                        return String.valueOf(valueFrom / conversionFactor);
                        case "nanomole per second litre":
                        return String.valueOf(valueFrom);
                        case "nanokatal per litre":
                        return String.valueOf(valueFrom);
                        // conversionFactor is still 0.0 here, so an unknown final_unit returns
                        // "0.0".
                        default:
                        return String.valueOf(conversionFactor);
                }


        }else valueFrom=0.0;
        return   String.valueOf(valueFrom);
    }
}
