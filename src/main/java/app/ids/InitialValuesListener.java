package app.ids;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Unit_Calculator_Activity;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;

import kotlin.jvm.internal.Intrinsics;

public final class InitialValuesListener implements GlideToVectorYouListener {
    public final Unit_Calculator_Activity activity;

    public InitialValuesListener(Unit_Calculator_Activity unit_Calculator_Activity) {
        this.activity = unit_Calculator_Activity;
    }

    @Override
    public void onResourceReady() {
        // Shows both initial-value images (0 is View.VISIBLE); nothing in this class hides them
        // again.
        PorterShapeImageView porterShapeImageView = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_initial_value);
        Intrinsics.checkNotNullExpressionValue(porterShapeImageView, "img_initial_value");
        porterShapeImageView.setVisibility(0);
        PorterShapeImageView porterShapeImageView2 = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_initial_values);
        Intrinsics.checkNotNullExpressionValue(porterShapeImageView2, "img_initial_values");
        porterShapeImageView2.setVisibility(0);
    }

    /**
     * Left empty, so this callback changes no views.
     */
    @Override
    public void onLoadFailed() {
    }
}
