/*
 * Room statements for the task table. Inserts and updates each run their adapter inside a
 * transaction that is committed only when the adapter returns. getByCurrencyCode runs a pooled
 * one-row query synchronously. deleteAllStatement is a shared statement that callers acquire and
 * release around their own transaction. CurrencyValue.rate is kept in the unit_name column.
 */
package app.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl implements TaskDao {

    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public TaskDaoImpl(RoomDatabase db) {
        this.roomDatabase = db;
        // Binds id, rate, currencyCode and updatedAt to positions 1 to 4, with null strings as SQL
        // NULL. nullif turns an id of 0 into NULL.
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `task`(`id`,`unit_name`,`currency_code`,`updatedAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                CurrencyValue value = (CurrencyValue) item;
                statement.bindLong(1, value.id);
                if (value.rate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.rate);
                }
                if (value.currencyCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.currencyCode);
                }
                if (value.updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.updatedAt);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                // The id is both set and matched, so a row keeps its id. OR REPLACE resolves a
                // uniqueness clash by deleting the clashing row.
                return "UPDATE OR REPLACE `task` SET `id` = ?,`unit_name` = ?,`currency_code` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                CurrencyValue value = (CurrencyValue) item;
                statement.bindLong(1, value.id);
                if (value.rate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.rate);
                }
                if (value.currencyCode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.currencyCode);
                }
                if (value.updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.updatedAt);
                }
                // Position 5 is the WHERE id, the same value as position 1.
                statement.bindLong(5, value.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM task";
            }
        };
    }

    public final SharedSQLiteStatement deleteAllStatement;

    @Override
    public void insert(CurrencyValue task) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        roomDatabase.beginTransaction();
        try {
            insertionAdapter.insert(task);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void update(CurrencyValue task) {
        roomDatabase.beginTransaction();
        try {
            // handle returns the count of changed rows, which is dropped. An id with no matching
            // row changes nothing.
            updateAdapter.handle(task);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public CurrencyValue getByCurrencyCode(String currencyCode) {
        // LIMIT 1 gives only the first matching row. With no match, moveToFirst fails and null is
        // returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task WHERE currency_code = ? LIMIT 1", 1);
        query.bindString(1, currencyCode);
        Cursor cursor = roomDatabase.query(query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new CurrencyValue(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("unit_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("currency_code")),
                    cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")));
        } finally {
            // This also runs on the early null return, so the cursor is closed and the query
            // handed back to the pool on every path.
            cursor.close();
            query.release();
        }
    }
}
