package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.content.Context;

import e.t.f_2;
import e.t.h_2;
import e.t.i_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile TaskDao cachedTaskDao;

    @Override
    public f_2 e() {
        Object trackerField = f_2.k;
        // "task" is the only table here, and this list must cover every table of the database.
        String[] tableNames = {"task"};
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = Collections.emptyMap();
        return new f_2(this, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public e.v.a.c f(e.t.a configuration) {
        // Version 1. This hash must equal the identity_hash inserted in a(), or the schema record
        // and the code disagree.
        i_2 delegate = new i_2(configuration, new i_2.a(1) {
            // Runs on a new file. Each statement is safe to repeat, and row 42 is overwritten
            // rather than duplicated.
            @Override
            public void a(e.v.a.b _db) {
                ((e.v.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit_name` TEXT, `currency_code` TEXT, `updatedAt` TEXT)");
                ((e.v.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((e.v.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"95f4fa13de9e16f03a744a737ace8637\")");
            }

            // Removes the task table along with all of its saved rows.
            @Override
            public void b(e.v.a.b _db) {
                ((e.v.a.f.a) _db).e.execSQL("DROP TABLE IF EXISTS `task`");
            }

            // Nothing runs here except a null check on each callback. A null entry throws
            // NullPointerException.
            @Override
            public void c(e.v.a.b _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (((h_2.b) AppDatabase_Impl.this.g.get(_i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            // The handle is set before i() and the callbacks run, and the callbacks are called in
            // registration order.
            @Override
            public void d(e.v.a.b _db) {
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            // Expected shape: id is the INTEGER primary key at position 1, and unit_name,
            // currency_code and updatedAt are nullable TEXT, with no keys or indices. A mismatch
            // throws IllegalStateException.
            @Override
            public void h(e.v.a.b _db) {
                HashMap<String, e.t.n.c.a> _columnsTask = new HashMap<>(4);
                _columnsTask.put("id", new e.t.n.c.a("id", "INTEGER", true, 1));
                _columnsTask.put("unit_name", new e.t.n.c.a("unit_name", "TEXT", false, 0));
                _columnsTask.put("currency_code", new e.t.n.c.a("currency_code", "TEXT", false, 0));
                _columnsTask.put("updatedAt", new e.t.n.c.a("updatedAt", "TEXT", false, 0));
                HashSet<e.t.n.c.b> _foreignKeysTask = new HashSet<>(0);
                HashSet<e.t.n.c.d_2> _indicesTask = new HashSet<>(0);
                e.t.n.c _infoTask = new e.t.n.c("task", _columnsTask, _foreignKeysTask, _indicesTask);
                e.t.n.c _existingTask = e.t.n.c.a(_db, "task");
                if (!_infoTask.equals(_existingTask)) {
                    throw new IllegalStateException("Migration didn't properly handle task(com.lorrerio.currencyconverter.free.calculator.androidapps.database.TaskEntry).\n Expected:\n" + _infoTask + "\n Found:\n" + _existingTask);
                }
            }
        }, "95f4fa13de9e16f03a744a737ace8637", "fb230b7b8ca7704887d552020b562bcb");
        Context _context = configuration.b;
        String _name = configuration.c;
        // A null context is rejected before any SQLite configuration is made.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        e.v.a.c.b _sqliteConfig = new e.v.a.c.b(_context, _name, delegate, false);
        return configuration.a.a(_sqliteConfig);
    }

    /**
     * Lazy creation with a double check on this. Volatile keeps the fast-path read consistent.
     */
    @Override
    public TaskDao taskDao() {
        TaskDao _result;
        if (this.cachedTaskDao != null) {
            return this.cachedTaskDao;
        }
        synchronized (this) {
            if (this.cachedTaskDao == null) {
                this.cachedTaskDao = new TaskDaoImpl(this);
            }
            _result = this.cachedTaskDao;
        }
        return _result;
    }
}
