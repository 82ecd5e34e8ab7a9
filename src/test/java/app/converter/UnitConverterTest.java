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
public class UnitConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        double got = Double.parseDouble(UnitConverter.convertValue(ctx, value, from, to, ctx.getString(R.string.Storage)));
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-9 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void storageMatchesBitCounts() {
        check("2", "kilobyte", "byte", 2048);
        check("1", "quadruple-word", "byte", 8);
        check("1", "floppy disk (3.5 HD)", "byte", 1457664);
        check("1", "megabyte (106 bytes)", "byte", 1e6);
        check("1", "kilobyte (103 bytes)", "bit", 8000);
        check("1", "exabyte", "petabyte", 1024);
    }
}
