package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import e.t.h_2;

public abstract class AppDatabaseHostory extends h_2 {
    public static AppDatabaseHostory INSTANCE;
    public static final Object LOCK = new Object();

    /**
     * Provided by AppDatabaseHostory_Impl, which creates HistoryDaoImpl once and then reuses it.
     */
    public abstract HistoryDao historyDao();
}
