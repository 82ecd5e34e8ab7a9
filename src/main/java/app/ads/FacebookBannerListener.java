package app.ads;

import android.view.ViewGroup;

import com.dev.bytes.adsmanager.AdsPriority;
import com.dev.bytes.adsmanager.BannerADUnit;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Facebook counterpart of AdMobBannerListener. The constructor takes the unit before the callback,
 * the reverse of the AdMob listener.
 */
public final class FacebookBannerListener extends FacebookAdListener {
    public final ViewGroup container;
    public final BannerADUnit bannerUnit;
    public final k.p.b.a onLoaded;

    public FacebookBannerListener(ViewGroup viewGroup, BannerADUnit bannerADUnit, k.p.b.a function0) {
        this.container = viewGroup;
        this.bannerUnit = bannerADUnit;
        this.onLoaded = function0;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Unlike the AdMob listener, onLoaded runs before the container is made visible.
        k.p.b.a function0 = this.onLoaded;
        if (function0 != null) {
            function0.invoke();
        }
        this.container.setVisibility(0);
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        // adError is read without a null check, so it must be non-null. Under other priorities the
        // container is left unchanged.
        p.a.a.a("onError fb Banner " + adError.getErrorMessage() + ' ' + Integer.valueOf(adError.getErrorCode()));
        // Facebook comes first in this priority, so the fallback loader takes over
        if (this.bannerUnit.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
            e.b.k.k_2.i_2.N0(this.container, this.bannerUnit, this.onLoaded);
        }
    }
}
