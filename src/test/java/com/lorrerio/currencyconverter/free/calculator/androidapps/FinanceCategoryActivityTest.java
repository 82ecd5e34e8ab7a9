/*
 * Opens each finance calculator from the launcher and checks which input fields it shows. It also
 * checks that the calculator refuses to calculate until every shown field is filled, and the
 * numbers its result rows display. Results are read from the bottom sheet's rows with the " $"
 * suffix stripped, and compared to three decimals. Separate cases cover closing the sheet with
 * Done and Back, and rejecting an input of only a dot. Every click is wrapped in 1.5 s of looper
 * time on each side.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** FinanceCategoryActivity, opened from the launcher by tapping its row on the Finance page. */
@RunWith(RobolectricTestRunner.class)
public class FinanceCategoryActivityTest {
    /**
     * Input fields in screen order; fill writes inputs into the leading entries, so a case's
     * inputs must follow this order.
     */
    private static final int[] FIELDS = {R.id.unit_value_from_txtview, R.id.unit_value_from_txtview2,
            R.id.unit_value_from_txtview3, R.id.unit_value_from_txtview4, R.id.unit_value_from_txtview5,
            R.id.unit_value_from_txtview6};
    /**
     * Containers of those fields; their visibility tells which inputs a calculator uses.
     */
    private static final int[] BOXES = {R.id.unit_value_from, R.id.unit_value_from2, R.id.unit_value_from3,
            R.id.unit_value_from4, R.id.unit_value_from5, R.id.unit_value_from6};
    /**
     * Result values, one per result row, in display order.
     */
    private static final int[] VALUES = {R.id.entity_value, R.id.entity_value2, R.id.entity_value3, R.id.entity_value4};

    /** Launcher → MainActivity → Finance page → the calculator's row. */
    private static FinanceCategoryActivity open(int category) {
        FinanceCategoryActivity activity = AppStart.openFinance(RuntimeEnvironment.getApplication().getString(category));
        idle();
        return activity;
    }

