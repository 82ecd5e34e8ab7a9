package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import k.p.c.Intrinsics;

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
            Intrinsics.f("unit_value_from_txtview");
            throw null;
        } else if (initial_unit == null) {
            Intrinsics.f("initial_unit");
            throw null;
        } else if (final_unit == null) {
            Intrinsics.f("final_unit");
            throw null;
        } else
        {
        // Throws NumberFormatException for empty or non-numeric text, so callers must pass a
        // parsable number.
        double valueFrom = Double.parseDouble(unit_value_from_txtview);
        // The conversion runs only in this branch; otherwise valueFrom becomes 0.0 and "0.0" is
        // returned.
        if (Intrinsics.a(UNIT_TYPE, context.getResources().getString(R.string.Angle) )) {
        // Degrees are the base unit, so this input needs no normalisation.
        if (Intrinsics.a(initial_unit, "degree")) {
        }
        else
        {
            // Only the Radian branch changes the value; the other results are discarded
            switch (initial_unit.hashCode()) {
                // Cases are keyed on String.hashCode(), and each one rechecks equals() because
                // different strings can share a hash.
                case -1990159820:
                    if (initial_unit.equals("Minute")) {
                        String.valueOf(valueFrom / 0.0166666667);
                    } else if (initial_unit.equals("Minute")) {
                        String.valueOf(valueFrom / 0.0166666667);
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
                        String.valueOf(0.0002777778 * valueFrom);
                    break;
                case -1229662692:
                    if (initial_unit.equals("Quadrant"))
                        String.valueOf((double) 360 * valueFrom);
                    break;
                case -640686535:
                    if (initial_unit.equals("Sextant"))
                        String.valueOf((double) 60 * valueFrom);
                    break;
                case -220466769:
                    if (initial_unit.equals("Right angle"))
                        String.valueOf((double) 90 * valueFrom);
                    break;
                case 71782:
                    if (initial_unit.equals("Gon"))
                        String.valueOf(valueFrom / 0.9);
                    break;
                case 77360:
                    if (initial_unit.equals("Mil"))
                        String.valueOf(0.05625 * valueFrom);
                    break;
                case 2227822:
                    if (initial_unit.equals("Grad"))
                        String.valueOf(valueFrom / 0.9);
                    break;
                case 2576861:
                    if (initial_unit.equals("Sign"))
                        String.valueOf(valueFrom / (double) 30);
                    break;
                case 2618525:
                    if (initial_unit.equals("Turn"))
                        String.valueOf((double) 360 * valueFrom);
                    break;
                case 1326898025:
                    if (initial_unit.equals("Revolution"))
                        String.valueOf((double) 360 * valueFrom);
                    break;
                case 2018617584:
                    if (initial_unit.equals("Circle"))
                        String.valueOf((double) 360 * valueFrom);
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
                    // The factor is rounded, so 90 degrees gives 99.99999 rather than exactly 100.
                    // Gon below uses more digits.
                    toDegree = 1.111111d;
                    return String.valueOf(valueFrom * toDegree);
                case "Right angle":
                    return String.valueOf(valueFrom * (double) 90);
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
                    toDegree = 1.1111111111D;
                    return String.valueOf(valueFrom * toDegree);
                case "Mil":
                    // With this rounded factor, 90 degrees gives about 1600.00002.
                    toDegree = 17.777778D;
                    return String.valueOf(valueFrom * toDegree);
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
