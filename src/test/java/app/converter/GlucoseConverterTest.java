/*
 * Checks GlucoseConverter.convert between molar and mass concentrations of glucose, under
 * Robolectric for the category string. The molar-to-mass cases depend on the molar mass the
 * converter uses, and the expected values here follow from 180.156 g/mol.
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
public class GlucoseConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(GlucoseConverter.convert(ctx, value, from, to, ctx.getString(R.string.Glucose)));
        // The expected values carry about five significant figures, and the 1e-3 relative
        // tolerance absorbs that rounding.
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-3 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        // 5 mmol/L × 180.156 mg/mmol = 900.78 mg/L, which is 90.078 mg per 100 mL.
        check("5", "millimole per litre", "milligram per 100 millilitres", 90.078);
        check("90", "milligram per 100 millilitres", "millimole per litre", 4.9957);
        check("180", "milligram per litre", "millimole per litre", 0.99913);
        // This is a pure volume and prefix case with no molar mass: 1 mmol/dL = 10 mmol/L = 10000
        // µmol/L.
        check("1", "millimole per decilitre", "micromole per litre", 10000);
    }
}
