/*
 * Shows each emitted entry list in the calculator's historyList6 under the heading "5 Days ago";
 * every emission builds a fresh adapter and layout manager.
 */
package app.calc;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.room.HistoryEntry;
import app.history.adapter.HistoryAdapter;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;

import java.util.ArrayList;
import java.util.List;

public class FiveDaysAgoHistoryObserver implements Observer<List<HistoryEntry>> {
    public final Calculator calculator;

    public FiveDaysAgoHistoryObserver(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onChanged(List<HistoryEntry> entries) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(calculator.getApplicationContext());
        // The cast requires the emitted list to be an ArrayList; any other List throws
        // ClassCastException.
        calculator.historyAdapter = new HistoryAdapter(calculator.getApplicationContext(), (ArrayList<HistoryEntry>) entries, "5 Days ago");
        calculator.historyList6.setLayoutManager(linearLayoutManager);
        // Row taps reach the calculator only once the next line sets listener, because appendInput
        // casts listener to Calculator.
        calculator.historyList6.setAdapter(calculator.historyAdapter);
        // historyAdapter ends up holding whichever day's adapter was built last.
        calculator.historyAdapter.listener = calculator;
    }
}
