/*
 * A ViewPager for the calculator pad that mirrors the selected page into a static field, so code
 * can read which pad is showing without holding the pager. Each constructor resets that field to 0
 * and registers an anonymous listener that copies every page selection into it. toggle moves
 * between the first two pages.
 */
package app.calc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The calculator's pad pager: page 0 holds the numbers and operators, page 1 the advanced
 * functions. currentPage follows the selected page for every pager of this kind.
 */
public class CalculatorPager extends ViewPager {

    /**
     * Static, so building a second pager or paging it overwrites the value that the first pager's
     * readers see.
     */
    public static int currentPage = 0;

    public CompassListener compassListener;

    /**
     * Told when the pad pages move; the calculator registers itself.
     */
    public interface CompassListener {
    }

    /**
     * An inner page listener (it needs its pager as enclosing instance).
     */
    public class SimpleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    }

    public CalculatorPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new pad opens on its first page.
        currentPage = 0;
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
    }

    public void setOnCompassListener(CompassListener listener) {
        compassListener = listener;
    }

    /**
     * Switches between the first and the second page.
     */
    public void toggle() {
        // Any page other than 0 goes back to 0. The page change fires onPageSelected, which
        // updates currentPage.
        setCurrentItem(getCurrentItem() == 0 ? 1 : 0);
    }
}
