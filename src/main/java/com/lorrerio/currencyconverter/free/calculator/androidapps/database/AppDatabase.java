package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.content.Context;

import e.b.k.k_2;
import e.t.h_2;

public abstract class AppDatabase extends h_2 {
    public static AppDatabase INSTANCE;
    public static final Object LOCK = new Object();

    public abstract TaskDao taskDao();

    /**
     * Double-checked lock on LOCK so that concurrent first callers build only one instance. The
     * application context is used so no activity is held.
     */
    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = (AppDatabase) k_2.i_2.P(context.getApplicationContext(), AppDatabase.class, "todolist").b();
                }
            }
        }
        return INSTANCE;
    }
}
