/*
 * Launches the app, opens its settings page and checks what each row does: the rating dialog, the
 * share and privacy intents, the calculator-mode dialog, the currency switch, the language list
 * and the Pro row. Every test starts with open(), which fills the activity and fragment fields
 * that text() and rate() read, so those helpers only work after it. Choices persist in three
 * SharedPreferences files: "MySharedPref", "Calculator_Mode" and the package's default file. A
 * second open() in the same test rebuilds the page, which must then read those choices back. The
 * language test changes the JVM default Locale and needs SystemExitRunner to turn the app's
 * System.exit into a catchable SecurityException.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.willy.ratingbar.ScaleRatingBar;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.converter.ConverterConstants;

/** The settings page's jobs, each reached from the launcher: rate, share, privacy, calculator mode, currency switch, language, Pro. */
@RunWith(SystemExitRunner.class)
@Config(instrumentedPackages = "com.lorrerio.currencyconverter.free.calculator.androidapps.SettingsFragment")
public class SettingsFragmentTest {
    /**
     * Expected in two places: as the rate dialog's target when the rating is high enough, and
     * inside the shared text.
     */
    private static final String STORE =
            "https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps";
    /**
     * JUnit builds a new instance for each test, so this holds the locale as it stood before the
     * test body ran.
     */
    private final Locale startLocale = Locale.getDefault();
    private MainActivity activity;
    private SettingsFragment fragment;

