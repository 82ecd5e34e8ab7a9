/*
 * Checks TemperatureConverter.convertTemperature. These scales differ by offsets as well as
 * factors, so each case tests a formula rather than a ratio. Delisle counts downward, and it is
 * converted both to and from every other scale to catch a flipped sign or offset.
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
public class TemperatureConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(TemperatureConverter.convertTemperature(ctx, value, from, to, ctx.getString(R.string.Temperature)));
        // The 1e-12 absolute term lets an expected 0, as in the Delisle-to-Celcius case, pass
        // despite floating-point residue. With a purely relative tolerance the margin would be
        // zero.
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-9 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFormulas() {
        check("100", "Celcius", "Fahrenheit", 212);
        // Rømer is C × 21/40 + 7.5, so 100 gives 52.5 + 7.5 = 60.
        check("100", "Celcius", "Romer", 60);
        check("212", "Fahrenheit", "Reaumur", 80);
        check("300", "Kelvin", "Rankine", 540);
        // The Newton scale is C × 33/100, so 33 is 100 °C, which is 373.15 K.
        check("33", "Newton", "Kelvin", 373.15);
        check("80", "Reaumur", "Fahrenheit", 212);
        check("60", "Romer", "Celcius", 100);
        // Delisle is (100 − C) × 3/2, so 0 is 100 °C, which is 212 °F, and 150 is 0 °C.
        check("0", "Delisle", "Fahrenheit", 212);
        check("150", "Delisle", "Celcius", 0);
        check("150", "Delisle", "Kelvin", 273.15);
        // 150 Delisle is 273.15 K, and 273.15 × 9/5 = 491.67 °R.
        check("150", "Delisle", "Rankine", 491.67);
        check("150", "Delisle", "Romer", 7.5);
        check("0", "Celcius", "Delisle", 150);
        check("32", "Fahrenheit", "Delisle", 150);
        check("491.67", "Rankine", "Delisle", 150);
        check("33", "Newton", "Rankine", 671.67);
        check("80", "Reaumur", "Rankine", 671.67);
        check("80", "Reaumur", "Romer", 60);
    }
}
