/*
 * Empties the task table inside one transaction, using the shared delete statement of the task DAO
 * reached through NotificationHandler.
 */
package app.worker;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Worker.NotificationHandler;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.room.TaskDaoImpl;

public final class TransactionRunnable implements Runnable {

    public final NotificationHandler handler;

    public TransactionRunnable(NotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Requires taskDao() to return a TaskDaoImpl, or the cast throws.
        TaskDaoImpl dao = (TaskDaoImpl) handler.getDatabase().taskDao();
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.roomDatabase.setTransactionSuccessful();
        } catch (Throwable t) {
            dao.roomDatabase.endTransaction();
            dao.deleteAllStatement.release(statement);
            throw t;
        }
        dao.roomDatabase.endTransaction();
        // Release the shared statement for reuse.
        dao.deleteAllStatement.release(statement);
    }
}
