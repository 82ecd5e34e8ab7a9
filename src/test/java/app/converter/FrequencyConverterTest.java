/*
 * Checks FrequencyConverter.convert between frequency units and wavelengths, under Robolectric so
 * the category label comes from the string resources. A wavelength is inversely proportional to
 * frequency, so those cases exercise reciprocal conversion rather than plain scaling.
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
public class FrequencyConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(FrequencyConverter.convert(ctx, value, from, to, ctx.getString(R.string.Frequency)));
        // The tolerance is tight, 1e-9 relative, so the speed-of-light constant used for
        // wavelengths must match to about nine digits.
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-9 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        check("1", "kilohertz", "hertz", 1000);
        check("3", "megahertz", "giga hertz", 0.003);
        // Wavelength is the speed of light divided by frequency: 299792458 m/s over 1 Hz gives
        // 299792458 m, which is 299792.458 km.
        check("1", "hertz", "wavelenght in kilometres", 299792.458);
        // 2 dekametres is 20 m, and 299792458 / 20 = 14989622.9 Hz, which is 14.9896229 MHz.
        check("2", "wavelenght in dekametres", "megahertz", 14.9896229);
        check("1", "wavelenght in centimetres", "wavelenght in millimetres", 10);
    }
}
