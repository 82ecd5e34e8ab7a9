/*
 * Evaluates a calculator expression typed in the user's local symbols and reports the outcome to a
 * Calculator. The Localizer first turns the text into internal symbols and trailing operators are
 * stripped. Input that already parses as a number is passed back with no result. Anything else
 * goes through the arity Symbols parser, and its value is formatted and localized again.
 */
package app.calc;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import common.util.Utils;

import org.javia.arity.Symbols;
import org.javia.arity.SyntaxException;

public class Evaluator
{
    public static final int MAX_DIGITS = 5;

    public final Symbols parser;
    public final Localizer localizer;

    public interface EvalCallback
    {
    }

    public Evaluator(Localizer localizer) {
        this.parser = new Symbols();
        this.localizer = localizer;
    }

    public void evaluate(CharSequence expr, EvalCallback callback) {
        String input = localizer.toInternal(expr.toString());

        // Drop trailing operators.
        while (input.length() > 0 &&
                "+-/*".indexOf(input.charAt(input.length() - 1)) != -1)
            input = input.substring(0, input.length() - 1);

        try {
            // A plain number is shown as it is.
            if (input.length() != 0) {
                // Used only as a test. If it parses, e.g. "12+" trimmed to "12", the callback gets
                // a null result and error -1. Empty input skips the test and is reported the same
                // way.
                Double.valueOf(input);
            }
            ((Calculator) callback).updateAnswer(input, null, -1);
            return;
        } catch (NumberFormatException e) {
            // Not a plain number, evaluate it below.
        }

        try {
            double value;
            // One parser instance is shared, so concurrent calls are serialized on it.
            synchronized (parser) {
                value = parser.eval(input);
            }
            if (Double.isNaN(value)) {
                ((Calculator) callback).updateAnswer(input, null, R.string.error_nan);
            } else {
                String result = localizer.toLocal(Utils.formatNumber(value, 12, Evaluator.MAX_DIGITS));
                ((Calculator) callback).updateAnswer(input, result, -1);
            }
        } catch (SyntaxException e) {
            ((Calculator) callback).updateAnswer(input, null, R.string.error_syntax);
        }
    }
}
