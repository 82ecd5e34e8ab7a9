package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.app.Dialog;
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
    public final Object target;

    public RateDialogClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * target must be a SettingsFragment, or the cast below throws ClassCastException.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        boolean z = false;
        if (i != 0) {
            if (i == 1) {
                Dialog dialog = ((SettingsFragment) this.target).rateDialog;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            }
            // Any actionId other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        SharedPreferences sharedPreferences = settingsFragment.getMyContext().getSharedPreferences("MySharedPref", 0);
        Dialog dialog2 = settingsFragment.rateDialog;
        CharSequence text = null;
        if (dialog2 != null) {
            Button button = dialog2.findViewById(R.id.yes_texts);
            if (button != null) {
                text = button.getText();
            }
        }
        // The button label set by the rating bar chooses feedback email or store page.
        if (text != null && text.equals(settingsFragment.getString(R.string.FEEDBACK))) {
            z = true;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Marks rating as done before navigating, which hides the Rate us row on later visits.
        edit.putBoolean("ratingbar_status", true);
        edit.apply();
        if (z) {
            ConverterConstants.Companion.sendFeedbackEmail(settingsFragment.getMyContext());
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps"));
            settingsFragment.startActivity(intent);
        }
        settingsFragment.getRateUsLayout().setVisibility(View.GONE);
        Dialog dialog3 = settingsFragment.rateDialog;
        if (dialog3 != null) {
            dialog3.cancel();
        }
    }
}
