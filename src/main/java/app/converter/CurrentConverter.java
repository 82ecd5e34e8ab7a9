/*
 * Converts a current value given as text between named units in two steps. A first switch scales
 * the parsed number into amperes, and a second switch scales amperes into the target unit and
 * returns it as a string. Unit names match only as exact, case-sensitive strings. Nothing is
 * converted unless category equals the localized Current resource.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentConverter {

    /**
     * Converts a numeric string between current units by going through amperes. When category
     * does not match the Current string resource, the result is "0.0". A null unit string ends the
     * call with an exception, and unparsable text throws NumberFormatException.
     */
    public static final String convertCurrent(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
        Intrinsics.checkNotNullParameter(unit_value_from_txtview, "unit_value_from_txtview");
        Intrinsics.checkNotNullParameter(initial_unit, "initial_unit");
        Intrinsics.checkNotNullParameter(final_unit, "final_unit");
        // Parsing happens before the category check, so unparsable text throws even when the
        // category does not match and the result would otherwise be "0.0".
        double valueFrom = Double.parseDouble(unit_value_from_txtview);
        if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Current) )) {
        // ampere is the common base, so a value already in amperes skips the first switch and
        // keeps its parsed value.
        if (Intrinsics.areEqual(initial_unit, "ampere")) {
        }
        else
        {
            // An initial_unit with no case leaves the number unscaled, so it is then treated as
            // amperes. For example, 500 milliampere becomes 0.5 here and 0.0005 when final_unit is
            // kiloampere.
            switch (initial_unit) {
                case "milliampere":
                    valueFrom *= 0.001;
                    break;
                case "kiloampere":
                    valueFrom *= (double) 1000;
                    break;
                case "biot":
                     valueFrom *= (double) 10;
                    break;
                // ESU of current and statampere share one case. This factor and the
                // 2.997924536843E09 used on the way out are near reciprocals, so statampere to
                // statampere gives back about the input.
                case "ESU of current":
                case "statampere":
                    valueFrom *= 3.335641E-10;
                    break;
                case "CGS e.m. unit":
                    valueFrom *= (double) 10;
                    break;
                case  "abampere":
                  valueFrom *= (double) 10;
                    break;
                case "EMU of current":
                   valueFrom *= (double) 10;
                    break;
                case "CGS e.s. unit":
                    valueFrom *= 3.335641E-10;
                    break;
            }

        }
       // conversionFactor stays 0.0 unless a case sets it, and that is what the default branch
       // returns, so an unknown final_unit gives "0.0".
       double conversionFactor = 0.0;
            switch (final_unit) {
                    case "ampere":
                    return String.valueOf(valueFrom);
                    case "milliampere":
                    conversionFactor = (double) 1000;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "kiloampere":
                    conversionFactor = (double) 1000;
                    return String.valueOf(valueFrom / conversionFactor);
                    case "abampere":
                    conversionFactor = 0.1;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "ESU of current":
                    conversionFactor = 2.997924536843E09;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "statampere":
                    conversionFactor = 2.997924536843E09;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "CGS e.m. unit":
                    conversionFactor = 0.1;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "CGS e.s. unit":
                    conversionFactor = 2.997924536843E09;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "EMU of current":
                    conversionFactor = 0.1;
                    return String.valueOf(valueFrom * conversionFactor);
                    case "biot":
                    conversionFactor = (double) 10;
                    return String.valueOf(valueFrom / conversionFactor);
                    default:
                    return String.valueOf(conversionFactor);
            }


        }else valueFrom=0.0;
        return   String.valueOf(valueFrom);
    }
}
