// Stand-in for the ads manager's helper functions (app.ads.helper.AdExtensions, not served by Maven Central).
// They hand the requests to the ad SDK stand-ins with the app's own listeners (app.ads.*). The SDK
// stand-ins load nothing and report no fill, so the listeners' fallback and failure paths run and the
// ad frames stay hidden.
package app.ads.helper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdMobBannerListener
import app.ads.AdMobFallbackListener
import app.ads.AdMobNativeLoader
import app.ads.AdType
import app.ads.FacebookBannerListener
import app.ads.FacebookNativeListener
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.ADUnitType
import com.dev.bytes.adsmanager.AdsPriority
import com.dev.bytes.adsmanager.BannerADUnit
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics

object AdExtensions {

    /** Banner into container: the unit's first network, then its fallback. */
    @JvmStatic
    fun loadBannerAd(container: ViewGroup?, type: AdType, onLoaded: () -> Unit) {
        if (container == null) return
        val unit = BannerADUnit(AdsPriority.ADMOB_FACEBOOK)
        if (unit.priority == AdsPriority.ADMOB_FACEBOOK) loadAdMobBanner(container, unit, onLoaded)
        else loadFacebookBanner(container, unit, onLoaded)
    }

    /** AdMob banner. */
    @JvmStatic
    fun loadAdMobBanner(container: ViewGroup, unit: BannerADUnit, onLoaded: (() -> Unit)?) {
        val adView = AdView(container.context)
        adView.setAdListener(AdMobBannerListener(container, onLoaded, unit))
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Facebook banner. */
    @JvmStatic
    fun loadFacebookBanner(container: ViewGroup, unit: BannerADUnit, onLoaded: (() -> Unit)?) {
        val adView = com.facebook.ads.AdView(container.context)
        adView.setAdListener(FacebookBannerListener(container, unit, onLoaded))
        adView.loadAd()
    }

    /** Analytics event of the ads code. */
    @JvmStatic
    @JvmOverloads
    fun logAdEvent(context: Context, event: String, value: String? = null) {
        val bundle = Bundle()
        if (value != null) bundle.putString("value", value)
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }

    object NativeAds {

        /** Native ad into frame: the placement's first network, then its fallback. */
        @JvmStatic
        @JvmOverloads
        fun loadNativeAd(
            context: Context?,
            frame: FrameLayout?,
            layoutRes: Int,
            placement: ADUnitPlacements,
            showWhenLoaded: Boolean,
            onLoadedAdMob: ((UnifiedNativeAd) -> Unit)? = null,
            onLoadedFacebook: ((NativeAd) -> Unit)? = null,
            onFailed: (() -> Unit)? = null,
            onClosed: (() -> Unit)? = null
        ) {
            if (context == null) return
            val unitType = placement.unitType
            if (unitType.priority == AdsPriority.ADMOB_FACEBOOK) {
                loadAdMobNative(context, frame, layoutRes, unitType, onLoadedAdMob, onLoadedFacebook, onFailed)
            } else {
                loadFacebookNative(context, frame, layoutRes, unitType, onLoadedAdMob, onLoadedFacebook, onFailed)
            }
        }

        /** AdMob native ad. */
        @JvmStatic
        fun loadAdMobNative(
            context: Context, frame: FrameLayout?, layoutRes: Int, unitType: ADUnitType,
            onLoadedAdMob: ((UnifiedNativeAd) -> Unit)?, onLoadedFacebook: ((NativeAd) -> Unit)?, onFailed: (() -> Unit)?
        ) {
            AdLoader.Builder(context)
                .forUnifiedNativeAd(AdMobNativeLoader(context, layoutRes, frame, onLoadedAdMob))
                .withAdListener(AdMobFallbackListener(context, unitType, frame, layoutRes, onLoadedAdMob, onFailed))
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        /** Facebook native ad. */
        @JvmStatic
        fun loadFacebookNative(
            context: Context, frame: FrameLayout?, layoutRes: Int, unitType: ADUnitType,
            onLoadedAdMob: ((UnifiedNativeAd) -> Unit)?, onLoadedFacebook: ((NativeAd) -> Unit)?, onFailed: (() -> Unit)?
        ) {
            val nativeAd = NativeAd(context)
            nativeAd.setAdListener(
                FacebookNativeListener(context, nativeAd, layoutRes, frame, onLoadedFacebook, unitType, onLoadedAdMob, onFailed)
            )
            nativeAd.loadAd()
        }

        /** Inflates the AdMob native ad view; null when the layout's root is not one. */
        @JvmStatic
        fun inflateAdMobNativeView(context: Context, layoutRes: Int): UnifiedNativeAdView? =
            LayoutInflater.from(context).inflate(layoutRes, null) as? UnifiedNativeAdView

        /** Inflates the Facebook native ad layout. */
        @JvmStatic
        fun inflateFacebookNativeView(context: Context, layoutRes: Int): NativeAdLayout? {
            val adLayout = NativeAdLayout(context)
            LayoutInflater.from(context).inflate(layoutRes, adLayout, true)
            return adLayout
        }

        /** Binds an AdMob native ad to its view. */
        @JvmStatic
        fun populateAdMobNativeView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
            adView.setNativeAd(nativeAd)
        }

        /** Binds a Facebook native ad to its layout; the stand-in SDK has nothing to bind. */
        @JvmStatic
        fun populateFacebookNativeView(nativeAd: NativeAd, adLayout: NativeAdLayout) {
        }
    }
}
