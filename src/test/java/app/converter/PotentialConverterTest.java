/*
 * Checks PotentialConverter.convert between SI, CGS and derived voltage units, under Robolectric
 * for the category string. The statvolt cases test both directions, so the reciprocal factor is
 * checked too.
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
public class PotentialConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(PotentialConverter.convert(ctx, value, from, to, ctx.getString(R.string.Potential)));
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-6 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        check("1", "abvolt", "volt", 1e-8);
        // One statvolt is 299.792458 V. The reverse case below expects the reciprocal,
        // 1/299.792458 ≈ 0.00333564095.
        check("1", "statvolt", "volt", 299.792458);
        check("1", "volt", "statvolt", 0.00333564095);
        // 1 W/A is 1 V, which is 1e8 abvolt, so 2 gives 2e8.
        check("2", "watt/ampere", "abvolt", 2e8);
    }
}
