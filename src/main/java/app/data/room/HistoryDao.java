package app.data.room;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Declares the query the calculator reads through; the statements are in HistoryDaoImpl.
 */
public interface HistoryDao {
    LiveData<List<HistoryEntry>> getHistoryBetween(Long from, Long to);
}
