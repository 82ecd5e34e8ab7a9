package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Takes a loaded native ad, inflates layoutRes and shows it in container. Container and onLoaded
 * may be null.
 */
public final class AdMobNativeLoader implements f.h.b.b.a.u.j_2.a {
    public final Context context;
    public final int layoutRes;
    public final FrameLayout container;
    public final k.p.b.l_2 onLoaded;

    public AdMobNativeLoader(Context context, int i2, FrameLayout frameLayout, k.p.b.l_2 function1) {
        this.context = context;
        this.layoutRes = i2;
        this.container = frameLayout;
        this.onLoaded = function1;
    }

    @Override // f.h.b.b.a.u.j_2.a
    public final void a(f.h.b.b.a.u.j_2 nativeAd) {
        // If inflation returns null or there is no container, nothing is shown, but onLoaded still
        // receives the ad.
        f.h.b.b.a.u.k_2 adView = e.b.k.k_2.i_2.C0(this.context, this.layoutRes);
        if (adView != null && this.container != null) {
            // Display is posted to the container's queue, so onLoaded below runs before the ad is
            // on screen.
            this.container.post(new NativeAdDisplayTask(adView, this, nativeAd));
        }
        k.p.b.l_2 function1 = this.onLoaded;
        if (function1 != null) {
            function1.c(nativeAd);
        }
    }

    public static final class NativeAdDisplayTask implements Runnable {
        public final f.h.b.b.a.u.k_2 adView;
        public final AdMobNativeLoader loader;
        public final f.h.b.b.a.u.j_2 nativeAd;

        public NativeAdDisplayTask(f.h.b.b.a.u.k_2 adView, AdMobNativeLoader adMobNativeLoader, f.h.b.b.a.u.j_2 nativeAd) {
            this.adView = adView;
            this.loader = adMobNativeLoader;
            this.nativeAd = nativeAd;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Clearing first means a repeated load replaces the previous ad view instead of
            // stacking a second one.
            this.loader.container.removeAllViews();
            e.b.k.k_2.i_2.n1(this.nativeAd, this.adView);
            this.loader.container.addView(this.adView);
            this.loader.container.setVisibility(0);
            e.b.k.k_2.i_2.V0(this.loader.context, "ad_impr_native_AM");
        }
    }
}
