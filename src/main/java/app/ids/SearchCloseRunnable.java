package app.ids;

import android.widget.EditText;
import android.widget.ImageView;

import com.lorrerio.currencyconverter.free.calculator.androidapps.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCloseRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public SearchCloseRunnable(MainActivity mainActivity, int mode) {
        this.activity = mainActivity;
        this.mode = mode;
    }

    @Override
    public void run() {
        EditText editText = (EditText) this.activity.findCachedViewById(ResourceIds.search_boxes);
        Intrinsics.checkNotNullExpressionValue(editText, "search_boxes");
        // Back is pressed only when the search box is visible (0 is View.VISIBLE) and mode is 2.
        // Every other case just hides the cross button (8 is View.GONE).
        if (editText.getVisibility() != 0 || this.mode != 2) {
            ImageView imageView = (ImageView) this.activity.findCachedViewById(ResourceIds.cross_btn);
            Intrinsics.checkNotNullExpressionValue(imageView, "cross_btn");
            imageView.setVisibility(8);
            return;
        }
        this.activity.onBackPressed();
    }
}
