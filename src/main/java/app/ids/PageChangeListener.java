package app.ids;

import com.lorrerio.currencyconverter.free.calculator.androidapps.MainActivity;

import e.z.a.b;

public final class PageChangeListener extends b.n_2 {
  public final MainActivity activity;

  @Override
  public void c(int i) {
    // Forwards each selected page index unchanged to the activity's tab handler.
    MainActivity.onTabSelected(this.activity, i);
  }

  public PageChangeListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
}
