package app.ids;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Unit_Calculator_Activity;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener;

import kotlin.jvm.internal.Intrinsics;

public final class DemandValuesListener implements GlideToVectorYouListener {
    public final Unit_Calculator_Activity activity;

    public DemandValuesListener(Unit_Calculator_Activity unit_Calculator_Activity) {
        this.activity = unit_Calculator_Activity;
    }

    @Override
    public void onResourceReady() {
        // Shows both demand-value images (0 is View.VISIBLE); nothing in this class hides them
        // again.
        PorterShapeImageView porterShapeImageView = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_demnad_values);
        Intrinsics.checkNotNullExpressionValue(porterShapeImageView, "img_demnad_values");
        porterShapeImageView.setVisibility(0);
        PorterShapeImageView porterShapeImageView2 = (PorterShapeImageView) this.activity.getCachedView(ResourceIds.img_demnad_value);
        Intrinsics.checkNotNullExpressionValue(porterShapeImageView2, "img_demnad_value");
        porterShapeImageView2.setVisibility(0);
    }

    /**
     * Left empty, so this callback changes no views.
     */
    @Override
    public void onLoadFailed() {
    }
}
