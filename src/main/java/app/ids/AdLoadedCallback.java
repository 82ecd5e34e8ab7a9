package app.ids;

import f.h.b.b.a.u.j_2;

import k.Unit;
import k.p.b.Function1;
import k.p.c.Intrinsics;
import k.p.c.Lambda;

import p.a.a;

public final class AdLoadedCallback extends Lambda implements Function1<j_2, Unit> {
    public static final AdLoadedCallback INSTANCE = new AdLoadedCallback();

    public AdLoadedCallback() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        j_2 nativeAd2 = (j_2) obj;
        // Logs only for a non-null ad. A null never returns, because throw null raises a
        // NullPointerException.
        if (nativeAd2 != null) {
            a.a("--------> ad loaded");
            return Unit.a;
        }
        Intrinsics.f("it");
        throw null;
    }
}
