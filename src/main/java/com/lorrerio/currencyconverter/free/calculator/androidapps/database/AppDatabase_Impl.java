/*
 * Room database implementation for the task table: createOpenHelper builds a RoomOpenHelper
 * delegate for creating, dropping, opening and checking the schema, and passes it to the
 * configured open-helper factory. The InvalidationTracker watches task so live queries rerun after
 * writes, and onOpen starts it with the opened handle. taskDao() lazily creates and caches a
 * single TaskDaoImpl. clearAllTables() empties task inside one transaction.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.room.TaskDao;
import app.data.room.TaskDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked fast-path read in taskDao() sees the instance set under the
     * lock.
     */
    public volatile TaskDao cachedTaskDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The only observed table, so writes to task notify observers such as a live query over
        // it.
        String[] tableNames = {"task"};
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = Collections.emptyMap();
        return new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1. This hash must equal the identity_hash inserted in createAllTables(), or the schema record
        // and the code disagree.
        SupportSQLiteOpenHelper.Callback delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names and nullability here must match validateMigration(): id is the
                // non-null autoincrement key and the rest are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit_name` TEXT, `currency_code` TEXT, `updatedAt` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Replacing the row with the fixed key leaves a single identity_hash row after
                // reruns.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"95f4fa13de9e16f03a744a737ace8637\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only task is dropped, and the hash table stays.
                _db.execSQL("DROP TABLE IF EXISTS `task`");
            }

            // Each callback's onCreate runs, in registration order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The handle is set before internalInitInvalidationTracker() and the callbacks run, and the callbacks are called in
            // registration order.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Rebuilds the expected task layout and compares it with the one on disk; for example,
            // an extra index on currency_code would make the index sets differ and throw.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsTask = new HashMap<>(4);
                _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsTask.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0));
                _columnsTask.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0));
                _columnsTask.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTask = new HashSet<>(0);
                TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
                TableInfo _existingTask = TableInfo.read(_db, "task");
                if (!_infoTask.equals(_existingTask)) {
                    throw new IllegalStateException("Migration didn't properly handle task(com.lorrerio.currencyconverter.free.calculator.androidapps.database.TaskEntry).\n Expected:\n" + _infoTask + "\n Found:\n" + _existingTask);
                }
            }
        }, "95f4fa13de9e16f03a744a737ace8637", "fb230b7b8ca7704887d552020b562bcb");
        // Only a missing context is rejected; the name goes to the builder as given.
        Context _context = configuration.context;
        String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(delegate).build();
        // The configured factory creates the helper, and the delegate above handles its create and
        // open callbacks.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Opens or reuses the writable database on the calling thread; beginTransaction comes
        // before try, so endTransaction runs only once a transaction has started.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Deletes every task row; an exception skips setTransactionSuccessful, so the finally
            // block rolls the delete back.
            _db.execSQL("DELETE FROM `task`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public TaskDao taskDao() {
        TaskDao _result;
        // Fast path: after the first creation, every call returns the cached DAO without locking.
        if (this.cachedTaskDao != null) {
            return this.cachedTaskDao;
        }
        synchronized (this) {
            // A second check under the instance lock makes racing callers share one TaskDaoImpl.
            if (this.cachedTaskDao == null) {
                this.cachedTaskDao = new TaskDaoImpl(this);
            }
            _result = this.cachedTaskDao;
        }
        return _result;
    }
}
