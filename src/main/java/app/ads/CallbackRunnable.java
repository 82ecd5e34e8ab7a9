package app.ads;

/**
 * Lets a possibly null callback be posted as a Runnable. A null callback runs nothing.
 */
public final class CallbackRunnable implements Runnable {
    public final k.p.b.a callback;

    public CallbackRunnable(k.p.b.a function0) {
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        k.p.b.a function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
