/*
 * Shows the two initial-value images of Unit_Calculator_Activity once GlideToVectorYou reports an
 * image resource ready; a failed load leaves both images as they were.
 */
package app.ids;

import android.view.View;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Unit_Calculator_Activity;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;


public final class InitialValuesListener implements GlideToVectorYouListener {
    /**
     * The activity's view cache supplies both images each time the callback fires.
     */
    public final Unit_Calculator_Activity activity;

    public InitialValuesListener(Unit_Calculator_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady() {
        // Shows both initial-value images; nothing in this class hides them again.
        PorterShapeImageView initialValueImage = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_initial_value);
        initialValueImage.setVisibility(View.VISIBLE);
        // Both lookups cast to PorterShapeImageView, so each cached id must resolve to that view
        // type.
        PorterShapeImageView initialValuesImage = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_initial_values);
        initialValuesImage.setVisibility(View.VISIBLE);
    }

    /**
     * Empty: on a failed load the images keep whatever visibility they already had.
     */
    @Override
    public void onLoadFailed() {
    }
}
