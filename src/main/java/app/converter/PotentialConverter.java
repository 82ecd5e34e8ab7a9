/*
 * Converts an electric-potential value string between volts and electromagnetic or electrostatic
 * units by way of volts, using nested string checks; volt and watt/ampere are treated as the same
 * unit.
 */
package app.converter;

import android.content.Context;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import kotlin.jvm.internal.Intrinsics;

public final class PotentialConverter {
   public PotentialConverter() {
   }

   public static final String convert(Context context, String unit_value_from_txtview, String initial_unit, String final_unit, String category) {
      // Starts as the parsed input, so an unrecognised initial unit passes through unscaled.
      double temp_unit_conversion_value = Double.parseDouble(unit_value_from_txtview);
      if (Intrinsics.areEqual(category, context.getResources().getString(R.string.Potential))) {
         // bring the value to volt first
         if (!Intrinsics.areEqual(initial_unit, "volt") && !Intrinsics.areEqual(initial_unit, "watt/ampere")) {
            if (!Intrinsics.areEqual(initial_unit, "abvolt") && !Intrinsics.areEqual(initial_unit, "EMU of electric potential")) {
               if (!Intrinsics.areEqual(initial_unit, "statvolt")) {
                  if (Intrinsics.areEqual(initial_unit, "ESU of electric potential")) {
                     // ESU uses 299.7925 while statvolt uses 299.792458, so the two give slightly
                     // different volt values.
                     temp_unit_conversion_value *= 299.7925D;
                  }
               } else {
                  // 2 statvolt gives 2 × 299.792458 = 599.584916 volt.
                  temp_unit_conversion_value *= 299.792458D;
               }
            } else {
               // abvolt and EMU of electric potential share this branch, so 5E8 abvolt gives 5
               // volt.
               temp_unit_conversion_value /= 100000000.0D;
            }
         }

         // then from volt to the final unit; unknown units give 0
         if (!Intrinsics.areEqual(final_unit, "watt/ampere") && !Intrinsics.areEqual(final_unit, "volt")) {
            if (Intrinsics.areEqual(final_unit, "abvolt")) {
               temp_unit_conversion_value *= 100000000.0D;
            } else if (!Intrinsics.areEqual(final_unit, "EMU of electric potential")) {
               if (!Intrinsics.areEqual(final_unit, "statvolt")) {
                  if (!Intrinsics.areEqual(final_unit, "ESU of electric potential")) {
                     temp_unit_conversion_value = 0.0D;
                  } else {
                     // 0.003335640484669 is about 1 / 299.7925, which undoes the ESU scaling used
                     // on input.
                     temp_unit_conversion_value *= 0.003335640484669D;
                  }
               } else {
                  temp_unit_conversion_value /= 299.792458D;
               }
            } else {
               // EMU of electric potential is scaled the same way as abvolt.
               temp_unit_conversion_value *= 100000000.0D;
            }
         }
      } else {
         // A category mismatch gives "0.0".
         temp_unit_conversion_value = 0.0D;
      }

      return String.valueOf(temp_unit_conversion_value);
   }
}
