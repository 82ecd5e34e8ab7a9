/*
 * Shared stateless one-argument callback that the native ad request gets for a loaded
 * UnifiedNativeAd; it logs the load and returns Unit.INSTANCE, so one INSTANCE serves every
 * request.
 */
package app.ids;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class AdLoadedCallback extends Lambda<Unit> implements Function1<UnifiedNativeAd, Unit> {
    public static final AdLoadedCallback INSTANCE = new AdLoadedCallback();

    public AdLoadedCallback() {
        // The arity of 1 passed to the Kotlin Lambda base matches the single parameter of
        // Function1.
        super(1);
    }

    @Override
    public Unit invoke(UnifiedNativeAd nativeAd) {
        // Logs only for a non-null ad; a null throws a NullPointerException.
        if (nativeAd != null) {
            Timber.d("--------> ad loaded");
            return Unit.INSTANCE;
        }
        throw new NullPointerException();
    }
}
