/*
 * Runs one of several financial calculations, chosen by matching category against localized string
 * resources, and returns the outcome as text. The text is also kept in the static resultText,
 * shared by every caller along with lastResult, and setResultText can overwrite it. A category
 * that matches nothing, or a retirement run with no passes, returns whatever an earlier call left
 * there. The numeric parameters take a different meaning in each branch, and every call ends with
 * a debug log line.
 */
package app.converter;

import android.app.Activity;
import android.util.Log;

import app.util.StringBuilders;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import kotlin.jvm.internal.Intrinsics;

public final class FinanceCalculator {
    /**
     * Only the compound interest and return on investment branches write this; the other branches
     * leave it as it was.
     */
    public static double lastResult;

    public static String resultText = "";

    public static final void setResultText(String category) {
        resultText = category;
    }

    /**
     * category picks the calculation by comparing it with localized string resources. The numeric
     * parameters mean different things in each branch. If category matches nothing, the previous
     * resultText is returned.
     */
    public static final String calculate(Activity activity, String category, double value1, double rate , double time, double fee, double monthlyPayment, double count) {
        if (Intrinsics.areEqual(category, activity.getString(R.string.Compound_Interest))) {
            // Here rate is a fraction added straight to 1, not a percent: 1000 at rate 0.05 for
            // time 2 gives 1000 × 1.1025 = 1102.5.
            resultText = String.valueOf(lastResult = value1 * Math.pow(rate  + 1, time ));
        } else {
            StringBuilder stringBuilder;
            if (Intrinsics.areEqual(category, activity.getString(R.string.Return_On_Investment))) {

                double monthsPerYear = (double) 12;

                // rate holds the ending amount, time whole years and fee extra months. Example:
                // 1000 growing to 1200 over 2 years and 0 months gives gain 200, roi 20 and a
                // simple annual ROI of 20 / 24 × 12 = 10.
                double gain = rate  - value1;
                double roi = gain / value1 * 100;
                lastResult = roi;
                lastResult = Math.pow(rate  + 1, time ) * value1;
                double simpleAnnualRoi = (roi / ((time  * monthsPerYear) + fee)) * monthsPerYear;
                // The cast drops partial years. The loop then compounds value1 once per whole
                // year, so 1000 becomes 1100 and then 1210. The compound line below reads this
                // grown value1, so the loop must run first.
                int wholeYears = (int) (time  + (fee / monthsPerYear));
                for (int i = 0; i < wholeYears; i++) {
                    value1 += (value1 / ((double) 100)) * simpleAnnualRoi;
                }

                stringBuilder = new StringBuilder();


                stringBuilder.append("Investment Period  ");
                stringBuilder.append("\n");
                stringBuilder.append(time);
                stringBuilder.append(" years,");
                stringBuilder.append(fee);
                stringBuilder.append(" Months  ");
                stringBuilder.append("\n");

                stringBuilder.append("Gain or Lose Amount ");
                stringBuilder.append("\n");
                stringBuilder.append(gain);
                stringBuilder.append("\n");

                stringBuilder.append("Return On Investment");
                stringBuilder.append("\n");
                stringBuilder.append(roi);
                stringBuilder.append("\n");

                stringBuilder.append("Simple Annual ROI");
                stringBuilder.append("\n");
                stringBuilder.append(simpleAnnualRoi);
                stringBuilder.append("\n");

                stringBuilder.append("Compound Annual ROI");
                stringBuilder.append("\n");
                stringBuilder.append(simpleAnnualRoi - (((double) 100) - rate  / value1 * ((double) 100)));

                resultText = stringBuilder.toString();
            } else if (Intrinsics.areEqual(category, activity.getString(R.string.Stock_Return_Calculator))) {
                // sellTotal is time × count less fee, and buyTotal is value1 × count plus rate.
                // monthlyPayment acts as a number of months and is turned into a yearly rate by
                // the × 12 below.
                double sellTotal = (time  * count) - fee;
                double buyTotal = (value1 * count) + rate ;
                double gain = sellTotal - buyTotal;
                double roi = (gain / buyTotal) * ((double) 100);
                double simpleAnnualRoi = gain / monthlyPayment * ((double) 12) / buyTotal * ((double) 100);
                // The cast applies before the division, so 30 months gives 2 whole years. The
                // grown buyTotal then feeds the compound line.
                int wholeYears = (int) monthlyPayment / 12;
                for (int i = 0; i < wholeYears; i++) {
                    buyTotal = buyTotal / ((double) 100) * simpleAnnualRoi + buyTotal;
                }
                String summary = "Gain or Lose Amount" +"\n";
                summary += gain + "\n";
                summary += "Return On Investment" + "\n";
                summary += roi + "\n";
                summary += "Simple Annual ROI" + "\n";
                summary += simpleAnnualRoi + "\n";
                summary += "Compound Annual ROI" + "\n";
                summary += simpleAnnualRoi - (((double) 100) - sellTotal / buyTotal * ((double) 100));
                resultText = summary;
            } else if (Intrinsics.areEqual(category, activity.getResources().getString(R.string.Retirement_Calculator))) {
                double total = 0.0;
                // count is truncated to a pass count. With count 0 or less the loop never runs and
                // resultText keeps its earlier value.
                int passes = (int) count;
                for (int i = 0; i < passes; i++) {
                    if (i == 0) {
                        // The first pass starts from value1 + rate. With value1 1000, rate 100,
                        // monthlyPayment 5 and fee 0, the total is 1150.
                        total = value1 + rate  + value1 / ((double) 100) * monthlyPayment + rate  / ((double) 100) * fee / ((double) 100) * monthlyPayment;
                    } else {
                        // The deposit is rate raised by time percent and is rebuilt from rate each
                        // pass, so it is the same on every later pass. total grows by
                        // monthlyPayment percent of itself.
                        double deposit = rate  / ((double) 100) * time  + rate ;
                        total = total + deposit + total / ((double) 100) * monthlyPayment + deposit / ((double) 100) * fee / ((double) 100) * monthlyPayment;
                    }
                    // Set inside the loop, so the returned text is the total after the last pass.
                    resultText = String.valueOf(total);
                }
            } else if (Intrinsics.areEqual(category, activity.getString(R.string.Loan_Calculator))) {
                // rate is an annual percent spread over 12 months, and time is in years. Example:
                // 1200 at 12 for 1 year gives a monthly rate of 0.01, a payment of about 106.62, a
                // total of about 1279.42 and interest of about 79.42.
                double monthlyRate = rate  / ((double) 100) / ((double) 12);
                double growth = monthlyRate + 1;
                double months = time  * ((double) 12);
                double payment = Math.pow(growth, months) * (value1 * monthlyRate) / (Math.pow(growth, months) - 1);
                double totalPayment = time  * payment * ((double) 12);
                stringBuilder = new StringBuilder();
                stringBuilder.append("Monthly Payment\n");
                stringBuilder.append(String.valueOf(payment));
                stringBuilder.append("\n");
                stringBuilder.append("Total payment");
                stringBuilder.append("\n");
                stringBuilder.append(String.valueOf(totalPayment));
                stringBuilder.append("\n");
                stringBuilder.append("Total Interest");
                stringBuilder.append("\n");
                stringBuilder.append(String.valueOf(totalPayment - value1));
                resultText = stringBuilder.toString();
            } else {
                if (Intrinsics.areEqual(category, activity.getResources().getString(R.string.Service_Tax))) {
                    // rate is a percent of value1, so 200 at 5 gives 10.0.
                    double tax = (value1 * rate ) / ((double) 100);
                    resultText = String.valueOf(tax);
                } else if (Intrinsics.areEqual(category, activity.getString(R.string.Future_Value))) {
                    // Only the exact text "Infinity" skips the dollar suffix, so NaN would still
                    // get it. 1000 at 10 for time 2 gives about 1210 $.
                    double futureValue = Math.pow((rate  / ((double) 100)) + 1, time ) * value1;
                    // Finite results are shown with a dollar sign
                    if (!Intrinsics.areEqual(String.valueOf(futureValue), "Infinity")) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(String.valueOf(futureValue));
                        stringBuilder.append(" $");
                        resultText = stringBuilder.toString();
                    } else {
                        resultText = String.valueOf(futureValue);
                    }
                } else if (Intrinsics.areEqual(category, activity.getString(R.string.Present_Value))) {
                    // Divides by the growth instead of multiplying, so about 1210 at 10 for 2
                    // gives back about 1000.
                    double presentValue = value1 / Math.pow((rate  / ((double) 100)) + 1, time );
                    if (!Intrinsics.areEqual(String.valueOf(presentValue), "Infinity")) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(String.valueOf(presentValue));
                        stringBuilder.append(" $");
                        resultText = stringBuilder.toString();
                    } else {
                        resultText = String.valueOf(presentValue);
                    }
                } else if (Intrinsics.areEqual(category, activity.getString(R.string.Certificate_of_Deposit))) {
                    // fee is the number of compounding periods per year: 1000 at 12 with fee 12
                    // and time 1 gives 1000 × 1.01^12, about 1126.83.
                    double maturityValue = Math.pow((rate  / ((double) 100) / fee) + 1, time  * fee) * value1;
                    if (!Intrinsics.areEqual(String.valueOf(maturityValue), "Infinity")) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(String.valueOf(maturityValue));
                        stringBuilder.append(" $");
                        resultText = stringBuilder.toString();
                    } else {
                        resultText = String.valueOf(maturityValue);
                    }
                } else if (Intrinsics.areEqual(category, activity.getString(R.string.Fixed_Deposit))) {
                    double maturityValue = Math.pow((rate  / ((double) 100) / fee) + 1, time  * fee) * value1;
                    if (!Intrinsics.areEqual(String.valueOf(maturityValue), "Infinity")) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(String.valueOf(maturityValue));
                        stringBuilder.append(" $");
                        resultText = stringBuilder.toString();
                    } else {
                        resultText = String.valueOf(maturityValue);
                    }
                }
            }
        }
        // Runs after every branch and logs the Service_Tax text, not the result.
        Log.d("laging", StringBuilders.newBuilder("message_dialog=").append(activity.getString(R.string.Service_Tax)).toString());
        return resultText;
    }
}
