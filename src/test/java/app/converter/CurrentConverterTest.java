/*
 * A Robolectric test of CurrentConverter.convertCurrent, using the Current category string and
 * parsing the result as a double. The tolerance is looser than the angle test's, 1e-6 relative, so
 * the 2.99792458e9 results may be off by about 3000.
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
public class CurrentConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(CurrentConverter.convertCurrent(ctx, value, from, to, ctx.getString(R.string.Current)));
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-6 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        check("1", "kiloampere", "milliampere", 1e6);
        check("1", "CGS e.m. unit", "ampere", 10);
        check("1", "ampere", "statampere", 2.99792458e9);
        check("1", "ampere", "ESU of current", 2.99792458e9);
        // This is the inverse of the 1 CGS e.m. unit = 10 ampere check above.
        check("10", "ampere", "EMU of current", 1);
    }
}
