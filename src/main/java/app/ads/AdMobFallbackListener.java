package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

/**
 * Failure handler for a native AdMob unit. It either hands over to the next loader or collapses
 * the container.
 */
public final class AdMobFallbackListener extends f.h.b.b.a.c {
    public final Context context;
    public final ADUnitType unitType;
    public final FrameLayout container;
    public final int layoutRes;
    public final k.p.b.l_2 onLoaded;
    public final k.p.b.a onFailed;

    public AdMobFallbackListener(Context context, ADUnitType aDUnitType, FrameLayout frameLayout, int i2, k.p.b.l_2 function1, k.p.b.a function0) {
        this.context = context;
        this.unitType = aDUnitType;
        this.container = frameLayout;
        this.layoutRes = i2;
        this.onLoaded = function1;
        this.onFailed = function0;
    }

    @Override // f.h.b.b.a.c
    public void b() {
        p.a.a.a("onAdClosed ");
    }

    @Override // f.h.b.b.a.c
    public void c(int i2) {
        p.a.a.a("onADFailed AM " + i2);
        // AdMob comes first in this priority, so the fallback loader takes over
        if (this.unitType.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
            // onFailed is passed on, not called, and the container is left untouched in this
            // branch.
            e.b.k.k_2.i_2.U0(this.context, this.container, this.layoutRes, this.unitType, this.onLoaded, null, this.onFailed);
            return;
        }
        // With no further source, the caller is notified first. Then the container is hidden (8 is
        // View.GONE) and emptied; it may be null.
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
}
