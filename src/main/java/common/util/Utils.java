/*
 * Provides two static helpers: an SDK-level check, and a formatter that fits a double into a given
 * width. The formatter tries three forms in order and returns the first that fits: the rounded
 * plain value, the same value with fewer decimals, and a mantissa with an E exponent.
 */
package common.util;

import android.os.Build;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Helpers of the calculator: number formatting for the answer and the digit-script check.
 */
public class Utils {

    /**
     * The "nu" locale keyword (Latin digits) needs API 21.
     */
    public static boolean useLatinDigits() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Formats x in at most maxLen characters, keeping 17 - rounding significant digits so the
     * last digits of binary rounding do not show (0.1 + 0.2 gives "0.3"). Trailing zeros are
     * dropped; a value that does not fit as a plain number is written as mantissa "E" exponent.
     * NaN and the infinities keep Java's names ("Infinity").
     */
    public static String formatNumber(double x, int maxLen, int rounding) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return Double.toString(x);
        }
        if (x == 0) {
            return "0";
        }
        // Math.max keeps at least one significant digit when rounding is 17 or more.
        BigDecimal value = new BigDecimal(x)
                .round(new MathContext(Math.max(1, 17 - rounding), RoundingMode.HALF_EVEN))
                .stripTrailingZeros();
        String plain = value.toPlainString();
        if (plain.length() <= maxLen) {
            return plain;
        }
        // Fewer decimals when the whole part fits and the value is not tiny.
        int point = plain.indexOf('.');
        int wholeLen = point == -1 ? plain.length() : point;
        // For 123456.789 with maxLen 8 and rounding 2, plain is 10 characters with a whole part of
        // 6, so the scale is 8 - 6 - 1 = 1, giving 123456.8.
        if (point != -1 && wholeLen + 2 <= maxLen && Math.abs(x) >= 1e-3) {
            BigDecimal shorter = value.setScale(maxLen - wholeLen - 1, RoundingMode.HALF_EVEN).stripTrailingZeros();
            return shorter.toPlainString();
        }
        // Scientific form: as many mantissa digits as fit beside the exponent.
        int exponent = value.precision() - value.scale() - 1;
        // For 1.5e20 with maxLen 8, precision 2 and scale -19 give exponent 20. That leaves room =
        // 8 - 3 = 5, so 4 mantissa digits, and the result is 1.5E20.
        String exp = "E" + exponent;
        int room = maxLen - exp.length() - (x < 0 ? 1 : 0);
        int digits = Math.max(1, room - 1);
        BigDecimal mantissa = value.movePointLeft(exponent)
                .round(new MathContext(digits, RoundingMode.HALF_EVEN)).stripTrailingZeros();
        // Rounding can carry up to 10, as 9.99996 does at 4 digits, so the point moves once more
        // and the exponent grows by one: 9.99996e20 becomes 1E21.
        if (mantissa.abs().compareTo(BigDecimal.TEN) >= 0) {
            mantissa = mantissa.movePointLeft(1);
            exp = "E" + (exponent + 1);
        }
        return mantissa.toPlainString() + exp;
    }
}
