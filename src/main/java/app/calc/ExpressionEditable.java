/*
 * Filters keys appended to the calculator's expression text: an operator replaces trailing
 * operators, a second point in one number is dropped, and the first other key replaces unedited
 * text. Checks use the localizer's internal form, and the text is written back in local form.
 */
package app.calc;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public class ExpressionEditable extends SpannableStringBuilder {
    public final Localizer localizer;
    /**
     * False until the text changes; while it is false, the first non-empty, non-operator key typed
     * at the end replaces the whole text.
     */
    public boolean isEdited;

    public ExpressionEditable(CharSequence source, Localizer localizer, boolean edited) {
        super(source);
        this.localizer = localizer;
        isEdited = edited;
    }

    @Override // android.text.SpannableStringBuilder, android.text.Editable
    public SpannableStringBuilder replace(int start, int end, CharSequence text, int textStart, int textEnd) {
        if (start == length() && end == length()) {
            String internal = this.localizer.toInternal(text.subSequence(textStart, textEnd).toString());
            if (internal.length() == 1) {
                String current = this.localizer.toInternal(toString());
                switch (internal.charAt(0)) {
                    case '*':
                    case '+':
                    case '/':
                        // no leading operator
                        if (start == 0) {
                            internal = "";
                            break;
                        }
                        // successive operators are replaced by the new one
                        while (start > 0 && "+-*/".indexOf(current.charAt(start - 1)) != -1) {
                            // E.g. "5*+" followed by "/" backs up past both operators, leaving
                            // "5/".
                            start--;
                        }
                        // fall through
                    case '-':
                        // A minus replaces only a trailing "+" or "-", so "5*" plus "-" gives
                        // "5*-" while "5+" gives "5-".
                        if (start > 0 && "+-".indexOf(current.charAt(start - 1)) != -1) {
                            start--;
                        }
                        // Operators mark the text edited first, so the check below keeps an
                        // unedited result and appends to it: "42" plus "+" gives "42+", while "42"
                        // plus "7" gives "7".
                        isEdited = true;
                        break;
                    case '.':
                        // only one decimal point per number
                        int lastPoint = current.lastIndexOf('.');
                        // Drops the point when everything after the last point is digits, as in
                        // "3.14"; "3.1+2" has an operator after its point, so a new one is
                        // allowed.
                        if (lastPoint != -1 && TextUtils.isDigitsOnly(current.substring(lastPoint + 1, start))) {
                            internal = "";
                        }
                        break;
                    default:
                        break;
                }
            }
            // the first append replaces the whole text
            if (!isEdited && internal.length() > 0) {
                isEdited = true;
                start = 0;
            }
            String local = this.localizer.toLocal(internal);
            return super.replace(start, end, local, 0, local.length());
        }
        isEdited = true;
        return super.replace(start, end, text, textStart, textEnd);
    }
}
