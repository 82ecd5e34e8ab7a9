package app.ids;

import k.Unit;
import k.p.b.Function0;
import k.p.c.Lambda;

/**
 * Shared stateless callback that only logs the failure and returns Unit.a.
 */
public final class AdLoadErrorCallback extends Lambda implements Function0<Unit> {
    public static final AdLoadErrorCallback INSTANCE = new AdLoadErrorCallback();

    public AdLoadErrorCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        p.a.a.a("--------> ad loading error");
        return Unit.a;
    }
}
