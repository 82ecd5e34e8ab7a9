package app.data.room;

import e.t.l_2;

/**
 * Insert, update and delete-all statements for the task table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl implements TaskDao {

    public final e.t.h_2 db;
    public final e.t.c insertionAdapter;
    public final e.t.b updateAdapter;

    public TaskDaoImpl(e.t.h_2 db) {
        this.db = db;
        this.insertionAdapter = new e.t.c(db) {
            @Override
            public String b() {
                // An id of 0 becomes NULL, so the database assigns a new id; a constraint conflict
                // aborts the insert.
                return "INSERT OR ABORT INTO `task`(`id`,`unit_name`,`currency_code`,`updatedAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(e.v.a.f.f_2 statement, Object item) {
                CurrencyValue value = (CurrencyValue) item;
                statement.e.bindLong(1, value.id);
                if (value.unitName == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.unitName);
                }
                if (value.currencyCode == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.currencyCode);
                }
                if (value.updatedAt == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.updatedAt);
                }
            }
        };
        this.updateAdapter = new e.t.b(db) {
            @Override
            public String b() {
                // The id is bound twice, as the new value and in WHERE, so a row keeps its id; a
                // conflict replaces the other row instead of failing.
                return "UPDATE OR REPLACE `task` SET `id` = ?,`unit_name` = ?,`currency_code` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void d(e.v.a.f.f_2 statement, Object item) {
                CurrencyValue value = (CurrencyValue) item;
                statement.e.bindLong(1, value.id);
                if (value.unitName == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, value.unitName);
                }
                if (value.currencyCode == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, value.currencyCode);
                }
                if (value.updatedAt == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, value.updatedAt);
                }
                // Index 5 is the WHERE id and must stay equal to the value bound at index 1.
                statement.e.bindLong(5, value.id);
            }
        };
        this.deleteAllStatement = new l_2(db) {
            @Override
            public String b() {
                // Shared by TransactionRunnable, which acquires and releases it around each
                // delete.
                return "DELETE FROM task";
            }
        };
    }

    public final l_2 deleteAllStatement;
}
