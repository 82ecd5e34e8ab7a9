/*
 * Receives a loaded AdMob unified native ad and shows it in a container. The load callback
 * inflates a view from layoutRes and, when both that view and the container exist, posts a
 * NativeAdDisplayTask to the container. onLoaded runs at once with the ad, before the task has
 * shown it. The task later clears the container, fills the view from the ad, adds it, makes the
 * container visible and logs an impression event.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import app.ads.helper.AdExtensions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import kotlin.jvm.functions.Function1;

public final class AdMobNativeLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Context context;
    public final int layoutRes;
    public final FrameLayout container;
    public final Function1 onLoaded;

    public AdMobNativeLoader(Context context, int layoutRes, FrameLayout container, Function1 onLoaded) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.container = container;
        this.onLoaded = onLoaded;
    }

    @Override // UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = AdExtensions.NativeAds.inflateAdMobNativeView(this.context, this.layoutRes);
        if (adView != null && this.container != null) {
            // Posting moves the view changes onto the UI thread's queue, so they happen after this
            // callback returns, whatever thread the SDK calls from.
            this.container.post(new NativeAdDisplayTask(adView, this, nativeAd));
        }
        Function1 callback = this.onLoaded;
        if (callback != null) {
            callback.invoke(nativeAd);
        }
    }

    public static final class NativeAdDisplayTask implements Runnable {
        public final UnifiedNativeAdView adView;
        public final AdMobNativeLoader loader;
        public final UnifiedNativeAd nativeAd;

        public NativeAdDisplayTask(UnifiedNativeAdView adView, AdMobNativeLoader loader, UnifiedNativeAd nativeAd) {
            this.adView = adView;
            this.loader = loader;
            this.nativeAd = nativeAd;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Clearing first keeps only one ad view in the container when loads repeat.
            this.loader.container.removeAllViews();
            AdExtensions.NativeAds.populateAdMobNativeView(this.nativeAd, this.adView);
            this.loader.container.addView(this.adView);
            this.loader.container.setVisibility(View.VISIBLE);
            AdExtensions.logAdEvent(this.loader.context, "ad_impr_native_AM");
        }
    }
}
