package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Load and error handling for one Facebook native ad. onLoaded is used on success.
 * onFallbackLoaded and onFailed are handed on when AdMob is tried next.
 */
public final class FacebookNativeListener extends FacebookNativeAdListener {
    public final Context context;
    public final NativeAd nativeAd;
    public final int layoutRes;
    public final FrameLayout container;
    public final k.p.b.l_2 onLoaded;
    public final ADUnitType unitType;
    public final k.p.b.l_2 onFallbackLoaded;
    public final k.p.b.a onFailed;

    public FacebookNativeListener(Context context, NativeAd nativeAd, int i2, FrameLayout frameLayout, k.p.b.l_2 function1, ADUnitType aDUnitType, k.p.b.l_2 function12, k.p.b.a function0) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.layoutRes = i2;
        this.container = frameLayout;
        this.onLoaded = function1;
        this.unitType = aDUnitType;
        this.onFallbackLoaded = function12;
        this.onFailed = function0;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        // super tolerates a null adError, but the log in the handover branch reads it unchecked.
        super.onError(ad, adError);
        // Facebook comes first in this priority, so the fallback loader takes over
        if (this.unitType.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
            // onFailed is passed on, not called, and the container keeps its current content in
            // this branch.
            e.b.k.k_2.i_2.R0(this.context, this.container, this.layoutRes, this.unitType, this.onFallbackLoaded, null, this.onFailed);
            // Logged only after the handover has been started.
            p.a.a.a("onError native FB " + Integer.valueOf(adError.getErrorCode()) + ' ' + adError.getErrorMessage());
            return;
        }
        // With no further source, the caller is notified first. Then the container is hidden
        // (View.GONE) and emptied; it may be null.
        k.p.b.a function0 = this.onFailed;
        if (function0 != null) {
            function0.invoke();
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        FrameLayout frameLayout2 = this.container;
        if (frameLayout2 != null) {
            frameLayout2.removeAllViews();
        }
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Only react to the ad this listener was created for
        if (!k.p.c.h_2.a(this.nativeAd, ad)) {
            return;
        }
        // If inflation returns null or the container is null, display is skipped, but onLoaded
        // still receives the ad.
        NativeAdLayout adLayout = e.b.k.k_2.i_2.B0(this.context, this.layoutRes);
        if (adLayout != null) {
            FrameLayout frameLayout = this.container;
            if (frameLayout != null) {
                // Posted to the container's queue, so onLoaded below runs before the ad is
                // attached.
                frameLayout.post(new FacebookNativeDisplayTask(adLayout, this));
            }
        }
        k.p.b.l_2 function1 = this.onLoaded;
        if (function1 != null) {
            function1.c(this.nativeAd);
        }
    }

    public static final class FacebookNativeDisplayTask implements Runnable {
        public final NativeAdLayout adLayout;
        public final FacebookNativeListener listener;

        public FacebookNativeDisplayTask(NativeAdLayout nativeAdLayout, FacebookNativeListener facebookNativeListener) {
            this.adLayout = nativeAdLayout;
            this.listener = facebookNativeListener;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Clearing first keeps at most one ad layout in the container when loads repeat.
            this.listener.container.removeAllViews();
            e.b.k.k_2.i_2.m1(this.listener.nativeAd, this.adLayout);
            this.listener.container.addView(this.adLayout);
            this.listener.container.setVisibility(0);
            e.b.k.k_2.i_2.V0(this.listener.context, "ad_impr_native_FB");
        }
    }
}
