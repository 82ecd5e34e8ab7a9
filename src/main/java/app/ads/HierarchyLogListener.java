package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import timber.log.Timber;

/**
 * For each added child, ImageViews get adjusted bounds and center-crop scaling, then the parent
 * and child classes are logged.
 */
public final class HierarchyLogListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View view, View view2) {
        // A null child fails instanceof and is only logged, as "null".
        if (view2 instanceof ImageView) {
            ImageView imageView = (ImageView) view2;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String message = "parent " + (view != null ? view.getClass() : null) + " child " + (view2 != null ? view2.getClass() : null);
        // Pass the message to every planted log tree
        Timber.d(message);
    }

    @Override
    public void onChildViewRemoved(View view, View view2) {
    }
}
