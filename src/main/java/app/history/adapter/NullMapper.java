package app.history.adapter;

import f.h.b.b.a.u.j_2;

import k.p.b.l_2;

public final class NullMapper implements l_2 {
    public static final NullMapper INSTANCE = new NullMapper();

    private NullMapper() {
    }

    @Override
    public final Object c(Object o) {
        // The cast throws ClassCastException for any non-j_2 argument; otherwise the result is
        // always null.
        j_2 ad = (j_2) o;
        return null;
    }
}
