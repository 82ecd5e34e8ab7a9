/*
 * Exercises MainActivity as started from the launcher. It covers the grouped unit list with its
 * expanding groups, the search that swaps in a flat filtered list, and the finance page. It also
 * covers tab and Back navigation across the three pager pages, the exit dialog's rating flow, and
 * the premium offer and purchase handling. Filtering finishes on a worker thread, so idleUntil
 * polls real time while draining the main looper; other steps call AppStart.idle between actions.
 * Started activities are read from the shadow's queue of started intents, and flags are checked in
 * the preference files the screen writes.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static android.os.Looper.getMainLooper;
import static com.lorrerio.currencyconverter.free.calculator.androidapps.AppStart.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.Genre;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.GenreAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.history.adapter.GenreViewHolder;
import expandable.model.ExpandableGroup;

/** The main screen, each job run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Lets the search filter's worker thread finish and its result reach the main thread. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds, each draining the main looper; the final
        // assert fails if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent nextStarted(MainActivity activity) {
        // Pops the next started intent, or null when nothing was started since the last call; that
        // is how an ignored tap shows.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Group headers use GenreViewHolder and show their name in list_item_genre_name; every
        // other row is a unit with its name in list_item_artist_name. The row must already be laid
        // out, or holder is null.
        return ((TextView) holder.itemView.findViewById(holder instanceof GenreViewHolder
                ? R.id.list_item_genre_name : R.id.list_item_artist_name)).getText().toString();
    }

    @Test
    public void appStartsAtUnitPageListingTheGroups() {
        MainActivity main = AppStart.launch();
        RecyclerView groups = main.findViewById(R.id.rv_layout);
        GenreAdapter adapter = (GenreAdapter) groups.getAdapter();
        // Ten groups and, with every group expanded at start, 60 unit rows make 70 adapter items.
        assertEquals(10, adapter.getGroups().size());
        assertEquals(10 + 60, adapter.getItemCount());
        // Row 0 is the Common header and row 1 its first unit, Weight, because groups start
        // expanded.
        assertEquals("Common", rowText(groups, 0));
        assertEquals("Weight", rowText(groups, 1));
        // Group 1 is Engineering, and group 9, the last, is Medical.
        assertEquals("Engineering", adapter.getGroups().get(1).getTitle());
        assertEquals("Medical", adapter.getGroups().get(9).getTitle());
        assertEquals("Units", ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu().getItem(0).getTitle());

        // the page sets its list up a second after its view is made; one dropped within that second
        // (the screen turned twice) sets up nothing
        main.recreate();
        idle(10);
        main.recreate();
        // Nothing is asserted after the second recreation; the check is that neither one throws.
        idle(1000);

        // a group with no units goes through a parcel
        Parcel parcel = Parcel.obtain();
        new Genre("Time", new ArrayList<>(), R.drawable.ic_time).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        // An empty unit list comes back as an empty list, not null.
        assertEquals(new ArrayList<>(), ExpandableGroup.CREATOR.createFromParcel(parcel).getItems());
    }

    @Test
    public void unitListCollapsesExpandsAndOpensTheCalculator() {
        MainActivity main = AppStart.launch();
        RecyclerView groups = main.findViewById(R.id.rv_layout);
        GenreAdapter adapter = (GenreAdapter) groups.getAdapter();

        // Row 2 is Length, the second unit of Common.
        assertEquals("Length", rowText(groups, 2));
        groups.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(10);
        Intent intent = nextStarted(main);
        assertEquals(Unit_Calculator_Activity.class.getName(), intent.getComponent().getClassName());
        // The unit's name travels in the unit_category_name extra.
        assertEquals("Length", intent.getStringExtra("unit_category_name"));
        // a second tap within a second is ignored
        groups.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(10);
        // Within that second, the repeated tap starts nothing.
        assertNull(nextStarted(main));

        GenreViewHolder common = (GenreViewHolder) groups.findViewHolderForAdapterPosition(0);
        common.itemView.performClick();
        // Tapping a header starts a rotation on its arrow at once, before the list changes.
        assertTrue(common.arrow.getAnimation() instanceof RotateAnimation);
        idle(1000);
        assertFalse(adapter.isGroupExpanded(0));
        // Collapsing Common removes its 9 unit rows (70 − 9 = 61), and row 1 becomes the
        // Engineering header.
        assertEquals(70 - 9, adapter.getItemCount());
        assertEquals("Engineering", rowText(groups, 1));

        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1000);
        assertTrue(adapter.isGroupExpanded(0));
        // Expanding restores all 70 rows; more than a second has passed by then, so the tap on
        // Weight is accepted.
        assertEquals(70, adapter.getItemCount());
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(10);
        assertEquals("Weight", nextStarted(main).getStringExtra("unit_category_name"));
    }

    @Test
    public void searchFiltersTheUnitList() throws InterruptedException {
        MainActivity main = AppStart.launch();
        EditText box = main.findViewById(R.id.search_boxes);
        RecyclerView flat = main.findViewById(R.id.rv_layout_simple);
        View noData = main.findViewById(R.id.no_data_msg);

        main.findViewById(R.id.search_button).performClick();
        // The search button reveals the box.
        assertEquals(View.VISIBLE, box.getVisibility());

        box.setText("len");
        // "len" matches only Length, which is shown in the flat list while the grouped list is
        // hidden.
        idleUntil(() -> flat.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, flat.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_layout).getVisibility());
        // Gives the flat list time to lay out its row before its text is read.
        idle(100);
        assertEquals("Length", rowText(flat, 0));

        box.setText("xyz");
        // A query that matches nothing shows the no-data message and leaves the flat list empty.
        idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, flat.getAdapter().getItemCount());

        main.findViewById(R.id.cross_btn).performClick();
        // The cross button clears the box; the empty query lists all 60 units and hides the
        // no-data message.
        assertEquals("", box.getText().toString());
        idleUntil(() -> flat.getAdapter().getItemCount() == 60);
        assertEquals(View.GONE, noData.getVisibility());

        box.setText("speed");
        idleUntil(() -> flat.getAdapter().getItemCount() == 1);
        idle(100);
        flat.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(10);
        // Speed opens from the flat list just as units open from the grouped one.
        assertEquals("Speed", nextStarted(main).getStringExtra("unit_category_name"));

        main.findViewById(R.id.search_button).performClick();
        // Back while searching closes the search: the box is hidden, the grouped list returns, the
        // flat list goes and the filter resets to all units.
        main.onBackPressed();
        idleUntil(() -> flat.getAdapter().getItemCount() == 60);
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_layout).getVisibility());
        assertEquals(View.GONE, flat.getVisibility());
    }

    @Test
    public void financePageListsSearchesAndOpensACalculator() throws InterruptedException {
        MainActivity main = AppStart.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bookmark);
        // The bookmark tab selects the finance page.
        idle(100);
        RecyclerView list = main.findViewById(R.id.rv_layout_finance);
        String[] expected = {"Compound Interest", "Fixed Deposit", "Loan", "Return On Investment", "Stock Return",
                "Retirement", "Certificate of Deposit", "Future Value", "Present Value", "Service Tax"};
        // Ten calculators; only the first three rows are compared by name.
        assertEquals(expected.length, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], rowText(list, i));
        }

        EditText box = main.findViewById(R.id.search_boxes);
        main.findViewById(R.id.search_button).performClick();
        box.setText("xyz");
        idleUntil(() -> main.findViewById(R.id.no_data_msg_finance).getVisibility() == View.VISIBLE);
        // With no match, the finance list becomes INVISIBLE rather than gone.
        assertEquals(View.INVISIBLE, list.getVisibility());

        box.setText("loan");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(10);
        Intent intent = nextStarted(main);
        assertEquals(FinanceCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // Finance rows open FinanceCategoryActivity, with the calculator's name in the same extra
        // that unit rows use.
        assertEquals("Loan", intent.getStringExtra("unit_category_name"));
    }

    @Test
    public void navigationAndBackMoveBetweenThePages() {
        MainActivity main = AppStart.launch();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.vp_main_slider);

        nav.setSelectedItemId(R.id.navigation_bookmark);
        // Tabs map to pager pages in order: home 0, bookmark 1, settings 2.
        assertEquals(1, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.setting_screen);
        assertEquals(2, pager.getCurrentItem());
        // The settings page hides the search button.
        assertEquals(View.GONE, main.findViewById(R.id.search_button).getVisibility());

        // Back from another page returns to page 0 and selects the home tab instead of leaving.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_button).getVisibility());

        // the pager's own page change runs the same tab handling
        pager.setCurrentItem(2);
        assertEquals(View.GONE, main.findViewById(R.id.search_button).getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_button).getVisibility());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // Back from page 1 only returns to page 0, so the exit dialog stays closed.
        assertFalse(main.getExitDialog().isShowing());
    }

    @Test
    public void exitDialogRatesSendsFeedbackAndExits() {
        MainActivity main = AppStart.launch();
        main.onBackPressed();
        // Back on page 0 opens the exit dialog.
        assertTrue(main.getExitDialog().isShowing());
        idle(3000);
        ScaleRatingBar stars = main.getExitDialog().findViewById(R.id.rating_starss);
        TextView no = main.getExitDialog().findViewById(R.id.no_btn_exit);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The secondary button's label follows the rating: "Rate us" before any, "No" at zero
        // stars, "Feedback" at two.
        assertEquals("Rate us", no.getText().toString());
        stars.setRating(0f);
        assertEquals("No", no.getText().toString());
        stars.setRating(2f);
        assertEquals("Feedback", no.getText().toString());

        // With a low rating, the button starts a mail intent, closes the dialog and records
        // ratingbar_status in MySharedPref.
        no.performClick();
        Intent mail = nextStarted(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
        assertFalse(main.getExitDialog().isShowing());
        assertTrue(main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("ratingbar_status", false));

        // once rated, the dialog only asks to confirm
        main.onBackPressed();
        // The same dialog object is reused, and its stars are now gone.
        assertEquals(View.GONE, stars.getVisibility());
        assertEquals(main.getString(R.string.exit_dialog_permission), ((TextView) main.getExitDialog().findViewById(R.id.warning_txt)).getText().toString());
        main.getExitDialog().cancel();

        // Clearing that preference file brings the rating prompt back.
        main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().clear().commit();
        main.onBackPressed();
        idle(3000);
        stars.setRating(4f);
        no.performClick();
        // Four stars lead to the app's store page instead of mail, and also mark the app as rated.
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
        assertTrue(main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("ratingbar_status", false));

        main.onBackPressed();
        main.getExitDialog().findViewById(R.id.yes_btn_exit).performClick();
        // Confirming the exit finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void premiumDialogOffersRemoveAdsAndPurchaseHidesAds() {
        MainActivity first = AppStart.launch();
        // The first launch opens the premium offer by itself.
        assertTrue(first.getPremiumDialog().isShowing());
        first.getPremiumDialog().findViewById(R.id.go_premium).performClick();
        idle(10);
        // With no billing client ready, the purchase button only shows a toast.
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        first.getPremiumDialog().findViewById(R.id.try_later).performClick();
        assertFalse(first.getPremiumDialog().isShowing());

        // the offer opens by itself on alternate launches only; the Pro animation opens it anytime
        MainActivity second = AppStart.launch();
        assertFalse(second.getPremiumDialog().isShowing());
        second.findViewById(R.id.animation_view).performClick();
        // Tapping the Pro animation opens the offer on demand.
        assertTrue(second.getPremiumDialog().isShowing());

        // the purchase callback, as the billing library would call it
        second.onProductPurchased("remove_ads", null);
        // After idling, is_premium is found in the preference file named after the package.
        idle(1500);
        assertTrue(second.getSharedPreferences(second.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("is_premium", false));
        // Every ad container and Pro entry point is hidden once the user is premium.
        for (int id : new int[] {R.id.animation_view, R.id.ad_frame, R.id.ad_frame_finance, R.id.ad_frame_rv_layouts,
                R.id.setting_Pro_layout, R.id.cons}) {
            assertEquals(View.GONE, second.findViewById(id).getVisibility());
        }
        // The search box is left empty.
        assertEquals("", ((EditText) second.findViewById(R.id.search_boxes)).getText().toString());
    }

    @Test
    public void unsignedPurchaseResultLeavesTheUserUnpaid() {
        MainActivity main = AppStart.launch();
        // shaped like the store's answer to the purchase flow, with a signature that nothing signed
        Intent forged = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"remove_ads\",\"purchaseToken\":\"token\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "junk");
        // Everything but the signature reads as a completed purchase; because the signature does
        // not verify, is_premium must stay false.
        main.onActivityResult(32459, Activity.RESULT_OK, forged);
        idle(1500);
        assertFalse(main.getSharedPreferences(main.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("is_premium", false));
        // The Pro entry points stay visible for an unpaid user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.setting_Pro_layout).getVisibility());
    }
}
