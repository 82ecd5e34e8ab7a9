package app.ids;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorrerio.currencyconverter.free.calculator.androidapps.MainActivity;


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
        // Back is pressed only when the search box is visible and mode is 2. Every other case just
        // hides the cross button.
        if (editText.getVisibility() != View.VISIBLE || this.mode != 2) {
            ImageView imageView = (ImageView) this.activity.findCachedViewById(ResourceIds.cross_btn);
            imageView.setVisibility(View.GONE);
            return;
        }
        this.activity.onBackPressed();
    }
}
