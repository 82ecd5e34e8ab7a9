/*
 * Wraps an optional no-argument Kotlin callback as a Runnable so it can be posted or scheduled;
 * running it with a null callback does nothing.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;

    public CallbackRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
