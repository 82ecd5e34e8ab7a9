package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import kotlin.jvm.internal.Intrinsics;

public final class AngleConverter {

    /**
     * Converts a numeric string from initial_unit to final_unit by first bringing it to degrees,
     * then scaling out of degrees. When UNIT_TYPE does not match the Angle string resource, the
     * result is "0.0".
     */
    public static final String convertAngle(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String UNIT_TYPE) {
        // A null value for any of the three unit strings ends the call with an exception before
        // anything is parsed. UNIT_TYPE and context are not checked here.
        if (unit_value_from_txtview == null) {
            Intrinsics.checkNotNullParameter(unit_value_from_txtview, "unit_value_from_txtview");
            throw null;
        } else if (initial_unit == null) {
            Intrinsics.checkNotNullParameter(initial_unit, "initial_unit");
            throw null;
        } else if (final_unit == null) {
            Intrinsics.checkNotNullParameter(final_unit, "final_unit");
            throw null;
        } else
        {
        // Throws NumberFormatException for empty or non-numeric text, so callers must pass a
        // parsable number.
        double valueFrom = Double.parseDouble(unit_value_from_txtview);
        // The conversion runs only in this branch; otherwise valueFrom becomes 0.0 and "0.0" is
        // returned.
        if (Intrinsics.areEqual(UNIT_TYPE, context.getResources().getString(R.string.Angle) )) {
        // Degrees are the base unit, so this input needs no normalisation.
        if (Intrinsics.areEqual(initial_unit, "degree")) {
        }
        else
        {
            // Each branch brings the value to degrees
            switch (initial_unit.hashCode()) {
                // Cases are keyed on String.hashCode(), and each one rechecks equals() because
                // different strings can share a hash.
                case -1990159820:
                    if (initial_unit.equals("Minute")) {
                        valueFrom /= (double) 60;
                    } else if (initial_unit.equals("Minute")) {
                        valueFrom /= (double) 60;
                    }
                    break;
                case -1854712255:
                    // One radian is 57.2957795131 degrees (180/π), so 2 radians become about
                    // 114.59 degrees.
                    if (initial_unit.equals("Radian"))
                        valueFrom *= (57.2957795131);
                    break;
                case -1822412652:
                    if (initial_unit.equals("Second"))
                        valueFrom /= (double) 3600;
                    break;
                case -1229662692:
                    if (initial_unit.equals("Quadrant"))
                        valueFrom *= (double) 90;
                    break;
                case -640686535:
                    if (initial_unit.equals("Sextant"))
                        valueFrom *= (double) 60;
                    break;
                case -220466769:
                    if (initial_unit.equals("Right angle"))
                        valueFrom *= (double) 90;
                    break;
                case 71782:
                    if (initial_unit.equals("Gon"))
                        valueFrom *= 0.9;
                    break;
                case 77360:
                    if (initial_unit.equals("Mil"))
                        valueFrom *= 0.05625;
                    break;
                case 2227822:
                    if (initial_unit.equals("Grad"))
                        valueFrom *= 0.9;
                    break;
                case 2576861:
                    if (initial_unit.equals("Sign"))
                        valueFrom *= (double) 30;
                    break;
                case 2618525:
                    if (initial_unit.equals("Turn"))
                        valueFrom *= (double) 360;
                    break;
                case 1326898025:
                    if (initial_unit.equals("Revolution"))
                        valueFrom *= (double) 360;
                    break;
                case 2018617584:
                    if (initial_unit.equals("Circle"))
                        valueFrom *= (double) 360;
                    break;
            }
        }
                // Only the default case returns toDegree unchanged, so an unknown final_unit
                // yields "0.0".
                double toDegree = 0.0;
            switch (final_unit) {
                case "degree":
                    return String.valueOf(valueFrom);
                case "Radian":
                    // Dividing by 180/π turns 180 degrees into about 3.14159.
                    toDegree = (57.2957795131D);
                    return String.valueOf(valueFrom / toDegree);
                case "Minute":
                    return String.valueOf(valueFrom * (double) 60);
                case "Second":
                    // One degree is 3600 seconds, so 0.5 degrees gives 1800.0.
                    return String.valueOf(valueFrom * (double) 60 * (double) 60);
                case "Turn":
                    toDegree = 360d;
                    return String.valueOf(valueFrom / toDegree);
                case "Grad":
                    toDegree = 0.9d;
                    return String.valueOf(valueFrom / toDegree);
                case "Right angle":
                    return String.valueOf(valueFrom / (double) 90);
                case "Revolution":
                    toDegree = 360d;
                    return String.valueOf(valueFrom / toDegree);
                case "Sign":
                    toDegree = 30d;
                    return String.valueOf(valueFrom / toDegree);
                case "Quadrant":
                    toDegree = 90d;
                    return String.valueOf(valueFrom / toDegree);
                case "Gon":
                    toDegree = 0.9d;
                    return String.valueOf(valueFrom / toDegree);
                case "Mil":
                    toDegree = 0.05625D;
                    return String.valueOf(valueFrom / toDegree);
                case "Sextant":
                    toDegree = 60d;
                    return String.valueOf(valueFrom / toDegree);
                case "Circle":
                    toDegree = 360d;
                    return String.valueOf(valueFrom / toDegree);
                default:
                    return String.valueOf(toDegree);
            }
        }else valueFrom=0.0;
        return   String.valueOf(valueFrom);
    }
    }
}
