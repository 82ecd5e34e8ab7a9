/*
 * Converts a blood-glucose concentration string between units by normalising it to millimole per
 * litre and then scaling it to the target unit, returning the value as text; a category mismatch
 * or an unknown target gives "0.0".
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

public final class GlucoseConverter {
   public GlucoseConverter() {
   }

   public static final String convert(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
      double temp_unit_conversion_value = 0.0;
      double unit_value = Double.parseDouble(unit_value_from_txtview);
      if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Glucose))) {
         // bring the value to millimole per litre first
         if (!Intrinsics.areEqual(initial_unit, "millimole per litre")) {
            // A null initial_unit throws NullPointerException; an unknown name is left unscaled,
            // as if it were already in millimole per litre.
            switch(initial_unit) {
            case "milligram per 100 millilitres":
               // 18.01 relates mg per 100 mL to mmol/L, so 90 milligram per 100 millilitres gives
               // 90 / 18.01 ≈ 4.997 millimole per litre.
               unit_value /= 18.01D;
               break;
            case "micromole per litre":
               unit_value /= 1000.0D;
               break;
            case "microgram per millilitre":
               // Microgram per millilitre and milligram per litre are the same concentration, so
               // both divide by 180.1, ten times the per-100-millilitre factor.
               unit_value /= 180.1D;
               break;
            case "milligram per litre":
               unit_value /= 180.1D;
               break;
            case "milligram per cent":
               unit_value /= 18.01D;
               break;
            case "millimole per decilitre":
               // A decilitre is a tenth of a litre, so 1 millimole per decilitre is 10 millimole
               // per litre.
               unit_value *= 10.0D;
               break;
            default:
               break;
            }
         }

         // then from millimole per litre to the final unit; unknown units give 0
         switch(final_unit) {
         case "millimole per litre":
            temp_unit_conversion_value = unit_value;
            break;
         case "milligram per 100 millilitres":
            temp_unit_conversion_value = unit_value * 18.01D;
            break;
         case "micromole per litre":
            temp_unit_conversion_value = unit_value * 1000.0D;
            break;
         case "microgram per millilitre":
            temp_unit_conversion_value = unit_value * 180.1D;
            break;
         case "milligram per litre":
            temp_unit_conversion_value = unit_value * 180.1D;
            break;
         case "milligram per cent":
            temp_unit_conversion_value = unit_value * 18.01D;
            break;
         case "millimole per decilitre":
            temp_unit_conversion_value = unit_value / 10.0D;
            break;
         default:
            temp_unit_conversion_value = 0.0D;
            break;
         }
      }

      return String.valueOf(temp_unit_conversion_value);
   }
}
