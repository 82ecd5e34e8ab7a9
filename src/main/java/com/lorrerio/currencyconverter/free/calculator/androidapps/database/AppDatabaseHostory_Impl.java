/*
 * Room database implementation for the histories table: createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, and hands it to the configured
 * SQLite open-helper factory. The InvalidationTracker watches histories so observers learn of
 * writes, and onOpen stores the handle and starts that tracker. historyDao() lazily builds one
 * HistoryDaoImpl per database and caches it. clearAllTables() empties histories inside one
 * transaction.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.room.HistoryDao;
import app.data.room.HistoryDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseHostory_Impl extends AppDatabaseHostory {
    /**
     * Cached DAO, volatile so that the unlocked read in historyDao() sees the instance written
     * under the lock.
     */
    public volatile HistoryDao cachedHistoryDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only histories is observed, with no shadow or view tables, so invalidation fires for
        // writes to that one table.
        String[] tableNames = {"histories"};
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = Collections.emptyMap();
        return new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first hash must match the identity_hash written into
        // room_master_table in createAllTables(), so change the two together.
        RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id autoincrements and is never null, and the other three columns are nullable
                // TEXT, matching what validateMigration() expects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expresion` TEXT, `answer` TEXT, `updatedAt` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keyed on a fixed id keeps exactly one hash row, even if this
                // statement runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7afc97b42ba059d6b2531c6a83545c6f\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only histories and leaves room_master_table as it is.
                _db.execSQL("DROP TABLE IF EXISTS `histories`");
            }

            // Tells each registered callback, in list order, that the file was created.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabaseHostory_Impl.this.mCallbacks != null) {
                    int _size = AppDatabaseHostory_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabaseHostory_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The handle is stored and internalInitInvalidationTracker() runs before the callbacks, so callbacks see an
            // initialised database. They run in list order.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabaseHostory_Impl.this.mDatabase = _db;
                AppDatabaseHostory_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabaseHostory_Impl.this.mCallbacks != null) {
                    int _size = AppDatabaseHostory_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabaseHostory_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // The live table must match exactly: id INTEGER as primary key position 1, and the
            // other three columns nullable TEXT, with no foreign keys or indices. Any difference
            // throws, so HistoryEntry and this table must change together.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsHistories = new HashMap<>(4);
                _columnsHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHistories.put("expresion", new TableInfo.Column("expresion", "TEXT", false, 0));
                _columnsHistories.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
                _columnsHistories.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysHistories = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHistories = new HashSet<>(0);
                TableInfo _infoHistories = new TableInfo("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories);
                // TableInfo.read() loads the on-disk table; for example, if answer were NOT NULL
                // there, its notNull flag would differ from the expected false and the check below
                // throws.
                TableInfo _existingHistories = TableInfo.read(_db, "histories");
                if (!_infoHistories.equals(_existingHistories)) {
                    throw new IllegalStateException("Migration didn't properly handle histories(app.data.room.HistoryEntry).\n Expected:\n" + _infoHistories + "\n Found:\n" + _existingHistories);
                }
            }
        }, "7afc97b42ba059d6b2531c6a83545c6f", "a77785b97aab7676d5fd6379d8684269");
        // A null name is passed through unchecked; only the context must be set.
        Context _context = configuration.context;
        String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(delegate).build();
        // The configured factory builds the real helper, and the delegate receives its create and
        // open events.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted in one transaction; if execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls the delete back.
            beginTransaction();
            _db.execSQL("DELETE FROM `histories`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HistoryDao historyDao() {
        HistoryDao _result;
        // Fast path without locking: after the first call, every caller returns here with the same
        // instance.
        if (this.cachedHistoryDao != null) {
            return this.cachedHistoryDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads that both missed the fast path
            // still create only one HistoryDaoImpl.
            if (this.cachedHistoryDao == null) {
                this.cachedHistoryDao = new HistoryDaoImpl(this);
            }
            _result = this.cachedHistoryDao;
        }
        return _result;
    }
}
