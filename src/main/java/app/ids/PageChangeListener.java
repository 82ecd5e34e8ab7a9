/*
 * Forwards each ViewPager page selection to MainActivity.onTabSelected with the activity and the
 * new page index; scroll events keep the empty defaults of SimpleOnPageChangeListener.
 */
package app.ids;

import com.lorrerio.currencyconverter.free.calculator.androidapps.MainActivity;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  public final MainActivity activity;

  @Override
  public void onPageSelected(int position) {
    MainActivity.onTabSelected(this.activity, position);
  }

  public PageChangeListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
}
