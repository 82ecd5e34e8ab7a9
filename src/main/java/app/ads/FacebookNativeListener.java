/*
 * Drives a Facebook native ad slot from load to display, with AdMob as the second source.
 * onAdLoaded ignores events for any ad other than the one given at construction. It inflates a
 * layout from layoutRes and, when both the layout and the container exist, posts a
 * FacebookNativeDisplayTask that clears the container, fills the layout from the stored ad, adds
 * and shows it, and logs an impression. onError logs through the base class. It then starts
 * AdExtensions.NativeAds.loadAdMobNative when the priority is FACEBOOK_ADMOB; otherwise it runs
 * onFailed and hides and empties the container.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import app.ads.helper.AdExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import java.util.Objects;

public final class FacebookNativeListener extends FacebookNativeAdListener {
    public final Context context;
    public final NativeAd nativeAd;
    public final int layoutRes;
    public final FrameLayout container;
    public final Function1 onLoaded;
    public final ADUnitType unitType;
    public final Function1 onFallbackLoaded;
    public final Function0 onFailed;

    /**
     * onLoaded receives the Facebook ad, while onFallbackLoaded is only forwarded to the AdMob
     * loader, so the two sources report through separate callbacks.
     */
    public FacebookNativeListener(Context context, NativeAd nativeAd, int layoutRes, FrameLayout container, Function1 onLoaded, ADUnitType unitType, Function1 onFallbackLoaded, Function0 onFailed) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.layoutRes = layoutRes;
        this.container = container;
        this.onLoaded = onLoaded;
        this.unitType = unitType;
        this.onFallbackLoaded = onFallbackLoaded;
        this.onFailed = onFailed;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // Facebook comes first in this priority, so the fallback loader takes over
        if (this.unitType.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
            // The fallback is handed onFailed, so this listener does not call it on this path.
            AdExtensions.NativeAds.loadAdMobNative(this.context, this.container, this.layoutRes, this.unitType, this.onFallbackLoaded, null, this.onFailed);
            Timber.d("onError native FB " + Integer.valueOf(adError.getErrorCode()) + ' ' + adError.getErrorMessage());
            return;
        }
        Function0 callback = this.onFailed;
        if (callback != null) {
            callback.invoke();
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        FrameLayout frameLayout2 = this.container;
        if (frameLayout2 != null) {
            frameLayout2.removeAllViews();
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Only react to the ad this listener was created for
        if (!Objects.equals(this.nativeAd, ad)) {
            return;
        }
        NativeAdLayout adLayout = AdExtensions.NativeAds.inflateFacebookNativeView(this.context, this.layoutRes);
        if (adLayout != null) {
            FrameLayout frameLayout = this.container;
            if (frameLayout != null) {
                // The task runs later on the UI thread, so onLoaded below is invoked before the ad
                // is on screen.
                frameLayout.post(new FacebookNativeDisplayTask(adLayout, this));
            }
        }
        Function1 callback = this.onLoaded;
        if (callback != null) {
            callback.invoke(this.nativeAd);
        }
    }

    public static final class FacebookNativeDisplayTask implements Runnable {
        public final NativeAdLayout adLayout;
        public final FacebookNativeListener listener;

        public FacebookNativeDisplayTask(NativeAdLayout adLayout, FacebookNativeListener listener) {
            this.adLayout = adLayout;
            this.listener = listener;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The task reads the container through the listener; it is only posted when that
            // container was non-null.
            this.listener.container.removeAllViews();
            AdExtensions.NativeAds.populateFacebookNativeView(this.listener.nativeAd, this.adLayout);
            this.listener.container.addView(this.adLayout);
            this.listener.container.setVisibility(View.VISIBLE);
            AdExtensions.logAdEvent(this.listener.context, "ad_impr_native_FB");
        }
    }
}
