package app.ids;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * Shared stateless callback that only logs the failure and returns Unit.INSTANCE.
 */
public final class AdLoadErrorCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final AdLoadErrorCallback INSTANCE = new AdLoadErrorCallback();

    public AdLoadErrorCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        Timber.d("--------> ad loading error");
        return Unit.INSTANCE;
    }
}
