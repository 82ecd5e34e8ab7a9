/*
 * Helpers that drive the app under Robolectric the way a user does. start runs the splash
 * countdown to MainActivity and its delayed setup. The open methods build the next screen from the
 * intent the app actually started. tapRow finds a named row by scrolling through a page's list.
 * All timing goes through idle, which advances the main looper's virtual clock, so callers depend
 * on the delays stated here.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The ways in a user takes: launcher Splashactivity → MainActivity → the page and row that open a screen. */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Runs every main-looper task due within the given virtual time, including delayed posts,
     * without real sleeping.
     */
    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Splash → its countdown → MainActivity, then the delayed setup of MainActivity (4 s). */
    public static MainActivity launch() {
        // Each call is a fresh launch that goes through the splash again.
        return start().get();
    }

    private static ActivityController<MainActivity> start() {
        // no Play Store here: its billing service does not bind, so billing never initialises
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        // One second into the countdown, the skip label must already show its counting text.
        idle(1000);
        assertTrue(((TextView) splash.findViewById(R.id.skip_textview)).getText().toString().startsWith("Skip "));
        // After three seconds in total, the splash must have finished and started MainActivity.
        idle(2000);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the exact intent the splash started, so its extras reach
        // MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Four and a half seconds covers MainActivity's four-second delayed setup, after which
        // lists and dialogs exist.
        idle(4500);
        return main;
    }

    /** The premium offer opens by itself on alternate launches for non-premium users: the user closes it. */
    private static MainActivity closeOffer(MainActivity main) {
        Dialog offer = main.getPremiumDialog();
        // Closing happens only when the dialog is showing, so launches without the offer pass
        // through unchanged.
        if (offer.isShowing()) {
            offer.findViewById(R.id.try_later).performClick();
        }
        return main;
    }

    /** Builds the screen from the intent the app started it with. */
    public static <T extends Activity> T open(Class<T> screen, Intent started) {
        // This fails early if the app started a different screen than the caller expects.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Taps the unit category's row on the unit page. */
    public static Unit_Calculator_Activity openUnit(String category) {
        // Each call starts a new launch, so opening two unit screens goes through the splash
        // twice.
        return open(Unit_Calculator_Activity.class, tapRow(start(), R.id.navigation_home, R.id.rv_layout, category));
    }

    /** Taps the calculator's row on the Finance page. */
    public static FinanceCategoryActivity openFinance(String name) {
        return open(FinanceCategoryActivity.class, tapRow(start(), R.id.navigation_bookmark, R.id.rv_layout_finance, name));
    }

    /** The Settings page of MainActivity's pager. */
    public static SettingsFragment openSettings(MainActivity main) {
        ((BottomNavigationView) closeOffer(main).findViewById(R.id.navigation)).setSelectedItemId(R.id.setting_screen);
        // Just over a second lets the pager settle on the Settings page before its fragment is
        // looked up.
        idle(1100);
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.Setting_fragment);
    }

    /**
     * Scrolls the page's list to the row named name and taps it; the screen MainActivity starts then
     * covers it (it stops, and its EventBus stops listening).
     */
    private static Intent tapRow(ActivityController<MainActivity> main, int page, int list, String name) {
        ((BottomNavigationView) closeOffer(main.get()).findViewById(R.id.navigation)).setSelectedItemId(page);
        RecyclerView rows = main.get().findViewById(list);
        // Every adapter position is tried in order. The first row whose label matches is tapped.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(600); // rows off the first screen bind half a second late
            // After scrolling and idling the row is bound, so its view holder exists.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.list_item_artist_name);
            // Rows without this label view, such as headers, are skipped, and the label must match
            // the name exactly.
            if (label != null && name.contentEquals(label.getText())) {
                row.performClick();
                // A short idle lets the click's posted work call startActivity.
                idle(10);
                Intent next = shadowOf(main.get()).getNextStartedActivity();
                // MainActivity is paused and stopped, as it would be when covered, so its
                // listeners stop reacting during the next screen's test.
                main.pause().stop();
                return next;
            }
        }
        // No row matched the name on this page.
        throw new AssertionError(name + " is not listed");
    }
}
