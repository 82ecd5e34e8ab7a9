/*
 * Converts a numeric frequency or wavelength string between units in two steps: the input is first
 * normalised to hertz, then mapped from hertz to the target unit, and the result is returned as
 * text. Both steps switch on exact unit-name strings, so the names in each switch must match one
 * another and the names callers pass. Nothing is kept between calls; each call parses, converts
 * and formats on its own.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, and convert is static, so callers need no instance.
 */
public final class FrequencyConverter {
   public FrequencyConverter() {
   }

   /**
    * Returns the result as text from String.valueOf, so very large or very small results come back
    * in E notation. For example, 1 microhertz to cycle/second gives "1.0E-6". Any category
    * other than the Frequency resource string yields "0.0".
    */
   public static final String convert(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
      // Stays 0.0 when the category does not match or the final unit is unknown, and that is where
      // a "0.0" result comes from.
      double temp_unit_conversion_value = 0.0;
      // Throws NumberFormatException for text that is not a valid double and NullPointerException
      // for null; forms such as "1e3" and surrounding whitespace are accepted.
      double unit_value = Double.parseDouble(unit_value_from_txtview);
      // This is matched against a localized resource string, so category must come from the
      // same resources in the same language.
      if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Frequency))) {
         // bring the value to hertz first
         if (!Intrinsics.areEqual(initial_unit, "hertz")) {
            // A null initial_unit throws NullPointerException here, because a Java switch on a
            // String dereferences it. An unrecognised name falls to default and leaves the value
            // unchanged, so it is taken as already in hertz.
            // A wavelength is reciprocal to frequency (f = c / wavelength), so those cases divide.
            switch(initial_unit) {
            case "wavelenght in micrometres":
               // 2.99792458E14 is the speed of light in micrometres per second, so 1 micrometre
               // gives 2.99792458E14 Hz; an input of 0 divides to Infinity rather than throwing.
               unit_value = 2.99792458E14D / unit_value;
               break;
            case "Electron in Compton wavelenght":
               // Each Compton case uses its own constant in place of the speed of light, and the
               // same constant reappears in the matching case of the second switch, so a round
               // trip cancels.
               unit_value = 1.235589789993E20D / unit_value;
               break;
            case "nanohertz":
               unit_value /= 1000000000.0D;
               break;
            case "wavelenght in hectometres":
               // 2.99792458E06 is the speed of light in hectometres per second; each wavelength
               // case scales it by that unit's size in metres.
               unit_value = 2.99792458E06D / unit_value;
               break;
            case "hectohertz":
               unit_value *= 100.0D;
               break;
            case "kilohertz":
               unit_value *= 1000.0D;
               break;
            case "dekahertz":
               unit_value *= 10.0D;
               break;
            case "millihertz":
               unit_value /= 1000.0D;
               break;
            case "picohertz":
               unit_value /= 1000000000000.0D;
               break;
            case "wavelenght in kilometres":
               unit_value = 299792.458D / unit_value;
               break;
            case "femtohertz":
               unit_value /= 1000000000000000.0D;
               break;
            case "Neutron Compton wavelenght":
               unit_value = 2.271858744728E23D / unit_value;
               break;
            case "wavelenght in centimetres":
               unit_value = 29979245800.0D / unit_value;
               break;
            case "cycle/second":
               break;
            case "wavelenght in decimetres":
               unit_value = 2997924580.0D / unit_value;
               break;
            case "wavelenght in gigametres":
               unit_value = 0.299792458D / unit_value;
               break;
            case "Proton Compton wavelenght":
               unit_value = 2.2687315327E23D / unit_value;
               break;
            case "megahertz":
               unit_value *= 1000000.0D;
               break;
            case "wavelenght in millimetres":
               unit_value = 299792458000.0D / unit_value;
               break;
            case "decihertz":
               unit_value /= 10.0D;
               break;
            case "giga hertz":
               unit_value *= 1000000000.0D;
               break;
            case "centihertz":
               unit_value /= 100.0D;
               break;
            case "microhertz":
               // Multiplying by 1.0E-6 is the same as dividing by a million, as the other
               // sub-hertz cases do.
               unit_value *= 1.0E-6D;
               break;
            case "terahertz":
               unit_value *= 1000000000000.0D;
               break;
            case "wavelenght in megametres":
               unit_value = 299.792458D / unit_value;
               break;
            case "exahertz":
               unit_value *= 1.0E18D;
               break;
            case "wavelenght in dekametres":
               unit_value = 2.99792458E07D / unit_value;
               break;
            case "petahertz":
               unit_value *= 1000000000000000.0D;
               break;
            default:
               break;
            }
         }

         // then from hertz to the final unit; unknown units give 0
         switch(final_unit) {
         case "wavelenght in micrometres":
            // Worked example: 3 giga hertz becomes 3.0E9 Hz above, and 2.99792458E14 / 3.0E9 gives
            // about 99930.82 micrometres.
            temp_unit_conversion_value = 2.99792458E14D / unit_value;
            break;
         case "Electron in Compton wavelenght":
            temp_unit_conversion_value = 1.235589789993E20D / unit_value;
            break;
         case "nanohertz":
            // Each target case applies the inverse of its normalisation case, so 1 nanohertz goes
            // to 1.0E-9 Hz and back to about 1.
            temp_unit_conversion_value = unit_value * 1000000000.0D;
            break;
         case "wavelenght in hectometres":
            temp_unit_conversion_value = 2.99792458E06D / unit_value;
            break;
         case "hectohertz":
            temp_unit_conversion_value = unit_value / 100.0D;
            break;
         case "kilohertz":
            temp_unit_conversion_value = unit_value / 1000.0D;
            break;
         case "dekahertz":
            temp_unit_conversion_value = unit_value / 10.0D;
            break;
         case "millihertz":
            temp_unit_conversion_value = unit_value * 1000.0D;
            break;
         case "picohertz":
            temp_unit_conversion_value = unit_value * 1000000000000.0D;
            break;
         case "wavelenght in kilometres":
            temp_unit_conversion_value = 299792.458D / unit_value;
            break;
         case "femtohertz":
            temp_unit_conversion_value = unit_value * 1000000000000000.0D;
            break;
         case "Neutron Compton wavelenght":
            temp_unit_conversion_value = 2.271858744728E23D / unit_value;
            break;
         case "wavelenght in centimetres":
            temp_unit_conversion_value = 29979245800.0D / unit_value;
            break;
         case "hertz":
         case "cycle/second":
            // hertz and cycle/second are the same unit, so the value passes through unchanged.
            temp_unit_conversion_value = unit_value;
            break;
         case "wavelenght in decimetres":
            temp_unit_conversion_value = 2997924580.0D / unit_value;
            break;
         case "wavelenght in gigametres":
            temp_unit_conversion_value = 0.299792458D / unit_value;
            break;
         case "Proton Compton wavelenght":
            temp_unit_conversion_value = 2.2687315327E23D / unit_value;
            break;
         case "megahertz":
            temp_unit_conversion_value = unit_value / 1000000.0D;
            break;
         case "wavelenght in millimetres":
            temp_unit_conversion_value = 299792458000.0D / unit_value;
            break;
         case "decihertz":
            temp_unit_conversion_value = unit_value * 10.0D;
            break;
         case "giga hertz":
            temp_unit_conversion_value = unit_value / 1000000000.0D;
            break;
         case "centihertz":
            temp_unit_conversion_value = unit_value * 100.0D;
            break;
         case "microhertz":
            // Dividing by 1.0E-6 undoes the multiplication used when microhertz is the initial
            // unit.
            temp_unit_conversion_value = unit_value / 1.0E-6D;
            break;
         case "terahertz":
            temp_unit_conversion_value = unit_value / 1000000000000.0D;
            break;
         case "wavelenght in megametres":
            temp_unit_conversion_value = 299.792458D / unit_value;
            break;
         case "exahertz":
            temp_unit_conversion_value = unit_value / 1.0E18D;
            break;
         case "wavelenght in dekametres":
            temp_unit_conversion_value = 2.99792458E07D / unit_value;
            break;
         case "petahertz":
            temp_unit_conversion_value = unit_value / 1000000000000000.0D;
            break;
         default:
            break;
         }
      }

      // A conversion from 0 hertz to a wavelength yields Infinity, which String.valueOf renders as
      // "Infinity".
      return String.valueOf(temp_unit_conversion_value);
   }
}
