package app.ads;

import kotlin.jvm.functions.Function0;

/**
 * Lets a possibly null callback be posted as a Runnable. A null callback runs nothing.
 */
public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    public CallbackRunnable(Function0 function0) {
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
