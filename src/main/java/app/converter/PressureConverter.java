/*
 * Converts a pressure typed as decimal text from one named unit to another and returns the result
 * as the text String.valueOf gives for a double. The single static method checks its text
 * arguments for null, parses the number, and requires the category to equal the Pressure string
 * resource. It then works in two hash-keyed string switches: the first brings the value into
 * pascals, the second scales pascals into the target unit, either directly or through a divisor
 * applied afterwards. Unit names must match the listed strings exactly, including case, spacing
 * and symbols. No state is kept between calls.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class declares no fields and only one static method, so it is used without creating an
 * instance.
 */
public final class PressureConverter {

    /**
     * Converts in two stages: the text is scaled from initial_unit into a working value, then from
     * that value into final_unit, and the result comes back as text. The three text arguments are
     * null-checked in order (value text, initial unit, final unit), so only the first null one is
     * reported. context and category are not checked; a null context fails at getResources().
     */
    public static final String convertPressure(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
        // The three null checks come before Double.parseDouble, so a null value text is reported
        // here under its parameter name instead of failing inside parsing.
        if (unit_value_from_txtview == null) {
            // checkNotNullParameter throws for a null argument, naming the parameter, so the throw
            // null after it is not reached; it only ends this branch without a return value.
            Intrinsics.checkNotNullParameter(unit_value_from_txtview, "unit_value_from_txtview");
            // If this line were ever reached, throwing null would itself raise a
            // NullPointerException.
            throw null;
        } else if (initial_unit == null) {
            Intrinsics.checkNotNullParameter(initial_unit, "initial_unit");
            throw null;
        } else if (final_unit != null) {
            // Parsing runs before the category check, so text that is empty or not a number throws
            // NumberFormatException even for a non-Pressure category. Surrounding whitespace, a
            // sign, exponent forms such as "1e3", "NaN" and "Infinity" are accepted and carried
            // through the arithmetic. Text too large for a double becomes Infinity and is returned
            // as "Infinity".
            double value = Double.parseDouble(unit_value_from_txtview);
            // Only the Pressure category is converted. Any other category gives "0.0", which
            // cannot be told apart from a real zero result.
            if (!Intrinsics.areEqual(category, context.getResources().getString(R.string.Pressure))) {
                // areEqual tolerates null, so a null category is simply unequal to the resource
                // string and also ends here.
                return "0.0";
            }
            // First scale the value from the initial unit, then to the final unit
            // "Pascal" skips the first stage, so the parsed number is used as is.
            if (!Intrinsics.areEqual(initial_unit, "Pascal")) {
                // Each case uses the hash only to pick a branch, and equals confirms the exact
                // string. An initial unit that is not listed, or that shares a hash without being
                // equal, leaves the switch with the value unchanged and is treated as pascals.
                // This differs from the second switch, which returns "0.0" for an unknown final
                // unit.
                switch (initial_unit.hashCode()) {
                    case -2057460902:
                        if (initial_unit.equals("attopascal")) {
                            // One attopascal is 1e-18 pascal.
                            value /= 1.0E18d;
                            break;
                        }
                        break;
                    case -2023040145:
                        if (initial_unit.equals("foot water (4°C)")) {
                            // This constant is feet of water per pascal, so dividing turns feet
                            // into pascals, and the second switch multiplies by the same constant.
                            // Example: 1 foot water gives 1 / 0.0003345622921532, about 2989 Pa.
                            value /= 0.0003345622921532d;
                            break;
                        }
                        break;
                    case -1898047661:
                        if (initial_unit.equals("decipascal")) {
                            // One decipascal is 0.1 Pa, so 50 decipascal becomes 5 Pa.
                            value /= 10.0d;
                            break;
                        }
                        break;
                    case -1866038191:
                        if (initial_unit.equals("picopascal")) {
                            value /= 1.0E12d;
                            break;
                        }
                        break;
                    case -1681680459:
                        if (initial_unit.equals("femtopascal")) {
                            value /= 1.0E15d;
                            break;
                        }
                        break;
                    case -1665833039:
                        if (initial_unit.equals("gram-force/square centimeter")) {
                            // Example: 1 gram-force/square centimeter divided by 0.01019716212978
                            // is about 98.07 Pa.
                            value /= 0.01019716212978d;
                            break;
                        }
                        break;
                    case -1653588515:
                        if (initial_unit.equals("millimeter water (4°C)")) {
                            value /= 0.1019744288922d;
                            break;
                        }
                        break;
                    case -1450083216:
                        if (initial_unit.equals("inch water (60°F)")) {
                            value /= 0.004018598071877d;
                            break;
                        }
                        break;
                    case -1313108125:
                        if (initial_unit.equals("newton/square millimeter")) {
                            // Dividing by 1e-6 multiplies by a million: 2 newton/square millimeter
                            // becomes 2,000,000 Pa.
                            value /= 1.0E-6d;
                            break;
                        }
                        break;
                    case -1295379954:
                        if (initial_unit.equals("kip-force/square inch")) {
                            // kip-force/square inch and ksi (at the ksi case) share this constant,
                            // so both names give the same pascals. For example, 1 becomes about
                            // 6,894,757 Pa.
                            value /= 1.4503773773E-7d;
                            break;
                        }
                        break;
                    case -1278039290:
                        if (initial_unit.equals("kilogram-force/square millimeter")) {
                            value /= 1.019716212978E-7d;
                            break;
                        }
                        break;
                    case -1256259544:
                        if (initial_unit.equals("gigapascal")) {
                            // Dividing by 1e-9 multiplies by 1e9: 3 gigapascal becomes 3e9 Pa.
                            value /= 1.0E-9d;
                            break;
                        }
                        break;
                    case -1111619935:
                        if (initial_unit.equals("kilonewton/square meter")) {
                            // This factor is the same as for kilopascal, so 5 kilonewton/square
                            // meter and 5 kilopascal both become 5000 Pa.
                            value *= 1000.0d;
                            break;
                        }
                        break;
                    case -993799703:
                        if (initial_unit.equals("centimeter mercury (0°C)")) {
                            // Example: 76 centimeter mercury divided by 0.0007500637554192 is
                            // about 101,325 Pa.
                            value /= 0.0007500637554192d;
                            break;
                        }
                        break;
                    case -883856583:
                        if (initial_unit.equals("poundal/square foot")) {
                            value /= 0.6719689751395d;
                            break;
                        }
                        break;
                    // This case breaks without an equals check, so any string with this hash keeps
                    // its value unchanged. That is the same outcome as an unlisted unit.
                    case -831133790:
                        // newton/square meter is left unchanged
                        break;
                    case -771206225:
                        if (initial_unit.equals("inch mercury (32°F)")) {
                            value /= 0.000295300586467d;
                            break;
                        }
                        break;
                    case -760294881:
                        if (initial_unit.equals("kilogram-force/square meter")) {
                            value /= 0.1019716212978d;
                            break;
                        }
                        break;
                    case -593632404:
                        if (initial_unit.equals("pound-force/square foot")) {
                            value /= 0.02088543423312d;
                            break;
                        }
                        break;
                    case -593544376:
                        if (initial_unit.equals("pound-force/square inch")) {
                            // Dividing by pound-force per pascal gives about 6894.76 Pa for 1. The
                            // psi case reaches the same figure by multiplying by the reciprocal.
                            value /= 0.00014503773773d;
                            break;
                        }
                        break;
                    case -554472184:
                        if (initial_unit.equals("dyne/square centimeter")) {
                            value /= 10.0d;
                            break;
                        }
                        break;
                    case -457470032:
                        if (initial_unit.equals("micropascal")) {
                            value /= 1.0E6d;
                            break;
                        }
                        break;
                    case -85940435:
                        if (initial_unit.equals("hectopascal")) {
                            // Example: 1013.25 hectopascal divided by 0.01 is 101,325 Pa.
                            value /= 0.01d;
                            break;
                        }
                        break;
                    case 106497:
                        if (initial_unit.equals("ksi")) {
                            value /= 1.4503773773E-7d;
                            break;
                        }
                        break;
                    case 111302:
                        if (initial_unit.equals("psi")) {
                            // Unlike pound-force/square inch, this multiplies by pascals per psi
                            // instead of dividing by psi per pascal; 2 psi becomes about 13,789.5
                            // Pa.
                            value *= 6894.757293178d;
                            break;
                        }
                        break;
                    case 3566075:
                        if (initial_unit.equals("torr")) {
                            // Example: 760 torr divided by 0.00750061682704 is about 101,325 Pa.
                            value /= 0.00750061682704d;
                            break;
                        }
                        break;
                    case 7650170:
                        if (initial_unit.equals("exapascal")) {
                            // Dividing by 1e-18 multiplies by 1e18. A large input can overflow to
                            // Infinity here, for example 1e300 exapascal.
                            value /= 1.0E-18d;
                            break;
                        }
                        break;
                    case 230377803:
                        if (initial_unit.equals("inch water (4°C)")) {
                            value /= 0.004014742133113d;
                            break;
                        }
                        break;
                    case 318070568:
                        if (initial_unit.equals("ton-force (short)/square foot")) {
                            value /= 1.044271711657E-5d;
                            break;
                        }
                        break;
                    case 318158596:
                        if (initial_unit.equals("ton-force (short)/square inch")) {
                            value /= 7.25188688651E-8d;
                            break;
                        }
                        break;
                    case 350617856:
                        // The match is on this exact string, including its missing space; the
                        // second switch matches the same string, so callers must pass it
                        // unchanged.
                        if (initial_unit.equals("inch mercury terapascal(60°F)")) {
                            value /= 0.0002961339710085d;
                            break;
                        }
                        break;
                    case 499509982:
                        if (initial_unit.equals("megapascal")) {
                            // Megapascal scales up by multiplying by 1e6, while gigapascal and the
                            // other large prefixes divide by a small power of ten; both forms give
                            // the same kind of result.
                            value *= 1.0E6d;
                            break;
                        }
                        break;
                    case 649438275:
                        if (initial_unit.equals("dekapascal")) {
                            value /= 0.1d;
                            break;
                        }
                        break;
                    case 702803557:
                        if (initial_unit.equals("standard atmosphere")) {
                            // Example: 1 standard atmosphere divided by 9.86923266716E-6 is about
                            // 101,325 Pa.
                            value /= 9.86923266716E-6d;
                            break;
                        }
                        break;
                    case 756760342:
                        if (initial_unit.equals("ton-force (long)/square foot")) {
                            value /= 9.323854568371E-6d;
                            break;
                        }
                        break;
                    case 756848370:
                        if (initial_unit.equals("ton-force (long)/square inch")) {
                            value /= 6.474899005813E-8d;
                            break;
                        }
                        break;
                    case 767114719:
                        if (initial_unit.equals("atmosphere technical")) {
                            // atmosphere technical and kilogram-force/square centimeter share this
                            // constant; 1 of either becomes about 98,067 Pa.
                            value /= 1.019716212978E-5d;
                            break;
                        }
                        break;
                    case 871664365:
                        if (initial_unit.equals("centipascal")) {
                            // One centipascal is 0.01 Pa, so 250 centipascal becomes 2.5 Pa.
                            value /= 100.0d;
                            break;
                        }
                        break;
                    case 1091667342:
                        if (initial_unit.equals("petapascal")) {
                            value /= 1.0E-15d;
                            break;
                        }
                        break;
                    case 1114959948:
                        if (initial_unit.equals("terapascal")) {
                            value /= 1.0E-12d;
                            break;
                        }
                        break;
                    case 1287625711:
                        if (initial_unit.equals("newton/square centimeter")) {
                            value /= 1.0E-4d;
                            break;
                        }
                        break;
                    case 1322694546:
                        if (initial_unit.equals("kilogram-force/square centimeter")) {
                            value /= 1.019716212978E-5d;
                            break;
                        }
                        break;
                    case 1405528669:
                        if (initial_unit.equals("millimeter mercury (0°C)")) {
                            value /= 0.007500637554192d;
                            break;
                        }
                        break;
                    case 1708404428:
                        if (initial_unit.equals("foot water (60°F)")) {
                            value /= 0.0003348831726564d;
                            break;
                        }
                        break;
                    case 1718212713:
                        if (initial_unit.equals("centimeter water (4°C)")) {
                            value /= 0.01019744288922d;
                            break;
                        }
                        break;
                    case 1853294073:
                        if (initial_unit.equals("millipascal")) {
                            value /= 1000.0d;
                            break;
                        }
                        break;
                    case 1916920461:
                        if (initial_unit.equals("kilopascal")) {
                            value *= 1000.0d;
                            break;
                        }
                        break;
                    case 2092767136:
                        if (initial_unit.equals("nanopascal")) {
                            value /= 1.0E9d;
                            break;
                        }
                        break;
                }
            }
            // Pascal is the base unit, nothing more to convert
            if (Intrinsics.areEqual(final_unit, "Pascal")) {
                // The working value is already in pascals, so it is returned unscaled. For
                // example, 2 kilopascal gives "2000.0".
                return String.valueOf(value);
            }
            // divisor starts at 1.0, so the division after the switch leaves the value unchanged
            // for every case that scales the value directly instead of setting a divisor.
            double divisor = 1.0d;
            // A final unit that is not listed gives 0
            switch (final_unit.hashCode()) {
                // Some cases multiply the pascal value by target units per pascal, or divide by
                // pascals per unit. Others set divisor to the size of the target unit in pascals,
                // which is applied after the switch. A case whose equals check fails returns "0.0"
                // at once, the same as default.
                case -2057460902:
                    if (final_unit.equals("attopascal")) {
                        // Example: 3 Pa divided by 1e-18 is 3e18, returned as "3.0E18".
                        divisor = 1.0E-18d;
                        break;
                    }
                    return "0.0";
                case -2023040145:
                    if (final_unit.equals("foot water (4°C)")) {
                        // The same constant the first switch divided by; about 2989 Pa multiplied
                        // by it gives about 1.0 foot water.
                        value *= 0.0003345622921532d;
                        break;
                    }
                    return "0.0";
                case -1898047661:
                    if (final_unit.equals("decipascal")) {
                        divisor = 0.1d;
                        break;
                    }
                    return "0.0";
                case -1866038191:
                    if (final_unit.equals("picopascal")) {
                        divisor = 1.0E-12d;
                        break;
                    }
                    return "0.0";
                case -1681680459:
                    if (final_unit.equals("femtopascal")) {
                        divisor = 1.0E-15d;
                        break;
                    }
                    return "0.0";
                case -1665833039:
                    if (final_unit.equals("gram-force/square centimeter")) {
                        value *= 0.01019716212978d;
                        break;
                    }
                    return "0.0";
                case -1653588515:
                    if (final_unit.equals("millimeter water (4°C)")) {
                        value *= 0.1019744288922d;
                        break;
                    }
                    return "0.0";
                case -1450083216:
                    if (final_unit.equals("inch water (60°F)")) {
                        value *= 0.004018598071877d;
                        break;
                    }
                    return "0.0";
                case -1313108125:
                    if (final_unit.equals("newton/square millimeter")) {
                        // Example: 2,000,000 Pa divided by this divisor gives "2.0".
                        divisor = 1.0E6d;
                        break;
                    }
                    return "0.0";
                case -1295379954:
                    if (final_unit.equals("kip-force/square inch")) {
                        value *= 1.4503773773E-7d;
                        break;
                    }
                    return "0.0";
                case -1278039290:
                    if (final_unit.equals("kilogram-force/square millimeter")) {
                        value *= 1.019716212978E-7d;
                        break;
                    }
                    return "0.0";
                case -1256259544:
                    if (final_unit.equals("gigapascal")) {
                        // Here the value is divided directly rather than through divisor: 5e9 Pa
                        // gives "5.0".
                        value /= 1.0E9d;
                        break;
                    }
                    return "0.0";
                case -1111619935:
                    if (final_unit.equals("kilonewton/square meter")) {
                        value *= 0.001d;
                        break;
                    }
                    return "0.0";
                case -993799703:
                    if (final_unit.equals("centimeter mercury (0°C)")) {
                        value *= 0.0007500637554192d;
                        break;
                    }
                    return "0.0";
                case -883856583:
                    if (final_unit.equals("poundal/square foot")) {
                        value *= 0.6719689751395d;
                        break;
                    }
                    return "0.0";
                case -831133790:
                    // The value stays in pascals, so this gives the same result as a "Pascal"
                    // target.
                    if (final_unit.equals("newton/square meter")) {
                        break;
                    }
                    return "0.0";
                case -771206225:
                    if (final_unit.equals("inch mercury (32°F)")) {
                        value *= 0.000295300586467d;
                        break;
                    }
                    return "0.0";
                case -760294881:
                    if (final_unit.equals("kilogram-force/square meter")) {
                        value *= 0.1019716212978d;
                        break;
                    }
                    return "0.0";
                case -593632404:
                    if (final_unit.equals("pound-force/square foot")) {
                        value *= 0.02088543423312d;
                        break;
                    }
                    return "0.0";
                case -593544376:
                    if (final_unit.equals("pound-force/square inch")) {
                        // Both pound-force/square inch and psi multiply by this same factor here,
                        // though the first switch uses a reciprocal form for psi. Example: 101,325
                        // Pa gives about 14.696.
                        value *= 0.00014503773773d;
                        break;
                    }
                    return "0.0";
                case -554472184:
                    if (final_unit.equals("dyne/square centimeter")) {
                        divisor = 0.1d;
                        break;
                    }
                    return "0.0";
                case -457470032:
                    if (final_unit.equals("micropascal")) {
                        divisor = 1.0E-6d;
                        break;
                    }
                    return "0.0";
                case -85940435:
                    if (final_unit.equals("hectopascal")) {
                        // Example: 101,325 Pa multiplied by 0.01 gives 1013.25.
                        value *= 0.01d;
                        break;
                    }
                    return "0.0";
                case 106497:
                    if (final_unit.equals("ksi")) {
                        value *= 1.4503773773E-7d;
                        break;
                    }
                    return "0.0";
                case 111302:
                    if (final_unit.equals("psi")) {
                        value *= 0.00014503773773d;
                        break;
                    }
                    return "0.0";
                case 3566075:
                    if (final_unit.equals("torr")) {
                        // Example: 101,325 Pa multiplied by 0.00750061682704 gives about 760.0.
                        value *= 0.00750061682704d;
                        break;
                    }
                    return "0.0";
                case 7650170:
                    if (final_unit.equals("exapascal")) {
                        value *= 1.0E-18d;
                        break;
                    }
                    return "0.0";
                case 230377803:
                    if (final_unit.equals("inch water (4°C)")) {
                        value *= 0.004014742133113d;
                        break;
                    }
                    return "0.0";
                case 318070568:
                    if (final_unit.equals("ton-force (short)/square foot")) {
                        value *= 1.044271711657E-5d;
                        break;
                    }
                    return "0.0";
                case 318158596:
                    if (final_unit.equals("ton-force (short)/square inch")) {
                        value *= 7.25188688651E-8d;
                        break;
                    }
                    return "0.0";
                case 350617856:
                    // Matches only the same exact string as the first switch.
                    if (final_unit.equals("inch mercury terapascal(60°F)")) {
                        value *= 0.0002961339710085d;
                        break;
                    }
                    return "0.0";
                case 499509982:
                    if (final_unit.equals("megapascal")) {
                        value /= 1.0E6d;
                        break;
                    }
                    return "0.0";
                case 649438275:
                    if (final_unit.equals("dekapascal")) {
                        value *= 0.1d;
                        break;
                    }
                    return "0.0";
                case 702803557:
                    if (final_unit.equals("standard atmosphere")) {
                        // Example: 101,325 Pa multiplied by 9.86923266716E-6 gives about 1.0.
                        value *= 9.86923266716E-6d;
                        break;
                    }
                    return "0.0";
                case 756760342:
                    if (final_unit.equals("ton-force (long)/square foot")) {
                        value *= 9.323854568371E-6d;
                        break;
                    }
                    return "0.0";
                case 756848370:
                    if (final_unit.equals("ton-force (long)/square inch")) {
                        value *= 6.474899005813E-8d;
                        break;
                    }
                    return "0.0";
                case 767114719:
                    if (final_unit.equals("atmosphere technical")) {
                        value *= 1.019716212978E-5d;
                        break;
                    }
                    return "0.0";
                case 871664365:
                    if (final_unit.equals("centipascal")) {
                        divisor = 0.01d;
                        break;
                    }
                    return "0.0";
                case 1091667342:
                    if (final_unit.equals("petapascal")) {
                        // Example: 3e15 Pa divided by 1e15 gives "3.0".
                        divisor = 1.0E15d;
                        break;
                    }
                    return "0.0";
                case 1114959948:
                    if (final_unit.equals("terapascal")) {
                        divisor = 1.0E12d;
                        break;
                    }
                    return "0.0";
                case 1287625711:
                    if (final_unit.equals("newton/square centimeter")) {
                        value *= 1.0E-4d;
                        break;
                    }
                    return "0.0";
                case 1322694546:
                    if (final_unit.equals("kilogram-force/square centimeter")) {
                        value *= 1.019716212978E-5d;
                        break;
                    }
                    return "0.0";
                case 1405528669:
                    if (final_unit.equals("millimeter mercury (0°C)")) {
                        value *= 0.007500637554192d;
                        break;
                    }
                    return "0.0";
                case 1708404428:
                    if (final_unit.equals("foot water (60°F)")) {
                        value *= 0.0003348831726564d;
                        break;
                    }
                    return "0.0";
                case 1718212713:
                    if (final_unit.equals("centimeter water (4°C)")) {
                        value *= 0.01019744288922d;
                        break;
                    }
                    return "0.0";
                case 1853294073:
                    if (final_unit.equals("millipascal")) {
                        // Example: 0.5 Pa becomes 500.0 millipascal.
                        value *= 1000.0d;
                        break;
                    }
                    return "0.0";
                case 1916920461:
                    if (final_unit.equals("kilopascal")) {
                        value *= 0.001d;
                        break;
                    }
                    return "0.0";
                case 2092767136:
                    if (final_unit.equals("nanopascal")) {
                        // Example: 2 Pa divided by 1e-9 is 2e9, returned as "2.0E9".
                        divisor = 1.0E-9d;
                        break;
                    }
                    return "0.0";
                default:
                    // Matching is case-sensitive, so a name such as lowercase "pascal" ends here
                    // or at a failed equals check and gives "0.0". As an initial unit, the same
                    // name would have been treated as pascals.
                    return "0.0";
            }
            // Example: a working value of 250 with final unit "centipascal" (divisor 0.01) gives
            // 25000, returned as "25000.0".
            value /= divisor;
            // String.valueOf(double) switches to scientific notation below 0.001 and at 10^7 and
            // above. For example, 5 from "attopascal" to "Pascal" shows as "5.0E-18". Callers that
            // show or parse this text must accept that form.
            return String.valueOf(value);
        } else {
            // Reached only when the value text and initial unit are non-null and final_unit is
            // null.
            Intrinsics.checkNotNullParameter(final_unit, "final_unit");
            throw null;
        }
    }

}
