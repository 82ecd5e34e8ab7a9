package app.history.adapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.functions.Function1;

public final class NullTransformer implements Function1 {
    public static final NullTransformer INSTANCE = new NullTransformer();

    private NullTransformer() {
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any non-UnifiedNativeAd argument; otherwise the result is
        // always null.
        UnifiedNativeAd ad = (UnifiedNativeAd) o;
        return null;
    }
}
