/*
 * Handles a Facebook banner load on a given container. On load it runs the optional callback and
 * then shows the container. On error it logs the message and code and, only when the unit's
 * priority is FACEBOOK_ADMOB, passes the container, unit and callback to
 * AdExtensions.loadAdMobBanner. Clicks and impressions keep the empty handling inherited from
 * FacebookAdListener.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.dev.bytes.adsmanager.AdsPriority;
import com.dev.bytes.adsmanager.BannerADUnit;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import app.ads.helper.AdExtensions;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class FacebookBannerListener extends FacebookAdListener {
    public final ViewGroup container;
    public final BannerADUnit bannerUnit;
    public final Function0 onLoaded;

    public FacebookBannerListener(ViewGroup container, BannerADUnit bannerUnit, Function0 onLoaded) {
        this.container = container;
        this.bannerUnit = bannerUnit;
        this.onLoaded = onLoaded;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        Function0 callback = this.onLoaded;
        if (callback != null) {
            callback.invoke();
        }
        // Unlike the AdMob banner listener, the callback runs before the container is made
        // visible.
        this.container.setVisibility(View.VISIBLE);
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        Timber.d("onError fb Banner " + adError.getErrorMessage() + ' ' + Integer.valueOf(adError.getErrorCode()));
        // Facebook comes first in this priority, so the fallback loader takes over
        if (this.bannerUnit.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
            AdExtensions.loadAdMobBanner(this.container, this.bannerUnit, this.onLoaded);
        }
    }
}