    /**
     * Runs even when a test fails, so the Locale the language test sets does not leak into later
     * tests in the same JVM.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    /** Launcher → MainActivity → its Settings page. */
    private SettingsFragment open() {
        activity = AppStart.launch();
        // Overwrites both fields, so after a second open() in a test the helpers point at the new
        // page.
        fragment = AppStart.openSettings(activity);
        return fragment;
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** the app's default preferences file (PreferenceStore, LocaleManager, dl_language) */
    private SharedPreferences appPrefs() {
        // Android names the default preferences file after the package plus "_preferences";
        // dl_language, language_key and is_premium are kept there.
        return prefs(RuntimeEnvironment.getApplication().getPackageName() + "_preferences");
    }

    private String text(int id) {
        // Reads from the dialog the Rate row opened, so it throws if called before that tap.
        return ((TextView) fragment.rateDialog.findViewById(id)).getText().toString();
    }

    /**
     * Sets the star count and checks the dialog's three reactions: caption text, caption picture
     * and button label; for example, rate(4, ...) expects the RATEUSAPP label, while 3 stars or
     * fewer expect FEEDBACK.
     */
    private void rate(float stars, int emojiText, int picture, int label) {
        ((ScaleRatingBar) fragment.rateDialog.findViewById(R.id.rating_stars)).setRating(stars);
        assertEquals(activity.getString(emojiText), text(R.id.emoji_text));
        ImageView emoji = fragment.rateDialog.findViewById(R.id.emoji);
        // The picture is compared by the resource id Robolectric's shadow recorded for the
        // drawable, since drawable instances differ on each load.
        assertEquals(picture, shadowOf(emoji.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(label), text(R.id.yes_texts));
    }

    @Test
    public void rateDialog_starsPickLabel_buttonSendsFeedbackOrStore_andHidesRow() {
        open().setting_Rateus_layout.performClick();
        ScaleRatingBar stars = fragment.rateDialog.findViewById(R.id.rating_stars);
        assertTrue(fragment.rateDialog.isShowing());
        // The stars start hidden and appear only once the main looper's clock has moved 2.5 s, so
        // the reveal is a delayed post; without idleFor they stay invisible.
        assertEquals(View.INVISIBLE, stars.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, stars.getVisibility());
        // A fresh dialog starts at 5 stars with the Great caption.
        assertEquals(5f, stars.getRating(), 0f);
        assertEquals(activity.getString(R.string.Great), text(R.id.emoji_text));
        // The order 4, 3, 1, 2 changes the caption at every step and leaves 2 stars, so the next
        // tap takes the feedback branch.
        rate(4, R.string.Good, R.drawable.ic_good_top, R.string.RATEUSAPP);
        rate(3, R.string.Normal, R.drawable.ic_normal_top, R.string.FEEDBACK);
        rate(1, R.string.Awfully, R.drawable.ic_awfully_top, R.string.FEEDBACK);
        rate(2, R.string.Bad, R.drawable.ic_bad_top, R.string.FEEDBACK);

        // At 2 stars the button sends a mailto SENDTO intent, records ratingbar_status in
        // MySharedPref, hides the Rate row and closes the dialog.
        fragment.rateDialog.findViewById(R.id.yes_texts).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(prefs("MySharedPref").getBoolean("ratingbar_status", false));
        assertEquals(View.GONE, fragment.setting_Rateus_layout.getVisibility());
        assertFalse(fragment.rateDialog.isShowing());

        // The row is GONE, but performClick still runs its listener; the dialog comes back at its
        // 5-star start, so this time the button opens the store page.
        fragment.setting_Rateus_layout.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        fragment.rateDialog.findViewById(R.id.yes_texts).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        // a later visit no longer shows the Rate row
        assertEquals(View.GONE, open().setting_Rateus_layout.getVisibility());
    }

    @Test
    public void shareSendsChooserOfPlainText_privacyOpensPolicyPage() {
        open().setting_shareApp_layout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it offers in EXTRA_INTENT; that inner intent holds the
        // shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        fragment.setting_privacy_policy_layout.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.freeprivacypolicy.com/privacy/view/c0fec96a69566197d109124734d51db6",
                policy.getDataString());
    }

    @Test
    public void calculatorModeDialogOpensOnStoredMode_okStoresAndShowsIt() {
        // stored mode Default (2) while the currency switch is on (1)
        prefs("Calculator_Mode").edit().putInt("Calculator_Mode", 2).putInt("currency_switchbtn", 1).commit();
        // Opened after the preferences are written, so the page reads mode 2 on creation and shows
        // the DefaultMode description.
        open();
        assertEquals(activity.getString(R.string.DefaultMode), fragment.choose_theme_desc.getText().toString());

        fragment.calculator_layout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The single-choice list starts checked on the stored index.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK click posted before the stored value is read; pressing OK without a
        // new pick keeps 2.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, prefs("Calculator_Mode").getInt("Calculator_Mode", -1));

        fragment.calculator_layout.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Picking index 0 and pressing OK stores 0 and rewrites the description to BasicMode, so
        // index 0 is Basic and index 2 is Default.
        shadowOf(dialog.getListView()).performItemClick(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, prefs("Calculator_Mode").getInt("Calculator_Mode", -1));
        assertEquals(activity.getString(R.string.BasicMode), fragment.choose_theme_desc.getText().toString());
    }

    @Test
    public void currencySwitchStoresOneOrZero() {
        // The switch state is kept as an int, 1 or 0, in the Calculator_Mode file; with 0 stored,
        // the switch opens unchecked.
        prefs("Calculator_Mode").edit().putInt("currency_switchbtn", 0).commit();
        SwitchCompat currencySwitch = open().currency_switchbtn;
        assertFalse(currencySwitch.isChecked());
        // setChecked runs the change listener at once, so the stored value can be read without
        // idling the looper.
        currencySwitch.setChecked(true);
        assertEquals(1, prefs("Calculator_Mode").getInt("currency_switchbtn", -1));
        currencySwitch.setChecked(false);
        assertEquals(0, prefs("Calculator_Mode").getInt("currency_switchbtn", -1));
    }

    @Test
    public void languageListChecksStoredOne_choosingStoresAppliesAndRestartsIntoSplash() {
        SharedPreferences appPrefs = appPrefs();
        // dl_language is an index into ConverterConstants.languageNames; with 11 stored, the row
        // shows languageNames[11].
        appPrefs.edit().putInt("dl_language", 11).commit();
        open();
        TextView shown = activity.findViewById(R.id.locatization_layout_title_description);
        assertEquals(ConverterConstants.languageNames[11], shown.getText().toString());

        fragment.locatization_layout.performClick();
        ListView list = ((AlertDialog) fragment.languageDialog).getListView();
        assertEquals(ConverterConstants.languageNames.length, list.getCount());
        assertEquals(11, list.getCheckedItemPosition());
        // Choosing a language ends with System.exit(0), which SystemExitRunner turns into a
        // SecurityException; if no exit happens, fail() throws an AssertionError that this catch
        // does not swallow.
        try {
            shadowOf(list).performItemClick(1); // العربية
            fail("the app ends its process after choosing a language");
        } catch (SecurityException exit) {
            assertEquals("System.exit(0)", exit.getMessage());
        }
        // Everything the app wrote before exiting stays visible: index 1, the language code "ar",
        // the JVM default Locale and a restart intent.
        assertEquals(1, appPrefs.getInt("dl_language", -1));
        assertEquals("ar", appPrefs.getString("language_key", null));
        assertEquals("ar", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splashactivity.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so the restart intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // Resets the JVM Locale first, so any "ar" found in the splash screen's resources must
        // come from the stored language_key.
        Locale.setDefault(startLocale);
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class, restart).create().get();
        assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void proRowAsksBillingUnpaid_hiddenForPremium() {
        open().setting_Pro_layout.performClick();
        // With billing not initialized, tapping Pro only shows this toast.
        assertFalse(fragment.billingInitialized);
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());

        // A premium flag in the default preferences makes the rebuilt page hide both the Pro row
        // and the cons view.
        appPrefs().edit().putBoolean("is_premium", true).commit();
        open();
        assertEquals(View.GONE, fragment.setting_Pro_layout.getVisibility());
        assertEquals(View.GONE, fragment.cons.getVisibility());
    }
}
