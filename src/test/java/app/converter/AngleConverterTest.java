/*
 * A Robolectric test of AngleConverter.convertAngle. Each check passes unit names and the Angle
 * category string from the app's resources, parses the returned text as a double, and compares it
 * with a known factor. The tolerance is 1e-9 of the expected value plus 1e-12, so a zero
 * expectation still has some margin.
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

/**
 * The plain Application replaces the app's own class, so its onCreate, with the WorkManager setup,
 * does not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AngleConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(AngleConverter.convertAngle(ctx, value, from, to, ctx.getString(R.string.Angle)));
        // The message names the failing case, for example "90 degree -> Radian".
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-9 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        check("90", "degree", "Radian", Math.PI / 2);
        check("60", "Minute", "degree", 1);
        check("1", "Gon", "degree", 0.9);
        check("2", "Right angle", "degree", 180);
        check("180", "degree", "Right angle", 2);
        check("1", "Turn", "Radian", 2 * Math.PI);
        check("90", "degree", "Grad", 100);
    }
}
