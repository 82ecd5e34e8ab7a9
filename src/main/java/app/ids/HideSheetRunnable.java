/*
 * Collapses FinanceCategoryActivity's bottom sheet when its entity_name text is empty at the
 * moment the runnable runs; any text, or a null behavior, leaves the sheet unchanged.
 */
package app.ids;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorrerio.currencyconverter.free.calculator.androidapps.FinanceCategoryActivity;


public final class HideSheetRunnable implements Runnable {
  public final FinanceCategoryActivity.EntityNameListener owner;

  @Override
  public void run() {
    TextView textView = (TextView) this.owner.activity.findViewById(ResourceIds.entity_name);
    CharSequence text = textView.getText();
    // The text is read when run() executes, not when the runnable was created.
    if (text.length() == 0) {
      BottomSheetBehavior<View> behavior = this.owner.activity.getBehavior();
      if (behavior != null) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    }
  }

  public HideSheetRunnable(FinanceCategoryActivity.EntityNameListener owner) {
    this.owner = owner;
  }
}
