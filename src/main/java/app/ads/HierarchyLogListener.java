/*
 * Watches a ViewGroup's children. Each ImageView that is added gets adjustViewBounds turned on and
 * CENTER_CROP scaling, and every addition is logged with the parent and child classes. Removals
 * are ignored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import timber.log.Timber;

public final class HierarchyLogListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A null parent or child prints as null rather than throwing.
        String message = "parent " + (parent != null ? parent.getClass() : null) + " child " + (child != null ? child.getClass() : null);
        // Pass the message to every planted log tree
        Timber.d(message);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
