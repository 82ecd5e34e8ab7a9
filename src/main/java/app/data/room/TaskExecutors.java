/*
 * Lazily created process-wide holder of a single-thread disk executor, plus an Executor that posts
 * work to the main looper.
 */
package app.data.room;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {

    public static final Object lock = new Object();
    /**
     * volatile lets the unlocked first null check in getInstance see a fully built instance. The
     * second check under the lock keeps a single instance when threads race.
     */
    public static volatile TaskExecutors instance;

    public final Executor diskIO;

    public TaskExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainThreadExecutor) {
        this.diskIO = diskExecutor;
    }


    public static TaskExecutors getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // One disk thread runs disk tasks one at a time, in submit order.
                    instance = new TaskExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}
