/*
 * Runnable that hides a Lottie hint animation on Unit_Calculator_Activity and opens
 * UnitCategoriesListActivity for a result, passing the selected category as a string. Mode 0 and
 * mode 1 differ only in the animation view, the Onclick extra and the request code, 3 or 4, so the
 * two launches can be told apart by request code. Any other mode throws.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Intent
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class CategoryLaunchTask(private val mode:Int,private val activity:Unit_Calculator_Activity):Runnable {
    override fun run() {
        when(mode){
            0-> {
                // Each safe call skips its step when the view is absent instead of crashing.
                activity.findViewById<LottieAnimationView>(R.id.animation_view_calculator_editext)?.pauseAnimation()
                activity.findViewById<LottieAnimationView>(R.id.animation_view_calculator_editext)?.visibility = View.INVISIBLE
                val intent = Intent(activity, UnitCategoriesListActivity::class.java)
                intent.putExtra("Onclick", "unit_value_from")
                intent.putExtra("unit_category_type_name", activity.selectedCategory.toString())
                activity.startActivityForResult(intent, 3)
            }
            1->{
                activity.findViewById<LottieAnimationView>(R.id.animation_view_calculator_editext2)?.pauseAnimation()
                activity.findViewById<LottieAnimationView>(R.id.animation_view_calculator_editext2)?.visibility = View.INVISIBLE
                val intent = Intent(activity, UnitCategoriesListActivity::class.java)
                intent.putExtra("Onclick", "play_down_icon_2")
                intent.putExtra("unit_category_type_name", activity.selectedCategory.toString())
                activity.startActivityForResult(intent, 4)
            }
            else-> throw (NullPointerException())
        }
    }
}
