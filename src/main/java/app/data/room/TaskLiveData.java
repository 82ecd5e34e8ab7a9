/*
 * Live list of every row the given task query returns, recomputed on the DAO's query executor
 * whenever Room reports a change to the task table. compute registers a TaskObserver on its first
 * run, reruns the same pooled statement and maps each row to a CurrencyValue. The statement goes
 * back to the pool only in finalize.
 */
package app.data.room;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskLiveData extends ComputableLiveData<List<CurrencyValue>> {

    public final TaskDaoImpl dao;
    /**
     * Strong reference to the observer, since the tracker holds it only weakly. Without it the
     * observer could be collected and updates would stop.
     */
    public InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery statement;

    public TaskLiveData(TaskDaoImpl dao, Executor queryExecutor, RoomSQLiteQuery statement) {
        super(queryExecutor);
        this.dao = dao;
        this.statement = statement;
    }


    @Override
    public List<CurrencyValue> compute() {
        if (observer == null) {
            TaskObserver taskObserver = new TaskObserver(this, "task");
            observer = taskObserver;
            InvalidationTracker tracker = dao.roomDatabase.getInvalidationTracker();
            tracker.addWeakObserver(taskObserver);
        }
        final Cursor cursor = dao.roomDatabase.query(statement);
        try {
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            // The unit_name column carries the rate, as in TaskDaoImpl.
            final int _cursorIndexOfRate = cursor.getColumnIndexOrThrow("unit_name");
            final int _cursorIndexOfCurrencyCode = cursor.getColumnIndexOrThrow("currency_code");
            final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
            final List<CurrencyValue> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final CurrencyValue _item;
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpRate;
                _tmpRate = cursor.getString(_cursorIndexOfRate);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
                _item = new CurrencyValue(_tmpId, _tmpRate, _tmpCurrencyCode, _tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so a failing column lookup does not leak the cursor. The statement
            // stays open for the next recompute.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
