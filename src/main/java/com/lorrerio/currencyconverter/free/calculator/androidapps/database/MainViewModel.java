/*
 * View model that opens the shared task database and exposes all task rows, ordered by id, as
 * observable LiveData built once in the constructor.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.database;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.RoomSQLiteQuery;

import app.data.room.CurrencyValue;
import app.data.room.TaskDaoImpl;
import app.data.room.TaskLiveData;

import java.util.List;
import java.util.Objects;

@Keep
public final class MainViewModel extends AndroidViewModel {
    public LiveData<List<CurrencyValue>> tasks;

    public MainViewModel(Application application) {
        super(application);
        Objects.requireNonNull(application, "application");
        // The cast to TaskDaoImpl is needed to reach its roomDatabase field for the query
        // executor.
        TaskDaoImpl taskDao = (TaskDaoImpl) AppDatabase.getInstance(getApplication()).taskDao();
        // Live query over all tasks, ordered by id
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task ORDER BY id", 0);
        // TaskLiveData gets the DAO, Room's query executor and the query, and only its LiveData is
        // kept for getTasks().
        this.tasks = new TaskLiveData(taskDao, taskDao.roomDatabase.getQueryExecutor(), query).getLiveData();
    }

    public final LiveData<List<CurrencyValue>> getTasks() {
        return tasks;
    }
}
