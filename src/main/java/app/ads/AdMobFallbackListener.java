/*
 * Handles AdMob load failures for a native ad slot. When the unit's priority is ADMOB_FACEBOOK, a
 * failure starts AdExtensions.NativeAds.loadFacebookNative with the same context, container,
 * layout and callbacks, passing null in one argument, and returns; reporting failure is then left
 * to that loader. With any other priority the failure is final: onFailed runs, then the container,
 * if present, is hidden and emptied. A closed ad is only logged, and onLoaded is never called
 * here, only forwarded.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;
import app.ads.helper.AdExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class AdMobFallbackListener extends com.google.android.gms.ads.AdListener {
    public final Context context;
    public final ADUnitType unitType;
    public final FrameLayout container;
    public final int layoutRes;
    public final Function1 onLoaded;
    public final Function0 onFailed;

    /**
     * unitType must not be null, since every failure reads its priority; container and both
     * callbacks are null-checked or only forwarded.
     */
    public AdMobFallbackListener(Context context, ADUnitType unitType, FrameLayout container, int layoutRes, Function1 onLoaded, Function0 onFailed) {
        this.context = context;
        this.unitType = unitType;
        this.container = container;
        this.layoutRes = layoutRes;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        Timber.d("onAdClosed ");
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
        Timber.d("onADFailed AM " + errorCode);
        // AdMob comes first in this priority, so the fallback loader takes over
        if (this.unitType.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
            AdExtensions.NativeAds.loadFacebookNative(this.context, this.container, this.layoutRes, this.unitType, this.onLoaded, null, this.onFailed);
            return;
        }
        // With no further source, the caller is notified first. Then the container is hidden and
        // emptied; it may be null.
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
}
