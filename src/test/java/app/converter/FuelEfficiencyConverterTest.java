/*
 * Checks FuelEfficiencyConverter.convert between energy-per-mass and mass-per-energy units, run
 * under Robolectric for the category string. Cases cover plain scaling, the exact IT calorie/Btu
 * ratio, and inversion between the two families.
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
public class FuelEfficiencyConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(FuelEfficiencyConverter.convert(ctx, value, from, to, ctx.getString(R.string.FuelEfficiency)));
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-6 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        check("1", "kilojoule/kilogram", "joule/kilogram", 1000);
        // Expected as exactly 1.8, which is the ratio between these two IT units.
        check("1", "calorie (IT)/gram", "Btu (IT)/pound", 1.8);
        // Mass per energy is the reciprocal of energy per mass: 2 kg/kJ becomes 1/2 = 0.5 kJ/kg.
        check("2", "kilogram/kilojoule", "kilojoule/kilogram", 0.5);
        check("1", "Btu (IT)/pound", "pound/Btu (IT)", 1);
        // 250 g per kWh means 3600 kJ per 0.25 kg, which is 14400 kJ/kg. This case mixes a
        // reciprocal with two unit scalings.
        check("250", "gram/kilowatt-hour", "kilojoule/kilogram", 14400);
    }
}
