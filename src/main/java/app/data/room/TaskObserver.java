/*
 * An InvalidationTracker observer that, when Room reports a change to a watched table, invalidates
 * its TaskLiveData so the query is recomputed.
 */
package app.data.room;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class TaskObserver extends InvalidationTracker.Observer {

    public final TaskLiveData liveData;

    public TaskObserver(TaskLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        // Run the live data's invalidation on the main thread.
        liveData.invalidate();
    }
}
