package app.ads;

import android.view.ViewGroup;

import com.dev.bytes.adsmanager.AdsPriority;
import com.dev.bytes.adsmanager.BannerADUnit;

/**
 * Callbacks for one AdMob banner unit. On success the container is shown and onLoaded, which may
 * be null, is run.
 */
public final class AdMobBannerListener extends f.h.b.b.a.c {
    public final ViewGroup container;
    public final k.p.b.a onLoaded;
    public final BannerADUnit bannerUnit;

    public AdMobBannerListener(ViewGroup viewGroup, k.p.b.a function0, BannerADUnit bannerADUnit) {
        this.container = viewGroup;
        this.onLoaded = function0;
        this.bannerUnit = bannerADUnit;
    }

    /**
     * On failure under any priority other than ADMOB_FACEBOOK, the container is left unchanged and
     * onLoaded is never called.
     */
    @Override // f.h.b.b.a.c
    public void c(int i2) {
        p.a.a.a("onFailed AM Banner errorCode " + i2);
        // AdMob comes first in this priority, so the fallback loader takes over
        if (this.bannerUnit.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
            e.b.k.k_2.i_2.O0(this.container, this.bannerUnit, this.onLoaded);
        }
    }

    @Override // f.h.b.b.a.c
    public void g() {
        // The container is made visible before the callback, so onLoaded finds the banner already
        // shown.
        this.container.setVisibility(0);
        k.p.b.a function0 = this.onLoaded;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
