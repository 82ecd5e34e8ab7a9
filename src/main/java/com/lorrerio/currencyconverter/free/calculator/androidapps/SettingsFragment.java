/*
 * Settings screen of the converter, with rows for rating, sharing, the privacy policy, calculator
 * mode, the pro purchase and language. One onClick serves every row and tells them apart by
 * comparing the clicked view with the stored row fields. onAttach stores the context that each
 * later step uses. onViewCreated finds the rows, builds the rate dialog, reads the saved rating
 * flag, calculator mode, currency switch, premium flag and language index, and starts the billing
 * client. The rate dialog is shared with RateDialogClickListener and relabelled by onRatingChange,
 * calculator settings live in the Calculator_Mode preferences file, and a language pick stores the
 * choice and restarts the app.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import app.ads.PreferenceStore;
import app.converter.ConverterConstants;
import app.converter.LocaleManager;

import java.util.Locale;

public final class SettingsFragment extends Fragment implements View.OnClickListener, Parcelable, BillingProcessor.IBillingHandler,
        BaseRatingBar.OnRatingChangeListener {

    /**
     * Parcelable classes expose a public static CREATOR. This one rebuilds the three fields that
     * writeToParcel writes.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public Dialog languageDialog;
    /**
     * Rate dialog, last built in onViewCreated. RateDialogClickListener reads its confirm label
     * and cancels it, and onRatingChange and onClick use it without a null check, so it must be
     * set before any of them run.
     */
    public Dialog rateDialog;
    public BillingProcessor billingClient;
    /**
     * Set only by onBillingInitialized. While it is false, the pro row shows a toast instead of
     * starting a purchase.
     */
    public boolean billingInitialized;
    /**
     * Index checked in the language dialog. The stored value -1 means no language has been chosen
     * yet.
     */
    public Integer selectedLanguage;
    public Context myContext;
    public ConstraintLayout setting_Rateus_layout;
    public ConstraintLayout setting_shareApp_layout;
    public ConstraintLayout setting_privacy_policy_layout;
    public ConstraintLayout calculator_layout;
    public ConstraintLayout setting_Pro_layout;
    /**
     * The Calculator_Mode preferences file, assigned in onViewCreated. getIntFromPrefs and
     * saveIntToPrefs dereference it, so they work only after that assignment.
     */
    public SharedPreferences sharedPref;
    public TextView choose_theme_desc;
    public SwitchCompat currency_switchbtn;
    public ConstraintLayout cons;
    public ConstraintLayout locatization_layout;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Mode index: 0 basic, 1 scientific, 2 default. This matches the item order of the calculator
     * dialog and the cases in updateCalculatorModeText.
     */
    public Integer calculatorMode;
    /**
     * Starts at 3. It is written to a parcel and read back with the other two parcelled fields.
     */
    public int parcelledCount = 3;

    /**
     * Applies a language choice and restarts the app. It saves the list index under dl_language in
     * the package's default preferences and saves the language code through the app's
     * LocaleManager. It then relaunches Splashactivity in a fresh task and ends the process. For
     * example, picking the third list entry saves index 2 and languageCodes[2].
     */
    public static final void restartWithLanguage(SettingsFragment fragment, int indexToSave, String languageCodeToUse) {
        Dialog dialog = fragment.languageDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Context context = fragment.myContext;
        // the default shared preferences file of the app
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
        preferences.edit().putInt("dl_language", indexToSave).apply();
        LocaleManager localeManager = UnitConverterApp.localeManager;
        if (localeManager != null) {
            // commit writes synchronously, so the code is stored before System.exit below ends the
            // process.
            localeManager.preferences.edit().putString("language_key", languageCodeToUse).commit();
            localeManager.createLocalizedContext(fragment.myContext, languageCodeToUse);
        }
        Intent i = new Intent(fragment.myContext, Splashactivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(i);
        // Ends the current process right after the start request; nothing after this line runs.
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onAttach, so myContext is already set when this dialog is created. onViewCreated
     * later builds another rate dialog and replaces this one in rateDialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // The fragment is the star listener, so onRatingChange can restyle the dialog as the rating changes.
        rateDialog = ConverterConstants.Companion.createDialog(myContext, R.layout.rate_dialog, true);
        ((ScaleRatingBar) rateDialog.findViewById(R.id.rating_stars)).setOnRatingChangeListener(this);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        myContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Logs a Setting_screen event with an empty bundle each time the view is created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(myContext);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Setting_screen", bundle);
        SharedPreferences prefsForRating = myContext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // Retrieve value from SharedPreferences
        boolean rated = prefsForRating.getBoolean("ratingbar_status", false);
        //code for finding views and implementing ClickListeners
        setting_Rateus_layout = view.findViewById(R.id.setting_Rateus_layout);
        // Every row shares this fragment as its click listener, and onClick separates them by
        // identity against these fields.
        setting_Rateus_layout.setOnClickListener(this);
        currency_switchbtn = view.findViewById(R.id.currency_switchbtn);
        setting_shareApp_layout = view.findViewById(R.id.setting_shareApp_layout);
        setting_shareApp_layout.setOnClickListener(this);
        setting_privacy_policy_layout = view.findViewById(R.id.setting_privacy_policy_layout);
        setting_privacy_policy_layout.setOnClickListener(this);
        calculator_layout = view.findViewById(R.id.calculator_layout);
        calculator_layout.setOnClickListener(this);
        setting_Pro_layout = view.findViewById(R.id.setting_Pro_layout);
        setting_Pro_layout.setOnClickListener(this);
        locatization_layout = view.findViewById(R.id.locatization_layout);
        locatization_layout.setOnClickListener(this);
        cons = view.findViewById(R.id.cons);
        choose_theme_desc = view.findViewById(R.id.choose_theme_desc);

        // Create the dialog for rating
        rateDialog = ConverterConstants.Companion.createDialog(myContext, R.layout.rate_dialog, true);
        ((ScaleRatingBar) rateDialog.findViewById(R.id.rating_stars)).setOnRatingChangeListener(this);
        Dialog dialog = rateDialog;
        if (dialog != null) {
            // The confirm button's label, set by onRatingChange, decides where the click goes: FEEDBACK opens
            // a feedback email and any other label opens the store page.
            Button okButton = dialog.findViewById(R.id.yes_texts);
            if (okButton != null) {
                // This listener stays in place until the rate row is first clicked. At that point
                // onClick replaces it with RateDialogClickListener(0), which runs the same steps.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        SharedPreferences sharedPreferences = getMyContext().getSharedPreferences(
                                "MySharedPref",
                                Context.MODE_PRIVATE
                        );
                        Dialog shownDialog = rateDialog;
                        Button yesButton;
                        CharSequence text;
                        if (shownDialog != null && (yesButton = shownDialog.findViewById(R.id.yes_texts)) != null) {
                            text = yesButton.getText();
                        } else {
                            text = null;
                        }
                        // A missing button or a null label gives false, so the store page opens.
                        boolean isFeedbackSend = text != null && text.equals(getString(R.string.FEEDBACK));
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Marks the app as rated; the next onViewCreated then hides the rate row.
                        editor.putBoolean("ratingbar_status", true);
                        editor.apply();
                        if (isFeedbackSend) {
                            ConverterConstants.Companion.sendFeedbackEmail(getMyContext());
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            ConverterConstants.getPlayStoreUrl();
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps"));
                            startActivity(intent);
                        }
                        // Hides the row right away instead of waiting for the view to be rebuilt.
                        getRateUsLayout().setVisibility(View.GONE);
                        Dialog current = rateDialog;
                        if (current != null) {
                            current.cancel();
                        }
                    }
                });
            }
        }
        SharedPreferences calculatorModePrefs = myContext.getSharedPreferences(
                "Calculator_Mode",
                Context.MODE_PRIVATE
        );
        // Must be assigned before updateCalculatorModeText and the switch code below, which all
        // read sharedPref.
        sharedPref = calculatorModePrefs;

        updateCalculatorModeText();
        currency_switchbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores 1 for checked and 0 for unchecked under currency_switchbtn in the
                // Calculator_Mode file.
                if (isChecked)
                    saveIntToPrefs("currency_switchbtn", 1);
                else
                    saveIntToPrefs("currency_switchbtn", 0);
            }
        });

        // The value is an int boxed from getIntFromPrefs, which falls back to 1, so with nothing
        // saved the switch starts checked.
        Integer currencySwitch = getIntFromPrefs("currency_switchbtn");
        if (currencySwitch != null && currencySwitch == 1) {
            currency_switchbtn.setChecked(true);
        } else if (currencySwitch != null && currencySwitch == 0) {
            currency_switchbtn.setChecked(false);
        }

        // onBillingInitialized, called back through this handler, sets billingInitialized once
        // billing is ready.
        billingClient = new BillingProcessor(myContext, getResources().getString(R.string.in_app_key), this);
        billingClient.initialize();
        // Premium users never see the pro row or the cons view. onProductPurchased hides the same
        // two views right after a purchase.
        if (new PreferenceStore(myContext).getBoolean("is_premium")) {
            view.findViewById(R.id.setting_Pro_layout).setVisibility(View.GONE);
            view.findViewById(R.id.cons).setVisibility(View.GONE);
        }
        // rated comes from the ratingbar_status flag, which is written when the rate dialog's
        // confirm button is used.
        if (rated) {
            setting_Rateus_layout.setVisibility(View.GONE);
        } else
            setting_Rateus_layout.setVisibility(View.VISIBLE);

        //for localization
        int index = new PreferenceStore(myContext).getInt("dl_language");
        Log.d("nust", "checkedItem=" + index);
        int extractedIndex = index;
        // For -1, the device language is looked up in languageCodes, and 0 is used when nothing
        // matches. For example, if the device language equals languageCodes[4], the description
        // shows languageNames[4].
        if (index == -1) {
            // Each miss sets 0 and the first match breaks out, so the result is either the
            // matching index or 0. languageCodes needs at least as many entries as languageNames.
            for (int i = 0; i < ConverterConstants.languageNames.length; i++) {
                Log.d("nust", "ValueConverters.language.indices=" + Locale.getDefault().getLanguage());
                if (Locale.getDefault().getLanguage().equals(ConverterConstants.languageCodes[i])) {
                    Log.d("nust", " Locale.getDefault().language=" + i);
                    extractedIndex = i;
                    break;
                } else {
                    extractedIndex = 0;
                }
            }
        }

        TextView languageDescription = view.findViewById(R.id.locatization_layout_title_description);
        // A saved index is used as is, so it must lie within languageNames.
        languageDescription.setText(ConverterConstants.languageNames[extractedIndex]);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Log.d("billings", "onProductPurchased");
        new PreferenceStore(myContext).putBoolean("is_premium", true);
        setting_Pro_layout.setVisibility(View.GONE);
        cons.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.d("billings", "onPurchaseHistoryRestored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d("billings", "onBillingError");
    }

    @Override
    public void onBillingInitialized() {
        Log.d("billings", "onBillingInitialized");
        // Enables the purchase path in onClick for the pro row.
        billingInitialized = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        Log.d("ratingz", "rating" + rating + "rating");
        // Star ranges map to labels: (4,5] Great, (3,4] Good, (2,3] Normal, (1,2] Bad, (0,1]
        // Awfully. Above 3 the button reads RATEUSAPP and opens the store. At 3 or below it reads
        // FEEDBACK and sends an email. For example, 3.5 shows Good and leads to the store. A
        // rating of 0 or less changes nothing.
        if (rating <= 5.0F && rating > 4) {
            ((TextView) rateDialog.findViewById(R.id.emoji_text)).setText(getString(R.string.Great));
            ((ImageView) rateDialog.findViewById(R.id.emoji)).setImageResource(R.drawable.ic_great_top);
            ((Button) rateDialog.findViewById(R.id.yes_texts)).setText(getString(R.string.RATEUSAPP));
        } else if (rating <= 4.0F && rating > 3) {
            ((TextView) rateDialog.findViewById(R.id.emoji_text)).setText(getString(R.string.Good));
            ((ImageView) rateDialog.findViewById(R.id.emoji)).setImageResource(R.drawable.ic_good_top);
            ((Button) rateDialog.findViewById(R.id.yes_texts)).setText(getString(R.string.RATEUSAPP));
        } else if (rating <= 3.0F && rating > 2) {
            ((TextView) rateDialog.findViewById(R.id.emoji_text)).setText(getString(R.string.Normal));
            ((ImageView) rateDialog.findViewById(R.id.emoji)).setImageResource(R.drawable.ic_normal_top);
            ((Button) rateDialog.findViewById(R.id.yes_texts)).setText(getString(R.string.FEEDBACK));
        } else if (rating <= 2.0F && rating > 1) {
            ((TextView) rateDialog.findViewById(R.id.emoji_text)).setText(getString(R.string.Bad));
            ((ImageView) rateDialog.findViewById(R.id.emoji)).setImageResource(R.drawable.ic_bad_top);
            ((Button) rateDialog.findViewById(R.id.yes_texts)).setText(getString(R.string.FEEDBACK));
        } else if (rating <= 1.0F && rating > 0) {
            ((TextView) rateDialog.findViewById(R.id.emoji_text)).setText(getString(R.string.Awfully));
            ((ImageView) rateDialog.findViewById(R.id.emoji)).setImageResource(R.drawable.ic_awfully_top);
            ((Button) rateDialog.findViewById(R.id.yes_texts)).setText(getString(R.string.FEEDBACK));
        }
    }

    @Override
    public void onClick(View view) {
        // Matches by identity against the row fields set in onViewCreated. A view that matches
        // none of them does nothing.
        if (view == setting_Rateus_layout) {
            Dialog dialog = rateDialog;
            if (dialog != null) {
                Button yesButton = dialog.findViewById(R.id.yes_texts);
                if (yesButton != null) {
                    // Replaces the confirm listener set in onViewCreated, and does so again on
                    // each click of this row.
                    yesButton.setOnClickListener(new RateDialogClickListener(0, this));
                }
            }
            ((ScaleRatingBar) rateDialog.findViewById(R.id.rating_stars)).setVisibility(View.INVISIBLE);
            ((LottieAnimationView) rateDialog.findViewById(R.id.animation_view)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) rateDialog.findViewById(R.id.animation_view)).playAnimation();
            Dialog closeDialog = rateDialog;
            if (closeDialog != null) {
                ImageView closeButton = closeDialog.findViewById(R.id.close_button_rate_dialogs);
                if (closeButton != null) {
                    closeButton.setOnClickListener(new RateDialogClickListener(1, this));
                }
            }
            Dialog showDialog = rateDialog;
            // Calls show only when the dialog is not already on screen.
            if (showDialog != null && !showDialog.isShowing()) showDialog.show();

            // Posted to the current thread's looper. After 2500 ms it stops and hides the
            // animation and brings the stars back, set to 5, the top of the ranges handled in
            // onRatingChange.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            ((ScaleRatingBar) rateDialog.findViewById(R.id.rating_stars)).setVisibility(View.VISIBLE);
                            ((LottieAnimationView) rateDialog.findViewById(R.id.animation_view)).cancelAnimation();
                            ((LottieAnimationView) rateDialog.findViewById(R.id.animation_view)).setVisibility(View.GONE);
                            ((ScaleRatingBar) rateDialog.findViewById(R.id.rating_stars)).setRating(5.0F);
                        }
                    },
                    2500L
            ); // value in milliseconds
            ((TextView) rateDialog.findViewById(R.id.delete_txts)).setSelected(true);
        } else if (view == setting_shareApp_layout) {
            // Shares a plain-text message that holds the store link; the chooser lets the user
            // pick which app receives it.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Unit Converter");
            String shareMessage =
                    "\nTry the best Unit Converter app\n\n";
            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareMessage + "https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps" + "\n\n"
            );
            startActivity(Intent.createChooser(intent, "choose one"));
        } else if (view == setting_privacy_policy_layout) {
            // Opens the policy page through ConverterConstants.openCustomTab, using the attached
            // context.
            ConverterConstants.Companion.openCustomTab(
                    "https://www.freeprivacypolicy.com/privacy/view/c0fec96a69566197d109124734d51db6",
                    myContext
            );
        } else if (view == calculator_layout) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext, R.style.AlertDialogTheme);
            alertDialog.setTitle(getString(R.string.CalculatorMode));

            // The checked item is the saved mode, or 1 (scientific) when none is saved. Picking an
            // item only updates calculatorMode; nothing is stored until OK is pressed.
            alertDialog.setSingleChoiceItems(
                    new String[]{getString(R.string.BasicMode),
                            getString(R.string.ScientificMode),
                            getString(R.string.DefaultMode)}, /* Checked item */
                    getIntFromPrefs(
                            "Calculator_Mode"
                    ),
                    (dialogInterface, index) -> {
                        Log.d("nust", "clikcked_Item=" + index);
                        calculatorMode = index;
                    });
            alertDialog.setPositiveButton(
                    getString(R.string.Ok),
                    (dialogInterface, which) -> {
                        // For example, choosing ScientificMode sets calculatorMode to 1, OK stores
                        // 1, and the description then reads ScientificMode. Pressing OK with no
                        // new pick stores the mode that updateCalculatorModeText loaded.
                        saveIntToPrefs("Calculator_Mode", calculatorMode);
                        dialogInterface.cancel();
                        updateCalculatorModeText();
                    });
            alertDialog.setNegativeButton(getString(R.string.Cancel), (dialogInterface, which) -> dialogInterface.cancel());

            AlertDialog dialog = alertDialog.create();
            // A tap outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (view == setting_Pro_layout) {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("Pro_button_clicked", bundle);
            // Until onBillingInitialized has run, a purchase attempt only shows a toast.
            if (!billingInitialized) {
                Toast.makeText(myContext, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // myContext must be an Activity here. A failed cast or any other exception from
                // purchase shows the same toast as an uninitialized client.
                billingClient.purchase((Activity) myContext, "remove_ads");
            } catch (Exception e) {
                Toast.makeText(myContext, "Billing not initialized.", Toast.LENGTH_SHORT).show();
            }
        } else if (view == locatization_layout) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext, R.style.AlertDialogTheme);
            alertDialog.setTitle(getString(R.string.choose_language));

            // the default shared preferences file of the app
            SharedPreferences preferences = myContext.getSharedPreferences(myContext.getPackageName() + "_preferences",
                    Context.MODE_PRIVATE);
            // -1 when nothing is saved. In that case the index is resolved from the device
            // language, the same way as in onViewCreated.
            selectedLanguage = preferences.getInt("dl_language", -1);
            Log.d("selected_language", "selected_language=" + selectedLanguage);
            Log.d("nust", "checkedItem=" + selectedLanguage);
            if (null != selectedLanguage && selectedLanguage == -1) {
                for (int i = 0; i < ConverterConstants.languageNames.length; i++) {
                    Log.d("nust", "ValueConverters.language.indices=" + Locale.getDefault().getLanguage());
                    if (Locale.getDefault().getLanguage().equals(ConverterConstants.languageCodes[i])) {
                        selectedLanguage = i;
                        Log.d("nust", " Locale.getDefault().language=" + i);
                        break;
                    } else {
                        selectedLanguage = 0;
                    }
                }
            }

            // A pick applies at once, with no OK button. restartWithLanguage dismisses this dialog
            // and restarts the app.
            alertDialog.setSingleChoiceItems(ConverterConstants.languageNames, selectedLanguage, (dialogInterface, index) -> {
                Log.d("nust", "clikcked_Item=" + index);
                restartWithLanguage(this, index, ConverterConstants.languageCodes[index]);
            });
            // Kept in a field so that restartWithLanguage can dismiss it.
            languageDialog = alertDialog.create();
            if (languageDialog != null) {
                languageDialog.show();
            }
        }
    }

    public final Context getMyContext() {
        return myContext;
    }

    public final ConstraintLayout getRateUsLayout() {
        return setting_Rateus_layout;
    }

    public final int getIntFromPrefs(String prefsRef) {
        // Reads from the Calculator_Mode file; a missing key yields 1.
        return sharedPref.getInt(prefsRef, 1);
    }

    public final void updateCalculatorModeText() {
        // Reloads the saved mode into calculatorMode. Values outside 0 to 2 leave the description
        // text unchanged.
        calculatorMode = getIntFromPrefs("Calculator_Mode");
        switch (calculatorMode) {
            case 0:
                choose_theme_desc.setText(getString(R.string.BasicMode));
                break;
            case 1:
                choose_theme_desc.setText(getString(R.string.ScientificMode));
                break;
            case 2:
                choose_theme_desc.setText(getString(R.string.DefaultMode));
                break;
        }
    }

    public final void saveIntToPrefs(String prefsRef, int value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(prefsRef, value);
        // commit writes synchronously, so the value is stored when this method returns.
        editor.commit();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes billingInitialized, calculatorMode and parcelledCount in this order, and
        // createFromParcel must read them back in the same order.
        parcel.writeByte(billingInitialized ? (byte) 1 : (byte) 0);
        parcel.writeValue(calculatorMode);
        parcel.writeInt(parcelledCount);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            SettingsFragment fragment = new SettingsFragment();
            // A new fragment receives only the three parcelled fields; views, dialogs, context and
            // billing client stay unset.
            fragment.billingInitialized = parcel.readByte() != (byte) 0;
            Object value = parcel.readValue(int.class.getClassLoader());
            // Anything other than an Integer, such as a written null, leaves calculatorMode null.
            fragment.calculatorMode = value instanceof Integer ? (Integer) value : null;
            fragment.parcelledCount = parcel.readInt();
            return fragment;
        }

        @Override
        public Object[] newArray(int size) {
            return new SettingsFragment[size];
        }
    }
}
