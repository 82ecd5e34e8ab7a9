/*
 * Keeps the calculator's historyList12 in step with a LiveData list of history entries. Every
 * emission builds a fresh HistoryAdapter and stores it in the calculator's single historyAdapter
 * field. The other day observers overwrite that same field, so it holds whichever adapter was
 * built most recently, which is not necessarily this list's.
 */
package app.calc;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.room.HistoryEntry;
import app.history.adapter.HistoryAdapter;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;

import java.util.ArrayList;
import java.util.List;

public class ElevenDaysAgoHistoryObserver implements Observer<List<HistoryEntry>> {
    public final Calculator calculator;

    public ElevenDaysAgoHistoryObserver(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onChanged(List<HistoryEntry> entries) {
        // Each change rebuilds historyList12's layout manager and adapter; the list must be an
        // ArrayList or the cast throws.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(calculator.getApplicationContext());
        // The empty label makes the first row show month and day from its own timestamp.
        calculator.historyAdapter = new HistoryAdapter(calculator.getApplicationContext(), (ArrayList<HistoryEntry>) entries, "");
        calculator.historyList12.setLayoutManager(linearLayoutManager);
        calculator.historyList12.setAdapter(calculator.historyAdapter);
        // Set on every rebuild, because each emission produces a new adapter object.
        calculator.historyAdapter.listener = calculator;
    }
}
