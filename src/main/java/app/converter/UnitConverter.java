/*
 * Converts an amount given as text from one data-storage unit to another and returns the result as
 * text. The single static method parses the amount and checks that the requested category matches
 * the localized Storage string resource. It then runs two switches keyed on exact unit labels: the
 * first multiplies the amount into bits, and the second divides those bits by the target unit's
 * size. Nothing is kept between calls, so calls can come in any order. Any other category, and any
 * unknown target unit, gives 0.0.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, and every conversion goes through the static method below, so no instance is
 * needed.
 */
public final class UnitConverter {

    /**
     * Returns the converted amount as String.valueOf text, and uses context only to read the
     * Storage label. On the storage path, from and to must be non-null, because a switch on a null
     * String throws NullPointerException. Labels are matched exactly and case-sensitively, so a
     * label with different spacing or capitals misses its case.
     */
    public static final String convertValue(Context context, String value, String from, String to, String unitsType) {
        String result;
        // dataFinal only holds the factor of the case being run and is never read after that
        // case's multiplication or division, so each case sets it fresh.
        double dataFinal;

        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, and surrounding whitespace is accepted. It runs before
        // the category check, so a non-storage call still fails on bad input.
        double amount = Double.parseDouble(value);

        // The category is compared against localized resource text, not a fixed key, so callers
        // must pass the label from the same resources in the current locale.
        String storage = context.getResources().getString(R.string.Storage);

        // Intrinsics.areEqual compares with equals and allows null on either side, so a null
        // unitsType falls to the else branch instead of throwing.
        if (Intrinsics.areEqual(unitsType, storage)) {

// From unit
            switch (from) {
                // Each from case multiplies by the number of bits the code gives one unit, putting
                // the amount into bits, the common base. For example, 2 "kilobyte" becomes 2 ×
                // 8192 = 16384 bits.
                case "quadruple-word":
                    dataFinal = 64.0;
                    amount *= dataFinal;
                    break;
                case "word":
                    dataFinal = 16.0;
                    amount *= dataFinal;
                    break;
                case "MAPM-word":
                    dataFinal = 32.0;
                    amount *= dataFinal;
                    break;
                case "block":
                    dataFinal = (double) 4096;
                    amount *= dataFinal;
                    break;
                case "character":
                    dataFinal = 8.0;
                    amount *= dataFinal;
                    break;
                case "byte":
                    dataFinal = 8.0;
                    amount *= dataFinal;
                    break;
                case "kilobyte":
                    dataFinal = 8192.0;
                    amount *= dataFinal;
                    break;
                // "mega byte" and "megabyte (106 bytes)" are separate keys with factors 8388608
                // and 8000000, so the exact label chosen changes the result.
                case "mega byte":
                    dataFinal = (double) 8388608L;
                    amount *= dataFinal;
                    break;
                case "megabyte (106 bytes)":
                    dataFinal = (double) 8000000L;
                    amount *= dataFinal;
                    break;
                case "gigabyte (109 bytes)":
                    dataFinal = (double) 8000000000L;
                    amount *= dataFinal;
                    break;
                case "terabyte":
                    dataFinal = (double) 8796093022208L;
                    amount *= dataFinal;
                    break;
                case "petabyte":
                    dataFinal = (double) 9007199254740990L;
                    amount *= dataFinal;
                    break;
                case "exabyte":
                    // Written as a double literal because this value is 2^63, one more than
                    // Long.MAX_VALUE, so it cannot be written as a long literal like its
                    // neighbours.
                    dataFinal = 9.223372036854775808E18;
                    amount *= dataFinal;
                    break;
                // This unit is the only one scaled in two steps, 1000 then 8. That gives the same
                // 8000 its "to" case divides by, so converting it to itself returns the input.
                case "kilobyte (103 bytes)":
                    dataFinal = 1000.0;
                    amount *= dataFinal;
                    dataFinal = 8.0;
                    amount *= dataFinal;
                    break;
                case "terabyte (1012 bytes)":
                    dataFinal = (double) 8000000000000L;
                    amount *= dataFinal;
                    break;
                case "petabyte (1015 bytes)":
                    dataFinal = (double) 8000000000000000L;
                    amount *= dataFinal;
                    break;
                case "exabyte (1018 bytes)":
                    dataFinal = (double) 8000000000000000000L;
                    amount *= dataFinal;
                    break;
                case "nibble":
                    dataFinal = 4.0;
                    amount *= dataFinal;
                    break;
                case "Zip 100":
                    dataFinal = (double) 803454976;
                    amount *= dataFinal;
                    break;
                case "Zip 250":
                    dataFinal = (double) 2008637440;
                    amount *= dataFinal;
                    break;
                case "jaz 1GB":
                    dataFinal = (double) 8589934592L;
                    amount *= dataFinal;
                    break;
                case "jaz 2GB":
                    dataFinal = (double) 17179869184L;
                    amount *= dataFinal;
                    break;
                case "floppy disk (5.25 DD)":
                    dataFinal = 2915328.0;
                    amount *= dataFinal;
                    break;
                case "floppy disk (5.25 HD)":
                    dataFinal = 9711616.0;
                    amount *= dataFinal;
                    break;
                case "floppy disk (3.5 DD)":
                    dataFinal = (double) 5830656;
                    amount *= dataFinal;
                    break;
                case "floppy disk (3.5 ED)":
                    dataFinal = (double) 23322624;
                    amount *= dataFinal;
                    break;
                case "floppy disk (3.5 HD)":
                    dataFinal = (double) 11661312;
                    amount *= dataFinal;
                    break;
                case "DVD (1 layer,2 side)":
                    dataFinal = 8.07453851648E10;
                    amount *= dataFinal;
                    break;
                case "DVD (1 layer,1 side)":
                    dataFinal = 4.03726925824E10;
                    amount *= dataFinal;
                    break;
                case "DVD (2 layer,2 side)":
                    dataFinal = (double) 146028888064L;
                    amount *= dataFinal;
                    break;
                case "DVD (2 layer,1 side)":
                    dataFinal = (double) 73014444032L;
                    amount *= dataFinal;
                    break;
                case "CD (74 minute)":
                    dataFinal = (double) 5448466432L;
                    amount *= dataFinal;
                    break;
                case "CD (80 minute)":
                    dataFinal = (double) 5890233976L;
                    amount *= dataFinal;
                    break;
                // "bit" is the base unit, so it gets no factor here and no division in the to
                // switch.
                case "bit":
                    break;
                case "kilobit":
                    dataFinal = (double) 1024;
                    amount *= dataFinal;
                    break;
                case "megabit":
                    dataFinal = (double) 1048576;
                    amount *= dataFinal;
                    break;
                case "terabit":
                    dataFinal = (double) 1099511627776L;
                    amount *= dataFinal;
                    break;
                // This is the last from case, and the switch has no default. An unknown from label
                // therefore leaves the parsed amount unscaled, and the amount is then treated as a
                // count of bits.
                case "petabit":
                    dataFinal = (double) 1125899906842620L;
                    amount *= dataFinal;
                    break;
            }

// To unit
            switch (to) {
                // Each to case divides the bit count by the same factor its from case multiplied
                // by, so converting a unit to itself returns the input. Continuing the example,
                // 16384 bits to "byte" is 16384 / 8 = 2048.
                case "quadruple-word":
                    dataFinal = 64.0;
                    amount /= dataFinal;
                    break;
                case "word":
                    dataFinal = 16.0;
                    amount /= dataFinal;
                    break;
                case "MAPM-word":
                    dataFinal = 32.0;
                    amount /= dataFinal;
                    break;
                case "block":
                    dataFinal = (double) 4096;
                    amount /= dataFinal;
                    break;
                case "character":
                    dataFinal = 8.0;
                    amount /= dataFinal;
                    break;
                case "byte":
                    dataFinal = 8.0;
                    amount /= dataFinal;
                    break;
                case "kilobyte":
                    dataFinal = 8192.0;
                    amount /= dataFinal;
                    break;
                case "mega byte":
                    dataFinal = (double) 8388608L;
                    amount /= dataFinal;
                    break;
                case "megabyte (106 bytes)":
                    dataFinal = (double) 8000000L;
                    amount /= dataFinal;
                    break;
                case "gigabyte (109 bytes)":
                    dataFinal = (double) 8000000000L;
                    amount /= dataFinal;
                    break;
                case "terabyte":
                    dataFinal = (double) 8796093022208L;
                    amount /= dataFinal;
                    break;
                case "petabyte":
                    dataFinal = (double) 9007199254740990L;
                    amount /= dataFinal;
                    break;
                case "exabyte":
                    dataFinal = 9.223372036854775808E18;
                    amount /= dataFinal;
                    break;
                // Divides by the combined 8000 in one step, matching the two multiplications in
                // the from switch.
                case "kilobyte (103 bytes)":
                    dataFinal = 8000.0;
                    amount /= dataFinal;
                    break;
                case "terabyte (1012 bytes)":
                    dataFinal = (double) 8000000000000L;
                    amount /= dataFinal;
                    break;
                case "petabyte (1015 bytes)":
                    dataFinal = (double) 8000000000000000L;
                    amount /= dataFinal;
                    break;
                case "exabyte (1018 bytes)":
                    dataFinal = (double) 8000000000000000000L;
                    amount /= dataFinal;
                    break;
                case "nibble":
                    dataFinal = 4.0;
                    amount /= dataFinal;
                    break;
                case "Zip 100":
                    dataFinal = (double) 803454976;
                    amount /= dataFinal;
                    break;
                case "Zip 250":
                    dataFinal = (double) 2008637440;
                    amount /= dataFinal;
                    break;
                case "jaz 1GB":
                    dataFinal = (double) 8589934592L;
                    amount /= dataFinal;
                    break;
                case "jaz 2GB":
                    dataFinal = (double) 17179869184L;
                    amount /= dataFinal;
                    break;
                case "floppy disk (5.25 DD)":
                    dataFinal = 2915328.0;
                    amount /= dataFinal;
                    break;
                case "floppy disk (5.25 HD)":
                    dataFinal = 9711616.0;
                    amount /= dataFinal;
                    break;
                case "floppy disk (3.5 DD)":
                    dataFinal = (double) 5830656;
                    amount /= dataFinal;
                    break;
                case "floppy disk (3.5 ED)":
                    dataFinal = (double) 23322624;
                    amount /= dataFinal;
                    break;
                case "floppy disk (3.5 HD)":
                    dataFinal = (double) 11661312;
                    amount /= dataFinal;
                    break;
                case "DVD (1 layer,2 side)":
                    dataFinal = 8.07453851648E10;
                    amount /= dataFinal;
                    break;
                case "DVD (1 layer,1 side)":
                    dataFinal = 4.03726925824E10;
                    amount /= dataFinal;
                    break;
                case "DVD (2 layer,2 side)":
                    dataFinal = (double) 146028888064L;
                    amount /= dataFinal;
                    break;
                case "DVD (2 layer,1 side)":
                    dataFinal = (double) 73014444032L;
                    amount /= dataFinal;
                    break;
                case "CD (74 minute)":
                    dataFinal = (double) 5448466432L;
                    amount /= dataFinal;
                    break;
                case "CD (80 minute)":
                    dataFinal = (double) 5890233976L;
                    amount /= dataFinal;
                    break;
                case "bit":
                    break;
                case "kilobit":
                    dataFinal = (double) 1024;
                    amount /= dataFinal;
                    break;
                case "megabit":
                    dataFinal = (double) 1048576;
                    amount /= dataFinal;
                    break;
                case "terabit":
                    dataFinal = (double) 1099511627776L;
                    amount /= dataFinal;
                    break;
                case "petabit":
                    dataFinal = (double) 1125899906842620L;
                    amount /= dataFinal;
                    break;
                // Unlike the from switch, an unmatched target does not pass the amount through. It
                // zeroes the amount, so the caller gets "0.0" rather than a raw bit count.
                default:
                    // Unknown target unit
                    amount = 0.0;
                    break;
            }

            // String.valueOf switches to scientific notation at 10^7 and above. For example, 1
            // "gigabyte (109 bytes)" to "bit" is 8000000000 bits and comes out as "8.0E9".
            // Any parsing of the result has to accept that form.
            result = String.valueOf(amount);
        } else {
            // Any category other than storage returns "0.0" without reading from or to, so the two
            // switches only run for storage.
            result = String.valueOf(0.0);
        }
        // A parsed NaN or Infinity passes through the multiplication and division unchanged, so it
        // comes back as "NaN" or "Infinity".
        return result;
    }

}
