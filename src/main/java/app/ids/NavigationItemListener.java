/*
 * Maps bottom-navigation selections in MainActivity to pages of the vp_main_slider pager:
 * navigation_home to page 0, navigation_bookmark to page 1 and setting_screen to page 2. Before
 * any switch it closes a visible search box through the activity's onBackPressed. A non-null item
 * always returns true, which marks it as selected, even when its id matches none of the three and
 * the page stays the same.
 */
package app.ids;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrerio.currencyconverter.free.calculator.androidapps.MainActivity;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import com.lorrerio.currencyconverter.free.calculator.androidapps.utilities.SmartViewPager;


public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem != null) {
            MainActivity mainActivity = this.activity;
            EditText editText = (EditText) mainActivity.findCachedViewById(ResourceIds.search_boxes);
            // An open search box is closed through the back action before the page switches.
            if (editText.getVisibility() == View.VISIBLE) {
                mainActivity.onBackPressed();
            }
            // Example: a tap on navigation_bookmark fails the first test, skips the home and
            // settings checks and sets page 1.
            int itemId = menuItem.getItemId();
            // Bookmark is tested first, then home, then settings; any other id falls through with
            // no page change.
            if (itemId != R.id.navigation_bookmark) {
                if (itemId != R.id.navigation_home) {
                    if (itemId == R.id.setting_screen) {
                        SmartViewPager pager = (SmartViewPager) this.activity.findCachedViewById(ResourceIds.vp_main_slider);
                        pager.setCurrentItem(2);
                    }
                } else {
                    SmartViewPager pager = (SmartViewPager) this.activity.findCachedViewById(ResourceIds.vp_main_slider);
                    pager.setCurrentItem(0);
                }
            } else {
                SmartViewPager pager = (SmartViewPager) this.activity.findCachedViewById(ResourceIds.vp_main_slider);
                pager.setCurrentItem(1);
            }
            return true;
        }
        // A null item throws a NullPointerException.
        throw new NullPointerException();
    }
}
