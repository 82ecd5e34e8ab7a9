/*
 * Converts a numeric temperature, given as text, between eight scales (Celcius, Fahrenheit,
 * Kelvin, Rankine, Newton, Reaumur, Romer and Delisle) and returns the result as text. A single
 * static method parses the input once. It then picks a branch by source scale, and every branch is
 * guarded by the same check that the category equals the app's Temperature string resource. Inside
 * the branch, a formula is chosen by target scale. Each formula goes directly between its two
 * scales rather than through a shared base scale, so every pair of distinct scales has its own
 * offset and ratio. No state is kept between calls.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, and its only method is static, so callers never need an instance.
 */
public  final class TemperatureConverter {

    /**
     * Converts a temperature between two scales. Returns "0" for an unsupported target of the
     * first four source scales, and "0.0" when nothing matches at all.
     */
    public static final String convertTemperature(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
        // checkNotNullParameter throws a NullPointerException for a null argument. A null value
        // therefore never reaches parseDouble or the switch on final_unit.
        Intrinsics.checkNotNullParameter(unit_value_from_txtview, "unit_value_from_txtview");
        Intrinsics.checkNotNullParameter(initial_unit, "initial_unit");
        Intrinsics.checkNotNullParameter(final_unit, "final_unit");
        // Parsing runs before any category check, so text that is not a number throws
        // NumberFormatException even when the category does not match. Leading and trailing
        // whitespace is accepted.
        double unitValueFromTxtView = Double.parseDouble(unit_value_from_txtview);
        // Each branch fetches the Temperature string again and compares it with category. areEqual
        // treats a null category as unequal to that string, so a null category skips every branch
        // and reaches the final return. Scale names are matched exactly and case-sensitively, so
        // callers must pass "Celcius" spelled this way.
        if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Celcius")) {
            // Every case returns directly, so no case falls through into the next.
            switch (final_unit) {
                case "Fahrenheit":
                    // Example: 100 gives 100 * 1.8 + 32 = 212, returned as "212.0" because
                    // String.valueOf of a double always keeps a decimal part.
                    return String.valueOf(unitValueFromTxtView * 1.8 + 32);
                case "Reaumur":
                    return String.valueOf(unitValueFromTxtView * 0.8);
                case "Kelvin":
                    return String.valueOf(unitValueFromTxtView + 273.15);
                case "Newton":
                    return String.valueOf(unitValueFromTxtView * 33 / 100);
                case "Rankine":
                    // Goes through Kelvin first: 100 gives 373.15 * 9 / 5 = 671.67, give or take
                    // rounding in the last digits of the double.
                    return String.valueOf((unitValueFromTxtView + 273.15) * 9 / 5);
                case "Delisle":
                    // Delisle counts downward from the boiling point, so the input is subtracted
                    // from 100: 0 gives 150 and 100 gives 0.
                    return String.valueOf((100 - unitValueFromTxtView) * 1.5);
                case "Romer":
                    // 21.0 is a double literal, so the ratio is not cut to integer 0 as 21 / 40
                    // would be. Example: 100 gives 52.5 + 7.5 = 60.
                    return String.valueOf(unitValueFromTxtView * (21.0 / 40) + 7.5);
            }
            return "0";
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Fahrenheit")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                // Inverse of the Celcius-to-Fahrenheit rule: 212 gives 180 / 1.8 = 100.
                return String.valueOf((unitValueFromTxtView - 32) / 1.8);
            } else if (Intrinsics.areEqual(final_unit, "Kelvin")) {
                // The casts only make 5 and 9 double operands. Example: 212 gives 671.67 * 5 / 9 =
                // 373.15.
                double d5 = (double) 5;
                double d6 = (double) 9;
                return String.valueOf(((unitValueFromTxtView + 459.67d) * d5) / d6);
            } else if (Intrinsics.areEqual(final_unit, "Rankine")) {
                return String.valueOf(unitValueFromTxtView + 459.67d);
            } else {
                if (Intrinsics.areEqual(final_unit, "Newton")) {
                    // Example: (212 - 32) * 11 / 60 = 33.
                    return String.valueOf((unitValueFromTxtView - 32) * 11 / 60);
                } else if (Intrinsics.areEqual(final_unit, "Reaumur")) {
                    return String.valueOf((unitValueFromTxtView - 32) * 4 / 9);
                } else {
                    if (Intrinsics.areEqual(final_unit, "Romer")) {
                        // Example: (212 - 32) * 7 / 24 + 7.5 = 52.5 + 7.5 = 60.
                        return String.valueOf((unitValueFromTxtView - 32) * 7 / 24 + 7.5d);
                    } else if (Intrinsics.areEqual(final_unit, "Delisle")) {
                        // 5.0 / 6 keeps the ratio in floating point. Example: 32 gives 180 * 5 / 6
                        // = 150.
                        return String.valueOf((212 - unitValueFromTxtView) * (5.0 / 6));
                    }
                }
            }
            return "0";
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Kelvin")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                return String.valueOf(unitValueFromTxtView - 273.15d);
            }
            if (Intrinsics.areEqual(final_unit, "Fahrenheit")) {
                double d13 = (double) 9;
                double d14 = (double) 5;
                // Example: 273.15 gives 273.15 * 9 / 5 - 459.67 = 32, apart from double rounding.
                return String.valueOf(((unitValueFromTxtView * d13) / d14) - 459.67d);
            } else if (Intrinsics.areEqual(final_unit, "Rankine")) {
                // 1.8 is 9/5, the ratio between Rankine and Kelvin degrees. No offset is needed
                // because both scales start at absolute zero.
                return String.valueOf(unitValueFromTxtView * 1.8d);
            } else {
                if (Intrinsics.areEqual(final_unit, "Newton")) {
                    double d15 = (double) 33;
                    double d18 = (double) 100;
                    return String.valueOf(((unitValueFromTxtView - 273.15d) * d15) / d18);
                } else if (Intrinsics.areEqual(final_unit, "Reaumur")) {
                    return String.valueOf(0.8d * (unitValueFromTxtView - 273.15d));
                } else {
                    if (Intrinsics.areEqual(final_unit, "Romer")) {
                        double d16 = (double) 21;
                        double d17 = (double) 40;
                        return String.valueOf(((unitValueFromTxtView - 273.15d) * d16) / d17 + 7.5d);
                    }else if (Intrinsics.areEqual(final_unit, "Delisle")) {
                        double d11 = 1.5;
                        // 373.15 K is where Delisle reads 0, and each Kelvin degree counts as 1.5
                        // Delisle degrees downward, so 273.15 gives 150.
                        return String.valueOf((373.15d - unitValueFromTxtView) * d11);
                    }
                }
            }
            return "0";
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Rankine")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                double d19 = (double) 5;
                double d20 = (double) 9;
                // 491.67 is the Rankine value of the Celcius zero, so it is subtracted before
                // scaling. Example: 671.67 gives 180 * 5 / 9 = 100.
                return String.valueOf(((unitValueFromTxtView - 491.67d) * d19) / d20);
            }
            if (Intrinsics.areEqual(final_unit, "Fahrenheit")) {
                return String.valueOf(unitValueFromTxtView - 459.67d);
            }
            if (Intrinsics.areEqual(final_unit, "Kelvin")) {
                double d21 = (double) 5;
                double d22 = (double) 9;
                // No offset is needed because both scales start at absolute zero. Example: 491.67
                // gives about 273.15.
                return String.valueOf((unitValueFromTxtView * d21) / d22);
            }
            if (Intrinsics.areEqual(final_unit, "Newton")) {
                double d23 = (double) 11;
                double d24 = (double) 60;
                return String.valueOf(((unitValueFromTxtView - 491.67d) * d23) / d24);
            }
            if (Intrinsics.areEqual(final_unit, "Reaumur")) {
                double d25 = (double) 4;
                double d26 = (double) 9;
                return String.valueOf(((unitValueFromTxtView - 491.67d) * d25) / d26);
            }
            if (Intrinsics.areEqual(final_unit, "Romer")) {
                double d27 = (double) 7;
                double d28 = (double) 24;
                return String.valueOf(((unitValueFromTxtView - 491.67d) * d27) / d28 + 7.5d);
            }
            if (Intrinsics.areEqual(final_unit, "Delisle")) {
                double d29 = 5.0 / 6;
                // 671.67 is the Rankine value where Delisle reads 0. Example: 491.67 gives 180 * 5
                // / 6 = 150.
                return String.valueOf((671.67d - unitValueFromTxtView) * d29);
            }
            return "0";
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Newton")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                double d30 = (double) 100;
                double d31 = (double) 33;
                return String.valueOf((unitValueFromTxtView * d30) / d31);
            }
            if (Intrinsics.areEqual(final_unit, "Fahrenheit")) {
                // 60.0 / 11 is the Fahrenheit size of one Newton degree. Example: 33 gives 180 +
                // 32 = 212.
                double d32 = 60.0 / 11;
                double d33 = (double) 32;
                return String.valueOf((unitValueFromTxtView * d32) + d33);
            }
            if (Intrinsics.areEqual(final_unit, "Kelvin")) {
                double d34 = 100.0 / 33;
                return String.valueOf((unitValueFromTxtView * d34) + 273.15d);
            }
            if (Intrinsics.areEqual(final_unit, "Rankine")) {
                double d35 = (double) 11;
                double d36 = (double) 60;
                // Example: 33 gives 33 * 60 / 11 + 491.67 = 671.67.
                return String.valueOf(unitValueFromTxtView * d36 / d35 + 491.67d);
            }
            if (Intrinsics.areEqual(final_unit, "Reaumur")) {
                double d37 = (double) 80;
                double d38 = (double) 33;
                return String.valueOf((unitValueFromTxtView * d37) / d38);
            }
            if (Intrinsics.areEqual(final_unit, "Romer")) {
                double d39 = 35.0 / 22;
                // 35.0 / 22 equals 21/40 divided by 33/100, the Romer ratio taken through Celcius.
                // Example: 33 gives 52.5 + 7.5 = 60.
                return String.valueOf((unitValueFromTxtView * d39) + 7.5d);
            } else if (Intrinsics.areEqual(final_unit, "Delisle")) {
                double d40 = (double) 33;
                double d41 = 50.0 / 11;
                // 33 Newton is where Delisle reads 0. Example: 0 gives 33 * 50 / 11 = 150.
                return String.valueOf((d40 - unitValueFromTxtView) * d41);
            }
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Reaumur")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                double d42 = (double) 5;
                double d43 = (double) 4;
                // Reaumur degrees are 4/5 the size of Celcius ones and share the same zero, so 80
                // gives 100.
                return String.valueOf((unitValueFromTxtView * d42) / d43);
            }
            if (Intrinsics.areEqual(final_unit, "Fahrenheit")) {
                double d44 = 9.0 / 4;
                double d45 = (double) 32;
                return String.valueOf((unitValueFromTxtView * d44) + d45);
            }
            if (Intrinsics.areEqual(final_unit, "Kelvin")) {
                double d46 = 5.0 / 4;
                return String.valueOf((unitValueFromTxtView * d46) + 273.15d);
            }
            if (Intrinsics.areEqual(final_unit, "Rankine")) {
                double d47 = 9.0 / 4;
                return String.valueOf((unitValueFromTxtView * d47) + 491.67d);
            }
            if (Intrinsics.areEqual(final_unit, "Newton")) {
                double d48 = (double) 33;
                double d49 = (double) 80;
                return String.valueOf((unitValueFromTxtView * d48) / d49);
            }
            if (Intrinsics.areEqual(final_unit, "Romer")) {
                double d50 = 21.0 / 32;
                // 21.0 / 32 equals 21/40 divided by 4/5. Example: 80 gives 52.5 + 7.5 = 60.
                return String.valueOf((unitValueFromTxtView * d50) + 7.5d);
            } else if (Intrinsics.areEqual(final_unit, "Delisle")) {
                double d51 = (double) 80;
                double d52 = 15.0 / 8;
                // 80 Reaumur is where Delisle reads 0. Example: 0 gives 80 * 15 / 8 = 150.
                return String.valueOf((d51 - unitValueFromTxtView) * d52);
            }
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Romer")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                // 7.5 is the Romer value of the Celcius zero, so it is removed before scaling by
                // 40/21. Example: 60 gives 52.5 * 40 / 21 = 100.
                return String.valueOf((unitValueFromTxtView - 7.5d) * 40 / 21);
            }
            if (Intrinsics.areEqual(final_unit, "Fahrenheit")) {
                double d53 = (double) 32;
                return String.valueOf((unitValueFromTxtView - 7.5d) * 24 / 7 + d53);
            }
            if (Intrinsics.areEqual(final_unit, "Kelvin")) {
                double d54 = 40.0 / 21;
                return String.valueOf((unitValueFromTxtView - 7.5d) * d54 + 273.15d);
            }
            if (Intrinsics.areEqual(final_unit, "Rankine")) {
                return String.valueOf((unitValueFromTxtView - 7.5d) * 24 / 7 + 491.67d);
            }
            if (Intrinsics.areEqual(final_unit, "Newton")) {
                // Example: 60 gives 52.5 * 22 / 35 = 33.
                return String.valueOf((unitValueFromTxtView - 7.5d) * 22 / 35);
            }
            if (Intrinsics.areEqual(final_unit, "Reaumur")) {
                return String.valueOf((unitValueFromTxtView - 7.5d) * 32 / 21);
            }
            if (Intrinsics.areEqual(final_unit, "Delisle")) {
                double d55 = (double) 60;
                double d56 = 20.0 / 7;
                // 60 Romer is where Delisle reads 0. Example: 7.5 gives 52.5 * 20 / 7 = 150.
                return String.valueOf((d55 - unitValueFromTxtView) * d56);
            }
        } else if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Temperature)) && Intrinsics.areEqual(initial_unit, "Delisle")) {
            if (Intrinsics.areEqual(final_unit, "Celcius")) {
                // The input is scaled by 2/3 and subtracted from the Celcius boiling point,
                // because Delisle rises as temperature falls. Example: 150 gives 100 - 100 = 0.
                return String.valueOf(100 - unitValueFromTxtView * (2.0 / 3));
            }
            if (Intrinsics.areEqual(final_unit, "Fahrenheit")) {
                double d59 = (double) 212;
                double d60 = (double) 5;
                double d61 = (double) 6;
                return String.valueOf(d59 - (unitValueFromTxtView * d61) / d60);
            }
            if (Intrinsics.areEqual(final_unit, "Kelvin")) {
                double d62 = (double) 3;
                double d63 = (double) 2;
                return String.valueOf(373.15d - (unitValueFromTxtView * d63) / d62);
            }
            if (Intrinsics.areEqual(final_unit, "Rankine")) {
                // 1.2 is 6/5, the Rankine size of one Delisle degree. Example: 150 gives 671.67 -
                // 180 = 491.67.
                return String.valueOf(671.67d - unitValueFromTxtView * 1.2d);
            }
            if (Intrinsics.areEqual(final_unit, "Newton")) {
                double d64 = (double) 33;
                double d65 = (double) 50;
                double d66 = (double) 11;
                return String.valueOf(d64 - (unitValueFromTxtView * d66) / d65);
            }
            if (Intrinsics.areEqual(final_unit, "Reaumur")) {
                double d67 = (double) 80;
                double d68 = (double) 8;
                double d69 = (double) 15;
                return String.valueOf(d67 - (unitValueFromTxtView * d68) / d69);
            }
            if (Intrinsics.areEqual(final_unit, "Romer")) {
                double d70 = (double) 60;
                double d71 = 7.0 / 20;
                // Example: 150 gives 60 - 52.5 = 7.5.
                return String.valueOf(d70 - (unitValueFromTxtView * d71));
            }
        }
        // The Newton, Reaumur, Romer and Delisle branches have no fallback return of their own, so
        // an unmatched target there ends here. So does a category other than the Temperature
        // string.
        return String.valueOf(0.0d);
    }
}
