/*
 * Shows one day's history entries in a RecyclerView, one row per entry, with a day heading only on
 * the first row. The heading is the dayLabel given at construction or, when that label is empty, a
 * month name and day of month taken from the first entry's updatedAt. Tapping a row's expression,
 * answer or date appends text to the Calculator's expression field and collapses its top sheet,
 * going through listener, which must be a Calculator.
 */
package app.history.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.room.HistoryEntry;

import com.github.techisfun.android.topsheet.TopSheetBehavior;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; it only types the listener field, which appendInput casts to
     * Calculator.
     */
    public interface HistoryListener {
    }

    /**
     * Must hold a Calculator before any row is tapped; the day observers set it right after
     * building the adapter, and appendInput throws ClassCastException for any other type.
     */
    public HistoryListener listener;
    public LayoutInflater inflater;
    public ArrayList<HistoryEntry> entries;
    public String dayLabel;

    /**
     * Rebuilds the field text as the current text followed by input, so the tapped text always
     * lands at the end whatever the cursor position, then collapses the top sheet.
     */
    public  void appendInput(String input) {


        Log.d("buttxxx",input);

        Log.d("lastone",((Calculator)listener).expressionField.getText().toString() + input);

        ((Calculator)listener).expressionField.
                setText(((Calculator)listener).expressionField.getText().toString() + input);

        ((Calculator)listener).topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);




    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dateView, expressionView, answerView;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.updatedAt);
            expressionView = itemView.findViewById(R.id.expresion_display);
            answerView = itemView.findViewById(R.id.answer_display);

            // All three views share this holder's onClick, which routes by view id.
            expressionView.setOnClickListener(this);
            answerView.setOnClickListener(this);
            dateView.setOnClickListener(this);



        }


        @Override
        public void onClick(View view) {

            Log.d("buttx","aa gya");

            switch (view.getId()) {
                case R.id.expresion_display:
                    Log.d("buttx",expressionView.getText().toString());
                    appendInput(expressionView.getText().toString());
                    break;

                case R.id.answer_display:
                    Log.d("buttx",answerView.getText().toString());
                    appendInput(answerView.getText().toString());
                    break;

                // The date heading shows only on row 0, so tapping it appends that row's
                // expression.
                case R.id.updatedAt:
                    appendInput(expressionView.getText().toString());
                    break;

                default:
                    break;
            }



        }


    }

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> entries, String dayLabel) {
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
        this.dayLabel = dayLabel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate layout
        View itemView = inflater.inflate(R.layout.history_recyclerview_item, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        HistoryEntry current = entries.get(position);
        // Only row 0 makes the date view visible and sets its text; other rows hide it, since a
        // recycled holder may have shown it for row 0.
        if(position==0){



            historyHolder.dateView.setVisibility(View.VISIBLE);
            // An empty dayLabel selects a calendar heading: an updatedAt in 5 August gives
            // formatMonth "Aug", which maps to "August", giving the heading "August 05".
            if(dayLabel.equals("")) {

                String month = "";
                // updatedAt must hold epoch milliseconds as a decimal string; otherwise
                // Long.parseLong throws NumberFormatException.
                if (formatMonth(Long.parseLong(current.updatedAt)).equals("Aug")){
                    month = "August";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Jan")) {
                    month = "January";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Feb")) {
                    month = "February";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Mar")) {
                    month = "March";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Apr")) {
                    month = "April";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("May")) {
                    month = "May";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Jun")) {
                    month = "June";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Jul")) {
                    month = "July";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Sep")) {
                    month = "September";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Oct")) {
                    month = "October";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Nov")) {
                    month = "November";
                }
                else if(formatMonth(Long.parseLong(current.updatedAt)).equals("Dec")) {
                    month = "December";
                }
                Log.d("buttx",formatMonth(Long.parseLong(current.updatedAt)));

                // SimpleDateFormat uses the default time zone, so the day shown follows the
                // device's zone.
                historyHolder.dateView.setText(month+" "+new SimpleDateFormat("dd").format(new Date(Long.parseLong(current.updatedAt))));

            } else {
            historyHolder.dateView.setText(dayLabel);
            }
        } else {
            historyHolder.dateView.setVisibility(View.GONE);
        }

        historyHolder.expressionView.setText(current.expression);
        historyHolder.answerView.setText(current.answer);
    }

    @Override
    public int getItemCount() {
        // The heading rides on row 0, so no extra row is counted for it.
        return entries.size();
    }

    /**
     * Returns the abbreviated month name for an epoch-millisecond time in the default locale and
     * time zone; onBindViewHolder compares it against three-letter English names.
     */
    public String formatMonth(long millis) {
        return new SimpleDateFormat("MMM").format(new Date(millis));
    }
}