    private static void idle() {
        // 1.5 s covers the one-second debounce with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Clicks are debounced by one second, so time passes before and after each one. */
    private static void click(FinanceCategoryActivity a, int id) {
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    private static boolean calculateEnabled(FinanceCategoryActivity a) {
        // The ready state is read from the button's text colour, where white means the form can be
        // calculated.
        return ((Button) a.findViewById(R.id.Calculates)).getCurrentTextColor() == Color.WHITE;
    }

    private static void fill(FinanceCategoryActivity a, String... inputs) {
        // Fills the leading fields in order, so at most six inputs fit FIELDS.
        for (int i = 0; i < inputs.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(inputs[i]);
    }

    private static double value(FinanceCategoryActivity a, int row) {
        // Rows show a number followed by " $"; stripping the suffix leaves text that
        // Double.parseDouble accepts.
        return Double.parseDouble(((TextView) a.findViewById(VALUES[row])).getText().toString().replace(" $", ""));
    }

    @Test
    public void eachFormShowsItsFieldsAndComputes() {
        // category, inputs (one per shown field), expected results per row
        Object[][] cases = {
                {R.string.Compound_Interest, new String[]{"1000", "0.1", "2"}, new double[]{1210.0}},
                {R.string.Return_On_Investment, new String[]{"1000", "1500", "2", "0"}, new double[]{500, 50, 25, 21}},
                {R.string.Stock_Return_Calculator, new String[]{"10", "5", "15", "5", "24", "100"},
                        new double[]{490, 48.7562, 24.3781, 20.5365}},
                // later years add deposit/100*contribution/100*return, as the first year does
                {R.string.Retirement_Calculator, new String[]{"1000", "100", "10", "10", "10", "2"}, new double[]{1432.2}},
                {R.string.Loan_Calculator, new String[]{"12000", "12", "1", "0"}, new double[]{1066.1855, 12794.2254, 794.2254}},
                // payments are years × 12 plus months
                {R.string.Loan_Calculator, new String[]{"5000", "9", "2", "6"}, new double[]{186.7408, 5602.2241, 602.2241}},
                {R.string.Service_Tax, new String[]{"200", "18"}, new double[]{36.0}},
                // one-character inputs ("5", "2") are valid numbers
                {R.string.Future_Value, new String[]{"1000", "5", "2"}, new double[]{1102.5}},
                {R.string.Present_Value, new String[]{"1102.5", "5", "2"}, new double[]{1000.0}},
                {R.string.Certificate_of_Deposit, new String[]{"1000", "12", "1", "4"}, new double[]{1125.5088}},
                {R.string.Fixed_Deposit, new String[]{"1000", "8", "2", "1"}, new double[]{1166.4}},
        };
        // Expected values are worked sums. Compound Interest 1000 at 0.1 for 2 gives 1000 × 1.1² =
        // 1210, and Future Value 1000 at 5% for 2 gives 1000 × 1.05² = 1102.5, which Present Value
        // undoes. Loan 12000 at 12% for 1 year makes 12 payments at 1% a month: 12000 × 0.01 ×
        // 1.01¹² / (1.01¹² − 1) ≈ 1066.19, with a total of 12794.23 and interest of 794.23.
        // Certificate of Deposit 1000 at 12% compounded 4 times is 1000 × 1.03⁴ ≈ 1125.51, and
        // Service Tax is 200 × 18% = 36.
        for (Object[] c : cases) {
            FinanceCategoryActivity a = open((Integer) c[0]);
            String[] inputs = (String[]) c[1];
            double[] expected = (double[]) c[2];
            String name = a.getString((Integer) c[0]);
            // Exactly the first inputs.length containers are visible and the rest are gone, so
            // each case lists one input per shown field.
            for (int i = 0; i < 6; i++) {
                assertEquals(name + " field " + (i + 1), i < inputs.length ? View.VISIBLE : View.GONE,
                        a.findViewById(BOXES[i]).getVisibility());
            }
            // Leaving the last shown field empty must keep the button not ready, and a click must
            // not reveal the results row.
            fill(a, java.util.Arrays.copyOf(inputs, inputs.length - 1));
            assertFalse(name, calculateEnabled(a));
            click(a, R.id.Calculates_framelayout);
            assertEquals(name, View.GONE, a.findViewById(R.id.finance_row).getVisibility());

            fill(a, inputs);
            assertTrue(name, calculateEnabled(a));
            click(a, R.id.Calculates_framelayout);
            // A complete form expands the bottom sheet that holds the results.
            assertEquals(name, BottomSheetBehavior.STATE_EXPANDED, a.getBehavior().getState());
            for (int row = 0; row < expected.length; row++) {
                // The 1e-3 tolerance lets rounded expectations such as 1066.1855 match however
                // many decimals are displayed.
                assertEquals(name + " row " + (row + 1), expected[row], value(a, row), 1e-3);
            }
        }
        // Checked once more to pin the exact display text with its " $" suffix.
        FinanceCategoryActivity fv = open(R.string.Future_Value);
        fill(fv, "1000", "5", "2");
        click(fv, R.id.Calculates_framelayout);
        assertEquals("1102.5 $", ((TextView) fv.findViewById(R.id.entity_value)).getText().toString());
        // No toast appeared at any point, not even for the clicks on incomplete forms.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void doneAndBackCollapseTheSheetThenBackLeaves() {
        FinanceCategoryActivity a = open(R.string.Loan_Calculator);
        fill(a, "12000", "12", "1", "0");
        click(a, R.id.Calculates_framelayout);
        // The overlay is visible while the sheet is open.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cliclable_layout).getVisibility());

        click(a, R.id.done_btn);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, a.getBehavior().getState());
        assertEquals(View.GONE, a.findViewById(R.id.cliclable_layout).getVisibility());

        click(a, R.id.Calculates_framelayout);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.getBehavior().getState());
        // The first Back only collapses the open sheet and hides the overlay; the activity keeps
        // running.
        a.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, a.getBehavior().getState());
        assertEquals(View.GONE, a.findViewById(R.id.cliclable_layout).getVisibility()); // no overlay left to swallow taps
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // With the sheet already collapsed, Back finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLoneDotIsRejected() {
        FinanceCategoryActivity a = open(R.string.Service_Tax);
        // The second field holds only "."; the click reaches validation, which answers with a
        // toast and leaves the results hidden.
        fill(a, "200", ".");
        click(a, R.id.Calculates_framelayout);
        assertEquals("One or more inputs are not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.finance_row).getVisibility());
    }
}
