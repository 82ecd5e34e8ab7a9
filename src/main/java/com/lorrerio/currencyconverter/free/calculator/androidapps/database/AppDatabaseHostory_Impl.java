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

public final class AppDatabaseHostory_Impl extends AppDatabaseHostory {
    public volatile HistoryDao cachedHistoryDao;

    @Override
    public f_2 e() {
        Object trackerField = f_2.k;
        // This list must name every table in this database; "histories" is its only one.
        String[] tableNames = {"histories"};
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = Collections.emptyMap();
        return new f_2(this, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public e.v.a.c f(e.t.a configuration) {
        // Schema version 1. The first hash must match the identity_hash written into
        // room_master_table in a(), so change the two together.
        i_2 delegate = new i_2(configuration, new i_2.a(1) {
            // Creates the schema on a new file. IF NOT EXISTS makes a repeat run harmless, and
            // INSERT OR REPLACE keeps row 42 as the single hash row.
            @Override
            public void a(e.v.a.b _db) {
                ((e.v.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expresion` TEXT, `answer` TEXT, `updatedAt` TEXT)");
                ((e.v.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((e.v.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7afc97b42ba059d6b2531c6a83545c6f\")");
            }

            // Drops the only table, so every stored history row is lost.
            @Override
            public void b(e.v.a.b _db) {
                ((e.v.a.f.a) _db).e.execSQL("DROP TABLE IF EXISTS `histories`");
            }

            // Only checks each registered callback for null. The first null entry throws
            // NullPointerException, and no other work is done.
            @Override
            public void c(e.v.a.b _db) {
                if (AppDatabaseHostory_Impl.this.g != null) {
                    int _size = AppDatabaseHostory_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (((h_2.b) AppDatabaseHostory_Impl.this.g.get(_i)) == null) {
                            throw null;
                        }
                    }
                }
            }

            // The handle is stored and i() runs before the callbacks, so callbacks see an
            // initialised database. They run in list order.
            @Override
            public void d(e.v.a.b _db) {
                AppDatabaseHostory_Impl.this.a_4 = _db;
                AppDatabaseHostory_Impl.this.i(_db);
                if (AppDatabaseHostory_Impl.this.g != null) {
                    int _size = AppDatabaseHostory_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabaseHostory_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            // The live table must match exactly: id INTEGER as primary key position 1, and the
            // other three columns nullable TEXT, with no foreign keys or indices. Any difference
            // throws, so HistoryModel and this table must change together.
            @Override
            public void h(e.v.a.b _db) {
                HashMap<String, e.t.n.c.a> _columnsHistories = new HashMap<>(4);
                _columnsHistories.put("id", new e.t.n.c.a("id", "INTEGER", true, 1));
                _columnsHistories.put("expresion", new e.t.n.c.a("expresion", "TEXT", false, 0));
                _columnsHistories.put("answer", new e.t.n.c.a("answer", "TEXT", false, 0));
                _columnsHistories.put("updatedAt", new e.t.n.c.a("updatedAt", "TEXT", false, 0));
                HashSet<e.t.n.c.b> _foreignKeysHistories = new HashSet<>(0);
                HashSet<e.t.n.c.d_2> _indicesHistories = new HashSet<>(0);
                e.t.n.c _infoHistories = new e.t.n.c("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories);
                e.t.n.c _existingHistories = e.t.n.c.a(_db, "histories");
                if (!_infoHistories.equals(_existingHistories)) {
                    throw new IllegalStateException("Migration didn't properly handle histories(com.lorrerio.currencyconverter.free.calculator.androidapps.database.HistoryModel).\n Expected:\n" + _infoHistories + "\n Found:\n" + _existingHistories);
                }
            }
        }, "7afc97b42ba059d6b2531c6a83545c6f", "a77785b97aab7676d5fd6379d8684269");
        Context _context = configuration.b;
        String _name = configuration.c;
        // Fails before the helper is built if the configuration has no context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        e.v.a.c.b _sqliteConfig = new e.v.a.c.b(_context, _name, delegate, false);
        return configuration.a.a(_sqliteConfig);
    }

    /**
     * Double-checked lazy creation locked on this. The volatile field lets the unlocked read
     * return a fully built DAO.
     */
    @Override
    public HistoryDao historyDao() {
        HistoryDao _result;
        if (this.cachedHistoryDao != null) {
            return this.cachedHistoryDao;
        }
        synchronized (this) {
            if (this.cachedHistoryDao == null) {
                this.cachedHistoryDao = new HistoryDaoImpl(this);
            }
            _result = this.cachedHistoryDao;
        }
        return _result;
    }
}
