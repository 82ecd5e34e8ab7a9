/*
 * Tests the Calculator screen as the app reaches it. It launches, opens the Length converter,
 * types a value on the converter's keypad, and presses the key that starts the Calculator for a
 * result. Key presses go through click listeners on the visible pad, followed by a looper idle.
 * History checks read the Room table "histories" directly. They poll with await, because saving
 * runs on the diskIO executor, off the main looper.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerio.currencyconverter.free.calculator.androidapps.AppStart;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Unit_Calculator_Activity;
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabaseHostory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.calc.CalculatorPager;
import app.calc.SaveHistoryTask;
import app.data.room.HistoryEntry;
import app.data.room.TaskExecutors;
import app.history.adapter.HistoryAdapter;

/** The calculator reached from the launcher through a unit converter's operator key. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * One day in milliseconds, used to place saved history entries on earlier days.
     */
    private static final long DAY = 86400000L;
    /**
     * Indexed by digit value, so UNIT_DIGITS[3] is the converter's "3" key.
     */
    private static final int[] UNIT_DIGITS = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn,
            R.id.four_btn, R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn};
    private Calculator calc;
    private Unit_Calculator_Activity unit;
    /**
     * The intent the converter used to start the Calculator. It is kept to rebuild the screen
     * after rotation and to hand the result back.
     */
    private Intent sent;

    /** Launcher → Length's converter → value typed on its keypad → the key that opens the calculator. */
    private Calculator start(String value, int key) {
        // Each call launches the app anew, so a test that calls start twice gets a new converter
        // and a new calculator.
        unit = AppStart.openUnit("Length");
        for (char d : value.toCharArray()) {
            unit.findViewById(UNIT_DIGITS[d - '0']).performClick();
        }
        unit.findViewById(key).performClick();
        // The converter starts the Calculator for a result, so the intent is taken from the
        // for-result record.
        sent = shadowOf(unit).getNextStartedActivityForResult().intent;
        calc = AppStart.open(Calculator.class, sent);
        return calc;
    }

    @After
    public void closeDatabase() {
        // The history database's singleton outlives the test's Application. It is closed and
        // nulled so the next test opens a new one.
        if (AppDatabaseHostory.INSTANCE != null) {
            AppDatabaseHostory.INSTANCE.close();
            AppDatabaseHostory.INSTANCE = null;
        }
    }

    /** Presses pad keys by their labels: digits . + - × ÷. */
    private void type(String keys) {
        for (char k : keys.toCharArray()) {
            int id;
            switch (k) {
                case '+': id = R.id.op_add; break;
                case '-': id = R.id.op_sub; break;
                case '×': id = R.id.op_mul; break;
                case '÷': id = R.id.op_div; break;
                case '.': id = R.id.dec_point; break;
                default: id = digit(k - '0');
            }
            press(id);
        }
    }

    private static int digit(int n) {
        // The ids follow digit order, so index n is the key labelled n.
        return new int[]{R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9}[n];
    }

    /** Presses the key on the pad that is shown: the basic pad in Basic mode, else the paged pad. */
    private void press(int id) {
        // In Basic mode the basic pager holds its own keys, and otherwise the id is searched for
        // in the whole window.
        View pad = calc.padPagerBasic.getVisibility() == View.VISIBLE ? calc.padPagerBasic : calc.getWindow().getDecorView();
        // performClick returns true only when a click listener ran, so a key with no handler fails
        // here.
        assertTrue(pad.findViewById(id).performClick());
        // Idling runs the work the key posted, such as updating the live answer, before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String expression() {
        return calc.expressionField.getText().toString();
    }

    private String answer() {
        return calc.answerField.getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times. Each round advances 20 ms of looper time and sleeps 10 ms of
        // real time, so background disk work and main-thread callbacks can both progress, for
        // about five real seconds at most.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // The condition is checked once more, so a timeout ends in a failed assertion.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void liveResultShowsWhileTyping() {
        start("1", R.id.plus_btn);
        // The converter's plus key sends its value with the operator appended.
        assertEquals("1+", expression());
        type("2");
        assertEquals("3", answer());

        press(R.id.del);
        // del empties the expression, so this types a new sum: 10 ÷ 4 = 2.5.
        type("10÷4");
        assertEquals("2.5", answer());

        press(R.id.del);
        type("2÷0");
        // Division by zero shows the app's R.string.inf text rather than a number.
        assertEquals(calc.getString(R.string.inf), answer());
    }

    @Test
    public void equalsSavesHistoryAndMovesTheAnswer() throws Exception {
        start("1", R.id.plus_btn);
        type("2");
        long before = System.currentTimeMillis();
        // The timestamp is taken before equals, so the saved updatedAt must not be earlier.
        press(R.id.eq);
        // Equals moves the answer into the expression and empties the answer field.
        assertEquals("3", expression());
        assertEquals("", answer());

        TaskExecutors.getInstance().diskIO.execute(() -> { });
        await(() -> rows() == 1);
        // The column names are queried as the table defines them, including "expresion".
        try (Cursor c = AppDatabaseHostory.INSTANCE.getOpenHelper().getReadableDatabase()
                .query("SELECT expresion, answer, updatedAt FROM histories")) {
            c.moveToFirst();
            assertEquals("1+2", c.getString(0));
            assertEquals("3", c.getString(1));
            // updatedAt is stored as text holding epoch milliseconds, so it is parsed before
            // comparing.
            assertTrue(Long.parseLong(c.getString(2)) >= before);
        }

        // An expression ending in an operator is not saved.
        type("+");
        press(R.id.eq);
        // There is no row count to wait for here, so a short real sleep gives any save time to
        // happen before checking that none did.
        Thread.sleep(100);
        assertEquals(1, rows());

        // One ending in ")" is saved and carried over.
        press(R.id.del);
        press(R.id.lparen);
        type("1+2");
        press(R.id.rparen);
        // With balanced parentheses the expression is evaluated and saved, and its answer 3
        // replaces it.
        press(R.id.eq);
        assertEquals("3", expression());
        await(() -> rows() == 2);
    }

    @Test
    public void rotationKeepsTheTypedExpression() {
        start("5", R.id.plus_btn);
        type("3");
        Bundle state = new Bundle();                 // the screen turns: its state is saved, then it is built anew
        calc.onSaveInstanceState(state);
        // The same intent plus the saved Bundle rebuilds the screen as after a rotation, and the
        // typed text must survive it.
        calc = Robolectric.buildActivity(Calculator.class, sent).setup(state).get();
        assertEquals("5+3", expression());
    }

    @Test
    public void basicModePadTypesAndSavesHistory() throws Exception {
        // Settings → Calculator mode → Basic → OK stores 0
        RuntimeEnvironment.getApplication().getSharedPreferences("Calculator_Mode", Context.MODE_PRIVATE)
                .edit().putInt("Calculator_Mode", 0).commit();
        start("", R.id.scientific_calculator_btn);
        // In Basic mode the paged pad is hidden, which also makes press use the basic pager.
        assertEquals(View.GONE, calc.padPager.getVisibility());
        press(R.id.del_basic);                       // the converter hands over its 0.0
        type("12+7×34");
        // This key removes the last character, so "12+7×34" becomes "12+7×3".
        press(R.id.del_btn_simple_cal);
        assertEquals("12+7×3", expression());
        // Multiplication binds first: 7 × 3 = 21, plus 12 gives 33.
        assertEquals("33", answer());
        // eqz is the Basic pad's equals key and saves a history row like eq does.
        press(R.id.eqz);
        assertEquals("33", expression());
        TaskExecutors.getInstance().diskIO.execute(() -> { });
        await(() -> rows() == 1);
    }

    private static int rows() {
        // Counts every saved row, whether it was saved by equals or by the save helper.
        try (Cursor c = AppDatabaseHostory.INSTANCE.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM histories")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void functionsInDegreesAndRadians() {
        start("90", R.id.scientific_calculator_btn);
        // The label shows the mode the next press switches to, so showing DEG means degrees are
        // now active.
        press(R.id.radian);
        assertEquals("DEG", ((TextView) calc.findViewById(R.id.radian)).getText().toString());
        press(R.id.fun_sin);
        // The result replaces the expression as text formatted from a double, hence the trailing
        // ".0".
        assertEquals("1.0", expression());          // sin 90° (the factor is 180/π)

        press(R.id.inverse);
        // The inverse toggle swaps which function keys are visible: cos hides and its inverse
        // shows.
        assertEquals(View.VISIBLE, calc.findViewById(R.id.fun_cos_inverse).getVisibility());
        assertEquals(View.GONE, calc.findViewById(R.id.fun_cos).getVisibility());
        press(R.id.del);
        type("0.5");
        press(R.id.fun_cos_inverse);
        // The arccosine of 0.5 is 60 degrees.
        assertEquals("60.0", expression());

        press(R.id.op_sqrt_inverse);                 // x²
        // 60 squared is 3600.
        assertEquals("3600.0", expression());
        Locale.setDefault(Locale.GERMANY);           // a comma decimal separator
        press(R.id.del);
        type("0.3");
        press(R.id.fun_sin_inverse);
        // The arcsine of 0.3 is about 17.4576°. It is shown rounded to two decimals with a point,
        // even though the default locale now uses a comma.
        assertEquals("17.46", expression());
        press(R.id.inverse);
        press(R.id.radian);                          // back to RAD

        press(R.id.del);
        type("100");
        press(R.id.fun_log);
        // log is base 10, so log 100 = 2.
        assertEquals("2.0", expression());
        press(R.id.del);
        type("1");
        press(R.id.fun_ln);
        // ln 1 = 0.
        assertEquals("0.0", expression());
        press(R.id.del);
        type("0");
        press(R.id.fun_cos);
        // cos 0 = 1 in either mode, here in RAD.
        assertEquals("1.0", expression());

        press(R.id.del);
        press(R.id.op_sqrt);
        type("9");
        // The square root key opens a parenthesis that is left unclosed, yet the live answer still
        // evaluates it.
        assertEquals("√(9", expression());
        assertEquals("3", answer());
    }

    @Test
    public void clearDeleteSignAndPadPages() {
        start("5", R.id.plus_or_minus_btn);
        // The converter's sign key hands the value over negated.
        assertEquals("-5", expression());
        press(R.id.plus_or_minus);
        assertEquals("5", expression());
        type("2");
        // This removes only the last character, so "52" becomes "5".
        press(R.id.del_btn_simple_cal);
        assertEquals("5", expression());
        // del clears the whole expression.
        press(R.id.del);
        assertEquals("", expression());

        CalculatorPager pager = calc.padPager;
        calc.arrowButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the pager's own position and the static CurrentPage must move to page 1, because
        // other code may read either.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, CalculatorPager.currentPage);
        // Back finishes the screen only when already on the first page.
        calc.onBackPressed();                        // Back on the advanced page returns to the first
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(calc.isFinishing());
    }

    @Test
    public void historySheetListsDaysAndTapAppends() throws Exception {
        start("", R.id.scientific_calculator_btn);
        press(R.id.del);                             // the converter hands over its 0.0
        // Entries are timestamped relative to now, one hour or one minute back within each day, so
        // they fall into the day groups being checked.
        long now = System.currentTimeMillis();
        save("1+1", "2", now - 3600000L);
        save("4+4", "8", now - 60000L);
        save("2×3", "6", now - DAY - 3600000L);
        save("9÷3", "3", now - 2 * DAY - 3600000L);
        long tenDaysAgo = now - 10 * DAY - 3600000L;
        save("7-1", "6", tenDaysAgo);

        // History lists are grouped by day: historyList1 for today, 2 for yesterday, 3 for two
        // days ago, and historyList11 holds the entry from ten days ago.
        await(() -> count(calc.historyList1) == 2 && count(calc.historyList2) == 1
                && count(calc.historyList3) == 1 && count(calc.historyList11) == 1);
        // No entry was saved three days back, so that group stays empty.
        assertEquals(0, count(calc.historyList4));
        assertEquals("Today", header(calc.historyList1));
        assertEquals("Yesterday", header(calc.historyList2));
        assertEquals("2 Days ago", header(calc.historyList3));
        // Older groups carry a dated header, which must end with the entry's day of the month.
        assertTrue(header(calc.historyList11).endsWith(" " + new SimpleDateFormat("dd").format(new Date(tenDaysAgo))));
        HistoryAdapter today = (HistoryAdapter) calc.historyList1.getAdapter();
        RecyclerView.ViewHolder holder = today.createViewHolder(calc.historyList1, 0);
        today.bindViewHolder(holder, 0);
        // Only the first row of a day group shows the date header. Binding row 1 must hide it
        // again even on a holder that had shown it.
        today.bindViewHolder(holder, 1);             // row 0's holder recycled for row 1 shows no header
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.updatedAt).getVisibility());

        calc.topSheetBehavior.setState(3);           // the user pulls the sheet open
        type("5+");
        // Tapping an answer in yesterday's group appends it, 6, to the typed "5+", which gives 11.
        row(calc.historyList2).findViewById(R.id.answer_display).performClick();
        assertEquals("5+6", expression());
        assertEquals("11", answer());
        // The tap also moves the sheet out of the state 3 set above, to state 4.
        assertEquals(4, calc.topSheetBehavior.getState());
    }

    private void save(String expression, String answer, long at) {
        // Uses the same task the screen uses to save, so the inserted rows and the list refresh
        // follow the app's own path.
        TaskExecutors.getInstance().diskIO.execute(
                new SaveHistoryTask(calc, new HistoryEntry(expression, answer, String.valueOf(at))));
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not yet set counts as empty, so await can poll before the
        // history has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list) {
        // A RecyclerView creates child views only during layout. Measuring 720 pixels wide with
        // unbounded height and laying it out makes the first row exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(0);
    }

    private static String header(RecyclerView list) {
        // The header text of the list's first row.
        return ((TextView) row(list).findViewById(R.id.updatedAt)).getText().toString();
    }

    @Test
    public void backOrUpReturnsTheResultToTheConverter() {
        start("5", R.id.plus_btn);
        type("3");
        assertEquals("8", answer());
        calc.onBackPressed();
        assertTrue(calc.isFinishing());
        // The Calculator hands its live answer back with result code 2 under "result_value".
        assertEquals(2, shadowOf(calc).getResultCode());
        assertEquals("8", shadowOf(calc).getResultIntent().getStringExtra("result_value"));
        // Delivering the result to the converter puts 8 into its source value field.
        shadowOf(unit).receiveResult(sent, shadowOf(calc).getResultCode(), shadowOf(calc).getResultIntent());
        assertEquals("8", ((TextView) unit.findViewById(R.id.unit_value_from_txtview)).getText().toString());

        // Starting with no operator leaves no live answer, so the plain number itself is returned.
        start("42", R.id.scientific_calculator_btn); // no answer: a plain number expression goes back
        for (int i = 0; i < calc.toolbar.getChildCount(); i++) {
            if (calc.toolbar.getChildAt(i) instanceof ImageButton) {
                // The toolbar's ImageButton child is taken as its navigation button, and clicking
                // it returns a result just like Back.
                calc.toolbar.getChildAt(i).performClick();   // the navigation (Up) button
            }
        }
        assertTrue(calc.isFinishing());
        assertEquals(2, shadowOf(calc).getResultCode());
        assertEquals("42", shadowOf(calc).getResultIntent().getStringExtra("result_value"));
    }
}
