/*
 * Shows each emitted entry list in the calculator's historyList1, headed by the localized
 * R.string.Today text; every emission builds a fresh adapter and layout manager.
 */
package app.calc;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.room.HistoryEntry;
import app.history.adapter.HistoryAdapter;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import java.util.ArrayList;
import java.util.List;

public class TodayHistoryObserver implements Observer<List<HistoryEntry>> {
    public final Calculator calculator;

    public TodayHistoryObserver(Calculator calculator) {
       this.calculator = calculator;
    }

    @Override
    public void onChanged(List<HistoryEntry> entries) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(calculator.getApplicationContext());
        // The cast requires the emitted list to be an ArrayList; any other List throws
        // ClassCastException.
        calculator.historyAdapter = new HistoryAdapter(calculator.getApplicationContext(), (ArrayList<HistoryEntry>) entries, calculator.getString(R.string.Today));
        calculator.historyList1.setLayoutManager(linearLayoutManager);
        // Row taps reach the calculator only once the next line sets listener, because appendInput
        // casts listener to Calculator.
        calculator.historyList1.setAdapter(calculator.historyAdapter);
        // historyAdapter is shared by every day's observer, so it holds whichever adapter was
        // built last.
        calculator.historyAdapter.listener = calculator;
    }
}
