package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.room.TaskDao;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase INSTANCE;
    public static final Object LOCK = new Object();

    public abstract TaskDao taskDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    // Double-checked locking: the second null test inside LOCK stops two racing
                    // threads from each building a database, and the application context keeps no
                    // Activity alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "todolist").build();
                }
            }
        }
        return INSTANCE;
    }
}
