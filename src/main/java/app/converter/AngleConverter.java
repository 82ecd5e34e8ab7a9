package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import kotlin.jvm.internal.Intrinsics;

public final class AngleConverter {

    /**
     * Converts a numeric string from initial_unit to final_unit by first bringing it to degrees,
     * then scaling out of degrees. When category does not match the Angle string resource, the
     * result is "0.0".
     */
    public static final String convertAngle(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
        // A null value for any of the three unit strings ends the call with an exception before
        // anything is parsed. category and context are not checked here.
        Intrinsics.checkNotNullParameter(unit_value_from_txtview, "unit_value_from_txtview");
        Intrinsics.checkNotNullParameter(initial_unit, "initial_unit");
        Intrinsics.checkNotNullParameter(final_unit, "final_unit");
        // Throws NumberFormatException for empty or non-numeric text, so callers must pass a
        // parsable number.
        double valueFrom = Double.parseDouble(unit_value_from_txtview);
        // The conversion runs only in this branch; otherwise valueFrom becomes 0.0 and "0.0" is
        // returned.
        if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Angle) )) {
        // Degrees are the base unit, so this input needs no normalisation.
        if (!Intrinsics.areEqual(initial_unit, "degree")) {
            // Each branch brings the value to degrees
            switch (initial_unit) {
                case "Minute":
                    valueFrom /= 60;
                    break;
                case "Radian":
                    // One radian is 57.2957795131 degrees (180/π), so 2 radians become about
                    // 114.59 degrees.
                    valueFrom *= 57.2957795131;
                    break;
                case "Second":
                    valueFrom /= 3600;
                    break;
                case "Quadrant":
                    valueFrom *= 90;
                    break;
                case "Sextant":
                    valueFrom *= 60;
                    break;
                case "Right angle":
                    valueFrom *= 90;
                    break;
                case "Gon":
                    valueFrom *= 0.9;
                    break;
                case "Mil":
                    valueFrom *= 0.05625;
                    break;
                case "Grad":
                    valueFrom *= 0.9;
                    break;
                case "Sign":
                    valueFrom *= 30;
                    break;
                case "Turn":
                    valueFrom *= 360;
                    break;
                case "Revolution":
                    valueFrom *= 360;
                    break;
                case "Circle":
                    valueFrom *= 360;
                    break;
            }
        }
                // With no case of its own, an unknown final_unit
                // yields "0.0".
            switch (final_unit) {
                case "degree":
                    return String.valueOf(valueFrom);
                case "Radian":
                    // Dividing by 180/π turns 180 degrees into about 3.14159.
                    return String.valueOf(valueFrom / 57.2957795131);
                case "Minute":
                    return String.valueOf(valueFrom * 60);
                case "Second":
                    // One degree is 3600 seconds, so 0.5 degrees gives 1800.0.
                    return String.valueOf(valueFrom * 60 * 60);
                case "Turn":
                    return String.valueOf(valueFrom / 360);
                case "Grad":
                    return String.valueOf(valueFrom / 0.9);
                case "Right angle":
                    return String.valueOf(valueFrom / 90);
                case "Revolution":
                    return String.valueOf(valueFrom / 360);
                case "Sign":
                    return String.valueOf(valueFrom / 30);
                case "Quadrant":
                    return String.valueOf(valueFrom / 90);
                case "Gon":
                    return String.valueOf(valueFrom / 0.9);
                case "Mil":
                    return String.valueOf(valueFrom / 0.05625);
                case "Sextant":
                    return String.valueOf(valueFrom / 60);
                case "Circle":
                    return String.valueOf(valueFrom / 360);
                default:
                    return "0.0";
            }
        }else valueFrom=0.0;
        return   String.valueOf(valueFrom);
    }
}
