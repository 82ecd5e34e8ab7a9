/*
 * Checks EnzymeConverter.convertEnzyme against enzyme activity factors worked out by hand. Each
 * case runs under Robolectric so that the category label can be read from the app's string
 * resources.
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
public class EnzymeConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        // convertEnzyme returns text, so it is parsed back to a double. A non-numeric reply fails
        // with a NumberFormatException rather than an assertion.
        double got = Double.parseDouble(EnzymeConverter.convertEnzyme(ctx, value, from, to, ctx.getString(R.string.Enzymes)));
        // The tolerance is 1e-4 of the expected value plus 1e-12, so an expected zero still gets a
        // small margin.
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-4 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void matchesPhysicalFactors() {
        check("1", "microkatal per litre", "nanokatal per litre", 1000);
        // 60 micromoles per minute is 1 micromole per second, which is 1 microkatal, per litre on
        // both sides.
        check("60", "micromole per minute litre", "microkatal per litre", 1);
        check("1", "international unit per minute litre", "enzume unit per litre", 1);
        // Only the volume changes, and a rate per millilitre is 1000 times the same rate per
        // litre.
        check("1", "micromole per hour millilitre", "micromole per hour litre", 1000);
    }
}
