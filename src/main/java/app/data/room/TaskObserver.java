package app.data.room;

import java.util.Set;

/**
 * Forwards changes in the task table to the live data's invalidation runnable.
 */
public class TaskObserver extends e.t.f_2.c {

    public final TaskLiveData liveData;

    public TaskObserver(TaskLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void b(Set<String> tables) {
        // Run the live data's invalidation on the main thread.
        e.c.a.a.a executor = e.c.a.a.a.d();
        Runnable invalidation = liveData.f;
        // Runs at once when already on that thread, otherwise hands it off.
        if (executor.b()) {
            invalidation.run();
        } else {
            executor.a_4.c(invalidation);
        }
    }
}
