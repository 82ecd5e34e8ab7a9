package app.calc;

import app.data.room.HistoryDao;
import app.data.room.HistoryDaoImpl;
import app.data.room.HistoryEntry;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;

public class SaveHistoryTask implements Runnable{

    public final Calculator calculator;
    public final HistoryEntry entry;
    public SaveHistoryTask(Calculator calculator, HistoryEntry entry) {
        this.calculator = calculator;
        this.entry = entry;
    }

    @Override
    public void run() {
        // historyDao() must return a HistoryDaoImpl, or the cast throws.
        HistoryDao dao = calculator.database.historyDao();
        HistoryDaoImpl daoImpl = (HistoryDaoImpl) dao;
        // Inserts the entry inside a database transaction
        daoImpl.db.beginTransaction();
        try {
            daoImpl.insertionAdapter.insert(entry);
            daoImpl.db.setTransactionSuccessful();
        } finally {
            // endTransaction() sits in finally, so it follows beginTransaction() even when the insert
            // throws; setTransactionSuccessful() is reached only after a successful insert.
            daoImpl.db.endTransaction();
        }
    }
}
