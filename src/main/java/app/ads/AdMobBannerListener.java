/*
 * Listens for an AdMob banner load on a given container. On success it shows the container and
 * then runs the optional callback. On failure it logs the error code and, only when the unit's
 * priority is ADMOB_FACEBOOK, passes the same container, unit and callback to
 * AdExtensions.loadFacebookBanner, so the second attempt reports through that same callback.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.dev.bytes.adsmanager.AdsPriority;
import com.dev.bytes.adsmanager.BannerADUnit;
import app.ads.helper.AdExtensions;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class AdMobBannerListener extends com.google.android.gms.ads.AdListener {
    public final ViewGroup container;
    public final Function0 onLoaded;
    public final BannerADUnit bannerUnit;

    public AdMobBannerListener(ViewGroup container, Function0 onLoaded, BannerADUnit bannerUnit) {
        this.container = container;
        this.onLoaded = onLoaded;
        this.bannerUnit = bannerUnit;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
        Timber.d("onFailed AM Banner errorCode " + errorCode);
        // AdMob comes first in this priority, so the fallback loader takes over
        if (this.bannerUnit.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
            AdExtensions.loadFacebookBanner(this.container, this.bannerUnit, this.onLoaded);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // Visibility is set before the callback runs, so the callback sees the container already
        // shown.
        this.container.setVisibility(View.VISIBLE);
        Function0 callback = this.onLoaded;
        if (callback != null) {
            callback.invoke();
        }
    }
}
