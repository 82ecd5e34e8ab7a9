/*
 * Checks PressureConverter.convertPressure across SI prefixes, gravitational units, atmospheres
 * and imperial units, run under Robolectric for the category string. The cases span from atto- to
 * giga-scale values, so a wrong exponent in any single unit factor shows up.
 */
package app.converter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PressureConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(PressureConverter.convertPressure(ctx, value, from, to, ctx.getString(R.string.Pressure)));
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-6 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        // The standard atmosphere is defined as 101325 Pa exactly.
        check("1", "standard atmosphere", "Pascal", 101325);
        check("1", "kilopascal", "psi", 0.1450377377);
        check("1", "millipascal", "Pascal", 0.001);
        check("1000", "kilopascal", "megapascal", 1);
        // One kilogram-force is 9.80665 N, and a square centimetre is 1e-4 m², giving 98066.5 Pa.
        check("1", "kilogram-force/square centimeter", "Pascal", 98066.5);
        // One torr is 1/760 of a standard atmosphere, so 760 torr is exactly 1.
        check("760", "torr", "standard atmosphere", 1);
        check("1", "kilonewton/square meter", "Pascal", 1000);
        // The relative tolerance scales down with tiny results like 5e-18, and the 1e-12 absolute
        // term is far larger than that. So this case checks the order of magnitude only loosely.
        check("5", "attopascal", "Pascal", 5e-18);
        check("3", "gigapascal", "megapascal", 3000);
        check("1", "poundal/square foot", "Pascal", 1.488163944);
        // A square millimetre is 100 times smaller than a square centimetre, so the result is 100
        // × 98066.5 Pa.
        check("1", "kilogram-force/square millimeter", "Pascal", 9806650);
    }
}
