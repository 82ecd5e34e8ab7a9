/*
 * Splash-screen countdown for the skip label. Each tick writes the localized skip text followed by
 * the whole seconds left, and finishing cancels whatever timer the activity holds in skipTimer.
 */
package app.ids;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Splashactivity;

public final class SkipCountDownTimer extends CountDownTimer {
  public final Splashactivity activity;

  @Override
  public void onFinish() {
    // The timer is read from the activity field, which may be null, so the cancel is guarded.
    CountDownTimer skipTimer = this.activity.skipTimer;
    if (skipTimer != null) {
      skipTimer.cancel();
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 2999 ms left shows 2 and the last ticks under one second show
    // 0.
    String secondsLeft = String.valueOf(millisUntilFinished / 1000);
    TextView textView = (TextView) this.activity.findViewCached(ResourceIds.skip_textview);
    textView.setText(this.activity.getString(R.string.__Skip) + " " + secondsLeft);
  }

  public SkipCountDownTimer(Splashactivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }
}
