package app.ads;

import android.view.ViewGroup;

import com.dev.bytes.adsmanager.AdsPriority;
import com.dev.bytes.adsmanager.BannerADUnit;
import app.ads.helper.AdExtensions;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * Callbacks for one AdMob banner unit. On success the container is shown and onLoaded, which may
 * be null, is run.
 */
public final class AdMobBannerListener extends com.google.android.gms.ads.AdListener {
    public final ViewGroup container;
    public final Function0 onLoaded;
    public final BannerADUnit bannerUnit;

    public AdMobBannerListener(ViewGroup viewGroup, Function0 function0, BannerADUnit bannerADUnit) {
        this.container = viewGroup;
        this.onLoaded = function0;
        this.bannerUnit = bannerADUnit;
    }

    /**
     * On failure under any priority other than ADMOB_FACEBOOK, the container is left unchanged and
     * onLoaded is never called.
     */
    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i2) {
        Timber.d("onFailed AM Banner errorCode " + i2);
        // AdMob comes first in this priority, so the fallback loader takes over
        if (this.bannerUnit.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
            AdExtensions.loadFacebookBanner(this.container, this.bannerUnit, this.onLoaded);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // The container is made visible before the callback, so onLoaded finds the banner already
        // shown.
        this.container.setVisibility(0);
        Function0 function0 = this.onLoaded;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
