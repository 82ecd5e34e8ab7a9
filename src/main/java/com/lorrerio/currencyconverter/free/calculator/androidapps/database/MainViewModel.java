package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import e.o.a;

import java.util.List;

import k.p.c.h_2;

@Keep
public final class MainViewModel extends a {
    public LiveData<List<CurrencyValue>> tasks;

    public MainViewModel(Application application) {
        super(application);
        // A null application throws right after super(), before any database access.
        if (application == null) {
            h_2.f("application");
            throw null;
        }
        TaskDaoImpl taskDao = (TaskDaoImpl) AppDatabase.getDatabase(getApplication()).taskDao();
        if (taskDao == null) {
            throw null;
        }
        // Live query over all tasks, ordered by id
        e.t.j_2 query = e.t.j_2.h("SELECT * FROM task ORDER BY id", 0);
        // The LiveData is built once, here. getTasks() hands the same instance to every observer,
        // so all of them share one query.
        LiveData<List<CurrencyValue>> liveData = new TaskLiveData(taskDao, taskDao.database.b, query).b;
        h_2.b(liveData, "database.taskDao().loadAllTasks()");
        this.tasks = liveData;
    }

    public final LiveData<List<CurrencyValue>> getTasks() {
        LiveData<List<CurrencyValue>> liveData = this.tasks;
        if (liveData != null) {
            return liveData;
        }
        h_2.h("tasks");
        throw null;
    }
}
