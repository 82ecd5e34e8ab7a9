package app.calc;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.room.HistoryEntry;
import app.history.adapter.HistoryAdapter;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import java.util.ArrayList;
import java.util.List;

public class YesterdayHistoryObserver implements Observer<List<HistoryEntry>> {
    public final Calculator calculator;

    public YesterdayHistoryObserver(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onChanged(List<HistoryEntry> t) {
        // Each change builds a fresh layout manager and adapter for historyList2. The list must be
        // an ArrayList or the cast throws.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(calculator.getApplicationContext());
        calculator.keypadListener = new HistoryAdapter(calculator.getApplicationContext(), (ArrayList<HistoryEntry>) t, calculator.getString(R.string.Yesterday));
        calculator.historyList2.setLayoutManager(linearLayoutManager);
        calculator.historyList2.setAdapter(calculator.keypadListener);
        // keypadListener is shared by every day's observer, so it holds whichever adapter was
        // built last.
        calculator.keypadListener.listener = calculator;
    }
}
