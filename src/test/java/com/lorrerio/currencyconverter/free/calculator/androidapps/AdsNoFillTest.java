/*
 * Launches the app as a user would, first Splashactivity and then MainActivity from the intent it
 * starts. It then checks that no native, banner or interstitial ad appears anywhere: every ad
 * frame is empty and not visible, the finance page records a failed load, and Back leaves screens
 * without an ad. Finally, it checks that the analytics events for the visited screens are logged.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** From the start, the app's ad loads reach the stand-ins, which report no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    /**
     * This advances the main looper's virtual clock, which fires delayed callbacks such as the
     * splash countdown and ad timeouts without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A frame passes only if no ad view was added and it ended GONE or INVISIBLE.
     */
    private static void assertNoAd(ViewGroup frame) {
        assertEquals(0, frame.getChildCount());
        assertNotEquals(ViewGroup.VISIBLE, frame.getVisibility());
    }

    @Test
    public void adLoadsReportNoFillFramesStayHiddenAndAnalyticsIsRecorded() {
        List<Pair<String, Bundle>> logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        // The log is shared with earlier work in the sandbox, so only events after this index are
        // checked below.
        int before = logged.size();
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        // Three seconds lets the splash countdown run out so that it starts MainActivity.
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // This covers MainActivity's delayed setup and the ad load attempts that follow it.
        idle(4500);

        // Native ads of the unit and finance pages: the fallback listeners gave up and hid the frames.
        assertNoAd(main.findViewById(R.id.ad_frame));
        assertNoAd(main.findViewById(R.id.ad_frame_finance));
        assertNoAd(main.findViewById(R.id.ad_frame_rv_layouts));
        FinanceFragment finance = (FinanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.Finance_fragment);
        // adLoaded is compared to Boolean.FALSE, so a null, meaning no outcome yet, fails just as
        // a successful load would.
        assertEquals(Boolean.FALSE, finance.adLoaded);
        // The exit dialog's native ad likewise.
        main.onBackPressed();
        idle(2000);
        assertNoAd(main.getExitDialog().findViewById(R.id.ad_frame_exit_screen));
        // A null interAdPair on the application means no interstitial was cached for later
        // screens.
        assertNull(((UnitConverterApp) main.getApplication()).interAdPair);

        // A unit screen asks for a banner and an interstitial: neither loads, so Back just finishes.
        Unit_Calculator_Activity calculator = Robolectric.buildActivity(Unit_Calculator_Activity.class,
                new Intent(main, Unit_Calculator_Activity.class).putExtra("unit_category_name", "Length")).setup().get();
        idle(1000);
        // The banner container must have no child view, which means no banner was attached.
        assertEquals(0, ((ViewGroup) calculator.findViewById(R.id.ad_Unit_Calculator)).getChildCount());
        calculator.onBackPressed();
        // With no interstitial loaded, Back finishes at once instead of showing an ad first.
        assertTrue(calculator.isFinishing());

        // The event names are printed in each assertion message, so a failure shows what was
        // logged.
        List<String> events = logged.subList(before, logged.size()).stream()
                .map(event -> event.first).collect(Collectors.toList());
        assertTrue(events.toString(), events.contains("Finance_screen"));
        assertTrue(events.toString(), events.contains("Exit_dialog"));
        assertTrue(events.toString(), events.contains("UnitConverter_Screen"));
    }
}
