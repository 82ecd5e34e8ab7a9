/*
 * Abstract Room database whose data access goes through the HistoryDao that historyDao() returns,
 * with INSTANCE and LOCK held at class level.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import androidx.room.RoomDatabase;

import app.data.room.HistoryDao;

public abstract class AppDatabaseHostory extends RoomDatabase {
    public static AppDatabaseHostory INSTANCE;
    public static final Object LOCK = new Object();

    public abstract HistoryDao historyDao();
}
