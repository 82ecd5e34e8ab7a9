/*
 * Room query and insert code for the histories table. getHistoryBetween binds its range into one
 * pooled query and wraps it in a ComputableLiveData. That live data's compute runs on the database
 * query executor, registers a table observer on its first run and maps every cursor row to a
 * HistoryEntry. Each later table change reruns the same statement. The insertion adapter binds an
 * entry's fields in column order for an INSERT.
 */
package app.data.room;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {

    public final RoomDatabase db;
    // Positions 1 to 4 follow the column list: id, expresion, answer, updatedAt. Null strings are
    // bound as SQL NULL.
    public final EntityInsertionAdapter<HistoryEntry> insertionAdapter;

    public HistoryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryEntry>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL rather than 0 for the id, and OR ABORT makes a
                // constraint clash abort the statement.
                return "INSERT OR ABORT INTO `histories`(`id`,`expresion`,`answer`,`updatedAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntry value) {
                statement.bindLong(1, value.id);
                if (value.expression == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.expression);
                }
                if (value.answer == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.answer);
                }
                if (value.updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.updatedAt);
                }
            }
        };
    }

    @Override
    public LiveData<List<HistoryEntry>> getHistoryBetween(Long from, Long to) {
        // BETWEEN includes both ends. A null bound makes the comparison NULL, so no rows match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM histories WHERE updatedAt BETWEEN ? AND ?", 2);
        int _argIndex = 1;
        if (from == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, from);
        }
        _argIndex = 2;
        if (to == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, to);
        }
        return new ComputableLiveData<List<HistoryEntry>>(db.getQueryExecutor()) {

            public InvalidationTracker.Observer _observer;

            @Override
            public List<HistoryEntry> compute() {
                // The tracker keeps only a weak reference, so the observer is also held in
                // _observer to stay reachable as long as this live data. It is created once, on
                // the first compute.
                if (_observer == null) {
                    HistoryObserver historyObserver = new HistoryObserver(this, "histories");
                    _observer = historyObserver;
                    InvalidationTracker tracker = db.getInvalidationTracker();
                    tracker.addWeakObserver(historyObserver);
                }
                // The same _statement is rerun on each recompute. The cursor is closed in finally
                // even when a column lookup throws.
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfExpresion = _cursor.getColumnIndexOrThrow("expresion");
                    final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    // Presized to the row count; an empty table gives an empty list, not null.
                    final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpExpression;
                        _tmpExpression = _cursor.getString(_cursorIndexOfExpresion);
                        final String _tmpAnswer;
                        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item = new HistoryEntry(_tmpId, _tmpExpression, _tmpAnswer, _tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to the pool only when this object is collected, since
            // every recompute needs it.
            @Override
            public void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
