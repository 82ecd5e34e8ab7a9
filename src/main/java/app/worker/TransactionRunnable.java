package app.worker;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Worker.NotificationHandler;

import e.t.l_2;
import e.v.a.f.f_2;

import app.data.room.TaskDaoImpl;

/**
 * Deletes every row of the task table inside one transaction, on whichever thread runs it.
 */
public final class TransactionRunnable implements Runnable {

    public final NotificationHandler handler;

    public TransactionRunnable(NotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        TaskDaoImpl dao = (TaskDaoImpl) handler.getDatabase().taskDao();
        f_2 acquire = dao.deleteAllStatement.a();
        dao.db.c();
        try {
            acquire.a();
            dao.db.m();
        } catch (Throwable t) {
            dao.db.g();
            dao.deleteAllStatement.c(acquire);
            throw t;
        }
        dao.db.g();
        // Release the shared statement for reuse.
        l_2 statement = dao.deleteAllStatement;
        // Only the shared cached statement is marked free again.
        if (acquire == statement.c) {
            statement.a.set(false);
        }
    }
}
