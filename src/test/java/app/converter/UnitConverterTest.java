/*
 * Checks two conversion paths. One is UnitConverter.convertValue for data-storage units. The other
 * is ConverterConstants.Companion.convertValue for categories described by a unit-name array and a
 * parallel value array, read here from the app's resources. Both run under Robolectric and parse
 * the string result.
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

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitConverterTest {
    private static void check(String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        // The storage category label comes from R.string.Storage, so these cases follow whatever
        // that resource holds.
        double got = Double.parseDouble(UnitConverter.convertValue(ctx, value, from, to, ctx.getString(R.string.Storage)));
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-9 * Math.abs(expected) + 1e-12);
    }

    @Test
    public void storageMatchesBitCounts() {
        // Here a kilobyte is 1024 bytes, so 2 gives 2048.
        check("2", "kilobyte", "byte", 2048);
        check("1", "quadruple-word", "byte", 8);
        check("1", "floppy disk (3.5 HD)", "byte", 1457664);
        // Unlike plain "kilobyte", this named unit is expected to be decimal, exactly 1e6 bytes.
        check("1", "megabyte (106 bytes)", "byte", 1e6);
        check("1", "kilobyte (103 bytes)", "bit", 8000);
        check("1", "exabyte", "petabyte", 1024);
        check("1", "floppy disk (3.5 ED)", "byte", 2915328);
        // This is a binary step of two prefixes: 1024 × 1024 = 1048576.
        check("1", "terabit", "megabit", 1048576);
    }

    /** The table-driven categories: the screen hands convertValue the category's two arrays. */
    private static void checkTable(int category, int units, int values, String value, String from, String to, double expected) {
        Context ctx = RuntimeEnvironment.getApplication();
        // The unit names and their values are copied into ArrayLists in resource order. The
        // converter pairs them by position, so the two arrays must line up.
        double got = Double.parseDouble(ConverterConstants.Companion.convertValue(ctx, value, from, to, ctx.getString(category),
                new ArrayList<>(Arrays.asList(ctx.getResources().getStringArray(units))),
                new ArrayList<>(Arrays.asList(ctx.getResources().getStringArray(values)))));
        // There is no absolute term in this tolerance, so every expected value here must be
        // non-zero or the margin collapses to exact equality.
        assertEquals(value + " " + from + " -> " + to, expected, got, 1e-9 * Math.abs(expected));
    }

    @Test
    public void gaussianStatUnitsMatchTheirSIValues() {
        checkTable(R.string.Resistance, R.array.Resistance, R.array.ResistanceValues, "1", "statohm", "ohm", 8.987551787368177e11);
        checkTable(R.string.Capacitance, R.array.Capacitance, R.array.CapacitanceValues, "1", "statfarad", "picofarad", 1.1126500560536185);
        // One coulomb is 2997924580 statcoulomb, and 250 × 2997924580 = 7.49481145e11.
        checkTable(R.string.Charge, R.array.Charge, R.array.ChargeValues, "250", "coulomb", "statcoulomb", 7.49481145e11);
        // Same-unit conversion must return the input unchanged.
        checkTable(R.string.Charge, R.array.Charge, R.array.ChargeValues, "3", "coulomb", "coulomb", 3);
        checkTable(R.string.Conductivity, R.array.Conductivity, R.array.ConductivityValues, "1", "statmho/centimetre", "siemens/metre", 1.1126500560536185e-10);
    }
}
