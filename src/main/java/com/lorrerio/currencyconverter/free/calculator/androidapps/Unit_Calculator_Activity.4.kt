package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.Toast
import app.converter.LocaleBaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator

// Click handling of the unit converter screen: digit and decimal entry, the arithmetic
// shortcuts that hand off to the calculator, the swap, copy and share actions, and the
// delayed category launches.
class Unit_Calculator_Activity : LocaleBaseActivity(), View.OnClickListener {

    var selectedCategory : String? = null
    var subCategory : String? = null
    var isConnected : Boolean? = null
    var horizontalScrollView : HorizontalScrollView? = null
    lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * Shared by every debounced button, so a tap on one of them blocks all the others for the
     * window. Digit, point, delete, cancel and the unit switcher are not debounced.
     */
    var lastClickTime = 0L
    /**
     * Set only when the point key turns "0.0" into "0.", and cleared only when a digit is pressed
     * while the display reads "0.0". Digits typed after "0." take the appending branch and leave
     * the flag set.
     */
    var isDecimalPending = false

    var firstLaunch = true

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {




        // Connectivity is re-checked on every click, because the currency gate below depends on
        // it.
        isConnected = checkConnectivity()




        // A display of exactly "0" is blanked before any key except plus, multiply, divide and
        // scientific, which send "0" on to the calculator. After blanking, a digit's "not 0.0"
        // branch appends to the empty text, so pressing 5 gives "5". A display of "0.0" is not
        // blanked.
        if (findViewById<TextView>(R.id.unit_value_from_txtview).text == "0" && view != findViewById<View>(R.id.plus_btn) && view != findViewById<View>(R.id.multiply_btn) && view != findViewById<View>(
                R.id.divide_btn
            ) && view != findViewById<View>(R.id.scientific_calculator_btn)) {
            findViewById<TextView>(R.id.unit_value_from_txtview).text = ""
        }



        // Currency clicks are ignored until currency_data_updated is visible. Offline users also
        // get a toast. This runs after the blanking above, so a "0" display is already empty when
        // the click is dropped.
        if (isConnected == false && selectedCategory.toString() == getString(R.string.Currency)) {


            if (findViewById<View>(R.id.currency_data_updated).visibility != View.VISIBLE) {

                Toast.makeText(
                    this,
                    getString(R.string.PleaseCheckyourInternetConnection),
                    Toast.LENGTH_SHORT,
                ).show()
                return

            }

        } else if(selectedCategory.toString() == getString(R.string.Currency) && findViewById<View>(R.id.currency_data_updated).visibility != View.VISIBLE){

            return

        }


        when (view) {
            findViewById<View>(R.id.cancel_btn) -> {
                // "0.0" marks an empty value. Digit keys replace it instead of appending to it.
                findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"

            }
            // Removes the last character and keeps the rest only if it still parses as a Double.
            // "12.5" gives "12.", which parses, while "-5" gives "-", which does not and resets to
            // "0.0". An empty display is left as it is.
            findViewById<View>(R.id.del_btn_simple) -> {

                val currentValue =
                    findViewById<TextView>(com.lorrerio.currencyconverter.free.calculator.androidapps.R.id.unit_value_from_txtview).text.toString()
                if (currentValue != "") {
                    // A single remaining character resets the value to 0.0
                    if (currentValue.length != 1) {

                        val remainingStr = currentValue.substring(0, currentValue.length - 1)

                        try {
                            remainingStr.toDouble()
                            findViewById<TextView>(R.id.unit_value_from_txtview).text = remainingStr
                        } catch (e: Exception) {
                            findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                        }
                    } else {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                    }
                } else {
                    return
                }
            }
            findViewById<View>(R.id.one_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "1")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                // Reached only while the display reads "0.0", so a pending flag makes the digit
                // append to it: "0.0" plus 1 gives "0.01".
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "1"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "1"
                }
            }
            findViewById<View>(R.id.two_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "2")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "2"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "2"
                }
            }
            findViewById<View>(R.id.three_btn) ->  if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "3")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "3"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "3"
                }
            }
            // The point key never adds a second point. A display that already has one is written
            // back unchanged, except "0.0", which restarts as "0.".
            findViewById<View>(R.id.dot_btn) -> {
                val curText = findViewById<TextView>(R.id.unit_value_from_txtview).text
                if (curText.contains(".")) {
                    if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text =
                            findViewById<TextView>(R.id.unit_value_from_txtview).text.toString()
                    } else {
                        isDecimalPending = true
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0."
                    }
                } else {
                    // An empty display comes from the "0" blanking above. It starts a fraction as
                    // "0." instead of a bare ".".
                    if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "" || findViewById<TextView>(
                            R.id.unit_value_from_txtview
                        ).text.toString() == "0.0"
                    ) {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0."
                    } else {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text =
                            ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + ".")
                    }
                }
            }
            // Zero on an empty "0.0" leaves it as "0.0" unless a point is pending.
            findViewById<View>(R.id.zero_btn) -> {
                if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "0")
                } else {
                    if (isDecimalPending) {
                        isDecimalPending = false
                        findViewById<TextView>(R.id.unit_value_from_txtview).text =
                            findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "0"
                    } else {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                    }
                }
            }
            findViewById<View>(R.id.four_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "4")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "4"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "4"
                }
            }
            findViewById<View>(R.id.five_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "5")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "5"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "5"
                }
            }
            findViewById<View>(R.id.six_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "6")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "6"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "6"
                }
            }
            findViewById<View>(R.id.seven_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "7")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "7"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "7"
                }
            }
            findViewById<View>(R.id.eight_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "8")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "8"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "8"
                }
            }
            findViewById<View>(R.id.nine_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    ("" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "9")
            } else if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "0.0") {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "9"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "9"
                }
            }
            findViewById<View>(R.id.plus_btn) -> {
                // Ignores taps within 2000 ms of the last debounced tap, so one press cannot start
                // the calculator twice.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                // "Onclick" carries the current display text, and "operator" names the action the
                // calculator should start with. Every launch uses request code 2, so the result
                // cannot be told apart by code.
                intent.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text)
                intent.putExtra("operator", "plus")
                startActivityForResult(intent, 2)
            }
            findViewById<View>(R.id.minus_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent1 = Intent(this, Calculator::class.java)
                intent1.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent1.putExtra("operator", "minus")
                startActivityForResult(intent1, 2)
            }
            findViewById<View>(R.id.multiply_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent2 = Intent(this, Calculator::class.java)
                intent2.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent2.putExtra("operator", "mul")
                startActivityForResult(intent2, 2)
            }

            findViewById<View>(R.id.plus_or_minus_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent3 = Intent(this, Calculator::class.java)
                intent3.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent3.putExtra("operator", "plus_or_minus_btn")
                startActivityForResult(intent3, 2)
            }
            findViewById<View>(R.id.divide_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent4 = Intent(this, Calculator::class.java)
                intent4.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent4.putExtra("operator", "percentage")
                startActivityForResult(intent4, 2)
            }
            // The only calculator launch without an "operator" extra.
            findViewById<View>(R.id.scientific_calculator_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent6 = Intent(this, Calculator::class.java)
                intent6.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text)
                startActivityForResult(intent6, 2)
            }
            findViewById<View>(R.id.swap_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent5 = Intent(this, Calculator::class.java)
                intent5.putExtra("Onclick", "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent5.putExtra("operator", "div")
                startActivityForResult(intent5, 2)
            }
            findViewById<View>(R.id.sub_categories_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                // The animation is started first, and the category task is posted 500 ms later so
                // it has time to play. The no-argument Handler is bound to the thread running
                // onClick.
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.g()
                val handler = Handler()
                // Index 0 is shared with the value field, down icon and scroll view clicks below.
                // Index 1 is used only by sub_categories_btn2.
                val runnable = CategoryLaunchTask(0, this)
                handler.postDelayed(runnable, 500)
            }
            findViewById<View>(R.id.sub_categories_btn2) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext2)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext2)?.g()
                val handler2 = Handler()
                val runnable2 = CategoryLaunchTask(1, this)
                handler2.postDelayed(runnable2, 500)
            }
            // Tapping the value, its icon or the scroll row launches the same task as
            // sub_categories_btn, with the same animation.
            findViewById<View>(R.id.unit_value_from_txtview), findViewById<View>(R.id.play_down_icon), findViewById<View>(R.id.hr_scrollview) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.g()
                val handler3 = Handler()
                val runnable3 = CategoryLaunchTask(0, this)
                handler3.postDelayed(runnable3, 500)
            }
            // Both unit labels are read before either is written, so the swap does not overwrite
            // one with the other.
            findViewById<View>(R.id.ic_switcher) -> {
                val finalUnitText = findViewById<TextView>(R.id.final_unit).text.toString()
                val initialUnitText = findViewById<TextView>(R.id.initial_unit).text.toString()
                // firstLaunch alternates on each tap, so rotateSwitcher and rotateSwitcherBack run
                // in turn and the icon returns to its start every second tap.
                if (firstLaunch) {
                    rotateSwitcher()
                    firstLaunch = false
                } else {
                    rotateSwitcherBack()
                    firstLaunch = true
                }
                findViewById<TextView>(R.id.initial_unit).text = finalUnitText
                findViewById<TextView>(R.id.final_unit).text = initialUnitText
            }
            // An explicit branch so that clicks on the progress overlay do not fall through to the
            // reset to "0.0" at the end.
            findViewById<View>(R.id.ProgressBarLayout) -> return
            findViewById<View>(R.id.copy_icons) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()

                // Any failure while building or copying the text is swallowed, and then no toast
                // is shown.
                try {
                    // The text has the form "value initialUnit = value finalUnit", for example "2
                    // m = 200 cm", followed by a source footer.
                    val state = "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.initial_unit
                        ).text.toString() + " = " + findViewById<TextView>(R.id.unit_value_to_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.final_unit
                        ).text.toString() + "\n\n" + "-- Source --" + "\n\n" + "https://play.google.com/store/apps/details?id=com.liveearthmap.livestreetview.earthmaplivegps.worldmap"
                    val clipboard =
                        applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(getString(R.string.CopiedText), state)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.conversionvaluecopiedsuccessfully), Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {

                }
            }
            findViewById<View>(R.id.share_icons) -> {
                // Share uses a 1000 ms window instead of 2000, but it still updates the shared
                // lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()

                val bundle = Bundle()
                // The analytics event is logged before the try, so it is counted even when
                // building or sharing the text fails.
                firebaseAnalytics.logEvent("Unit_Share_clicked", bundle)
                try {
                    val state = "" + findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.initial_unit
                        ).text.toString() + " = " + findViewById<TextView>(R.id.unit_value_to_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.final_unit
                        ).text.toString() + "\n\n" + "-- Source --" + "\n\n" + "https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps"
                    shareText(state)
                } catch (e: Exception) {

                }
            }
            else -> findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
        }
    }


}
