package app.history.adapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.functions.Function1;

public final class NullMapper implements Function1 {
    public static final NullMapper INSTANCE = new NullMapper();

    private NullMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any non-UnifiedNativeAd argument; otherwise the result is
        // always null.
        UnifiedNativeAd ad = (UnifiedNativeAd) o;
        return null;
    }
}
