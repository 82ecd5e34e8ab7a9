package app.calc;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * Expression text that filters single keys appended at the end, dropping leading or repeated
 * operators and second decimal points.
 */
public class ExpressionEditable extends SpannableStringBuilder {
    public final Localizer expressionFormatter;
    public boolean operatorPending;

    public ExpressionEditable(CharSequence charSequence, Localizer localizer, boolean isOperatorPending) {
        super(charSequence);
        this.expressionFormatter = localizer;
        operatorPending = isOperatorPending;
    }

    @Override // android.text.SpannableStringBuilder, android.text.Editable
    public SpannableStringBuilder replace(int i, int i2, CharSequence charSequence, int i3, int i4) {
        if (i == length() && i2 == length()) {
            String internal = this.expressionFormatter.toInternal(charSequence.subSequence(i3, i4).toString());
            if (internal.length() == 1) {
                String internal2 = this.expressionFormatter.toInternal(toString());
                switch (internal.charAt(0)) {
                    case '*':
                    case '+':
                    case '/':
                        // no leading operator
                        if (i == 0) {
                            internal = "";
                            break;
                        }
                        // successive operators are replaced by the new one
                        while (i > 0 && "+-*/".indexOf(internal2.charAt(i - 1)) != -1) {
                            i--;
                        }
                        // fall through
                    case '-':
                        // A minus replaces only a trailing + or -, so "5*" then "-" gives "5*-"
                        // for a negative operand.
                        if (i > 0 && "+-".indexOf(internal2.charAt(i - 1)) != -1) {
                            i--;
                        }
                        operatorPending = true;
                        break;
                    case '.':
                        // only one decimal point per number
                        int lastIndexOf = internal2.lastIndexOf(46);
                        // Example: "3.14" then "." is dropped; "3.1+2" then "." is kept, since
                        // "1+2" is not all digits.
                        if (lastIndexOf != -1 && TextUtils.isDigitsOnly(internal2.substring(lastIndexOf + 1, i))) {
                            internal = "";
                        }
                        break;
                    default:
                        break;
                }
            }
            // the first append replaces the whole text
            if (!operatorPending && internal.length() > 0) {
                operatorPending = true;
                i = 0;
            }
            String local = this.expressionFormatter.toLocal(internal);
            return super.replace(i, i2, local, 0, local.length());
        }
        // Any edit not at the end passes through unfiltered and stops later appends from replacing
        // the whole text.
        operatorPending = true;
        return super.replace(i, i2, charSequence, i3, i4);
    }
}
