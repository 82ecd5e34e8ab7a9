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
        HistoryEntry historyEntry = this.entry;
        HistoryDaoImpl daoImpl = (HistoryDaoImpl) dao;
        // Inserts the entry inside a database transaction
        daoImpl.database.c();
        try {
            daoImpl.insertionAdapter.e(historyEntry);
            daoImpl.database.m();
        } finally {
            // g() sits in finally, so it follows c() even when the insert throws; m() is reached
            // only after a successful insert.
            daoImpl.database.g();
        }
    }
}
