/*
 * Handles the two buttons of the settings rate dialog, chosen by actionId: 0 for the confirm
 * button and 1 for the close button. target is the SettingsFragment that owns the dialog. The
 * confirm path reads the button label that SettingsFragment.onRatingChange set and records in
 * preferences that the user has rated. It then sends a feedback email or opens the store page,
 * hides the rate row and closes the dialog.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import app.converter.ConverterConstants;

/**
 * Click handler of the rate dialog: 0 handles the confirm button, 1 closes the dialog.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Both actions cast this to SettingsFragment, so it must be that fragment.
     */
    public final Object target;

    public RateDialogClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        boolean isFeedback = false;
        if (action != 0) {
            if (action == 1) {
                Dialog dialog = ((SettingsFragment) this.target).rateDialog;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            }
            // Any actionId other than 0 or 1 ends here with a NullPointerException.
            throw new NullPointerException();
        }
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        // This is the same file and key that SettingsFragment.onViewCreated reads at startup. Once
        // the key is true, the rate row stays hidden on later visits.
        SharedPreferences sharedPreferences = settingsFragment.getMyContext().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        Dialog rateDialog = settingsFragment.rateDialog;
        CharSequence text = null;
        if (rateDialog != null) {
            Button button = rateDialog.findViewById(R.id.yes_texts);
            if (button != null) {
                text = button.getText();
            }
        }
        // A null label, for example when no button is found, counts as not feedback and leads to
        // the store page.
        if (text != null && text.equals(settingsFragment.getString(R.string.FEEDBACK))) {
            isFeedback = true;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ratingbar_status", true);
        editor.apply();
        if (isFeedback) {
            ConverterConstants.Companion.sendFeedbackEmail(settingsFragment.getMyContext());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps"));
            settingsFragment.startActivity(intent);
        }
        // Hides the row at once, before the view is rebuilt.
        settingsFragment.getRateUsLayout().setVisibility(View.GONE);
        Dialog shownDialog = settingsFragment.rateDialog;
        if (shownDialog != null) {
            shownDialog.cancel();
        }
    }
}
