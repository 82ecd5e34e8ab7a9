/*
 * Converts an energy-per-mass or mass-per-energy value string between units by first normalising
 * it to joule/kilogram, then multiplying by a factor chosen for the target unit and returning the
 * product as text. Reciprocal units are handled by inverting the value in both steps, so the same
 * constant appears in the matching cases of the two switches. Each call works only on its
 * arguments.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

public final class FuelEfficiencyConverter {
   public FuelEfficiencyConverter() {
   }

   public static final String convert(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
      // Left at 0.0 when the category string does not match, giving a "0.0" result.
      double temp_unit_conversion_value = 0.0;
      // Non-numeric text throws NumberFormatException before any category check.
      double unit_value = Double.parseDouble(unit_value_from_txtview);
      // The category is compared to a localized resource string, so it must come from the same
      // resources in the same language.
      if (Intrinsics.areEqual(category, context.getResources().getString(R.string.FuelEfficiency))) {
         // bring the value to joule/kilogram first
         if (!Intrinsics.areEqual(initial_unit, "joule/kilogram")) {
            // An unrecognised initial unit is left unscaled, as if already in joule/kilogram. A
            // null name throws NullPointerException. Mass-per-energy units are reciprocal to
            // joule/kilogram, so those cases divide.
            switch(initial_unit) {
            case "calorie (IT)/gram":
               // Energy-per-mass units scale directly, so 2 calorie (IT)/gram becomes 8373.6
               // joule/kilogram.
               unit_value *= 4186.8D;
               break;
            case "Btu (IT)/pound":
               unit_value *= 2326.0D;
               break;
            case "Btu (th)/pound":
               unit_value *= 2324.444444445D;
               break;
            case "gram/kilowatt-hour":
               // Worked example: 250 gram/kilowatt-hour becomes 3600000000 / 250 = 1.44E7
               // joule/kilogram; an input of 0 gives Infinity.
               unit_value = 3600000000.0D / unit_value;
               break;
            case "pound/Btu (IT)":
               unit_value = 2326.0D / unit_value;
               break;
            case "pound/Btu (th)":
               unit_value = 2324.444444445D / unit_value;
               break;
            case "kilojoule/kilogram":
               unit_value *= 1000.0D;
               break;
            case "calorie (th)/gram":
               unit_value *= 4184.0D;
               break;
            case "pound/horsepower/hour":
               unit_value = 5.9183525016E06D / unit_value;
               break;
            case "kilogram/kilojoule":
               // kilogram/kilojoule is the reciprocal of kilojoule/kilogram, so 0.5
               // kilogram/kilojoule gives 1000 / 0.5 = 2000 joule/kilogram.
               unit_value = 1000.0D / unit_value;
               break;
            case "gram/calorie (IT)":
               unit_value = 4186.8D / unit_value;
               break;
            case "gram/calorie (th)":
               unit_value = 4184.000000005D / unit_value;
               break;
            case "gram/horsepower (metric)/hour":
               unit_value = 2647795500.0D / unit_value;
               break;
            default:
               break;
            }
         }

         // then from joule/kilogram to the final unit; unknown units give 0
         double factor;
         // Every case must assign factor, because the default returns early and the multiplication
         // below needs it set. Worked example: 2 kilojoule/kilogram becomes 2000 above, and 2000 ×
         // 0.001 gives 2.0. Mass-per-energy targets take the reciprocal first.
         switch(final_unit) {
         case "joule/kilogram":
            factor = 1.0D;
            break;
         case "calorie (IT)/gram":
            factor = 0.0002388458966275D;
            break;
         case "Btu (IT)/pound":
            factor = 0.0004299226139295D;
            break;
         case "Btu (th)/pound":
            factor = 0.0004302103250478D;
            break;
         case "gram/kilowatt-hour":
            // Reversing the example above: 1.44E7 joule/kilogram is inverted to 1 / 1.44E7, and
            // multiplying by 3600000000 gives back 250 gram/kilowatt-hour.
            unit_value = 1.0D / unit_value;
            factor = 3600000000.0D;
            break;
         case "pound/Btu (IT)":
            unit_value = 1.0D / unit_value;
            factor = 2326.0D;
            break;
         case "pound/Btu (th)":
            unit_value = 1.0D / unit_value;
            factor = 2324.444444445D;
            break;
         case "kilojoule/kilogram":
            factor = 0.001D;
            break;
         case "calorie (th)/gram":
            factor = 0.0002390057361374D;
            break;
         case "pound/horsepower/hour":
            unit_value = 1.0D / unit_value;
            factor = 5.9183525016E06D;
            break;
         case "kilogram/kilojoule":
            unit_value = 1.0D / unit_value;
            factor = 1000.0D;
            break;
         case "gram/calorie (IT)":
            unit_value = 1.0D / unit_value;
            factor = 4186.8D;
            break;
         case "gram/calorie (th)":
            unit_value = 1.0D / unit_value;
            factor = 4184.000000005D;
            break;
         case "gram/horsepower (metric)/hour":
            unit_value = 1.0D / unit_value;
            factor = 2647795500.0D;
            break;
         default:
            // Produces the same "0.0" text as a category mismatch.
            return String.valueOf(0.0D);
         }

         // Direct targets multiply by the inverse of their normalising factor, so 0.001 undoes the
         // kilojoule step's 1000.
         temp_unit_conversion_value = unit_value * factor;
      }

      return String.valueOf(temp_unit_conversion_value);
   }
}
