/*
 * Shows the two demand-value images of Unit_Calculator_Activity once GlideToVectorYou reports an
 * image resource ready; a failed load leaves both images as they were.
 */
package app.ids;

import android.view.View;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Unit_Calculator_Activity;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;


public final class DemandValuesListener implements GlideToVectorYouListener {
    /**
     * The activity's view cache supplies both images each time the callback fires.
     */
    public final Unit_Calculator_Activity activity;

    public DemandValuesListener(Unit_Calculator_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady() {
        // Shows both demand-value images; nothing in this class hides them again.
        PorterShapeImageView demandValuesImage = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_demnad_values);
        demandValuesImage.setVisibility(View.VISIBLE);
        // Both lookups cast to PorterShapeImageView, so each cached id must resolve to that view
        // type.
        PorterShapeImageView demandValueImage = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_demnad_value);
        demandValueImage.setVisibility(View.VISIBLE);
    }

    /**
     * Empty: on a failed load the images keep whatever visibility they already had.
     */
    @Override
    public void onLoadFailed() {
    }
}
