package app.data.room;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Forwards changes in the watched tables to one live data's invalidation runnable.
 */
public class HistoryObserver extends InvalidationTracker.Observer {

    public final ComputableLiveData<?> liveData;

    public HistoryObserver(ComputableLiveData<?> liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        // Run the live data's invalidation on the main thread.
        // Runs at once when already on that thread, else it is handed off, so invalidation never
        // runs on the calling worker.
        liveData.invalidate();
    }
}
