/*
 * A Scroller that eases out with deceleration and forces every five-argument startScroll call to
 * run for a fixed 350 ms.
 */
package app.converter;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
   public FixedDurationScroller(Context context) {
      // The interpolator makes the motion start fast and slow down toward the end.
      super(context, new DecelerateInterpolator());
   }

   // ignores the requested duration and always scrolls for 350 ms
   @Override
   public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      super.startScroll(startX, startY, dx, dy, 350);
   }
}
