package app.data.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the histories table; SQL column names, including `expresion`, must match the
 * table exactly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {

    public final e.t.h_2 db;
    public final e.t.c insertionAdapter;

    public HistoryDaoImpl(e.t.h_2 db) {
        this.db = db;
        this.insertionAdapter = new e.t.c(db) {
            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL so the database picks a new id; OR ABORT
                // fails the insert on a constraint conflict.
                return "INSERT OR ABORT INTO `histories`(`id`,`expresion`,`answer`,`updatedAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(e.v.a.f.f_2 statement, Object item) {
                HistoryEntry value = (HistoryEntry) item;
                statement.e.bindLong(1, value.id);
                if (value.expression == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.expression);
                }
                if (value.answer == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.answer);
                }
                if (value.updatedAt == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.updatedAt);
                }
            }
        };
        // Created and discarded.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    // Rows with updatedAt between the two bounds, inclusive. A null bound makes BETWEEN yield
    // NULL, so no rows match.
    public LiveData<List<HistoryEntry>> getHistoryBetween(Long terlama, Long terbaru) {
        final e.t.j_2 _statement = e.t.j_2.h("SELECT * FROM histories WHERE updatedAt BETWEEN ? AND ?", 2);
        int _argIndex = 1;
        if (terlama == null) {
            _statement.n(_argIndex);
        } else {
            _statement.j(_argIndex, terlama);
        }
        _argIndex = 2;
        if (terbaru == null) {
            _statement.n(_argIndex);
        } else {
            _statement.j(_argIndex, terbaru);
        }
        // One prepared statement is reused each time the live data recomputes.
        return new e.o.c(db.b) {

            public e.t.f_2.c _observer;

            @Override
            public List<HistoryEntry> a() {
                // The observer is registered only on the first computation, so later changes to
                // histories trigger a recompute.
                if (_observer == null) {
                    HistoryObserver historyObserver = new HistoryObserver(this, "histories");
                    _observer = historyObserver;
                    e.t.f_2 tracker = db.d;
                    tracker.a(new e.t.f_2.e_2(tracker, historyObserver));
                }
                final Cursor _cursor = db.k(_statement);
                try {
                    // Columns are looked up by name, so SELECT * column order does not matter; a
                    // missing column throws.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfExpresion = _cursor.getColumnIndexOrThrow("expresion");
                    final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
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
                    // The cursor is closed even when reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when this object is finalized.
                _statement.s();
            }
        }.b;
    }
}
