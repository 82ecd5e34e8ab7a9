/*
 * Opens unit converter screens of the launched app and checks five things: keypad edits convert at
 * once; the unit picker and calculator round trips land back in the screen; swap reverses the
 * units; copy and share carry the conversion line; and Back stores the unit pair. Tests set units
 * by writing names straight into the initial_unit and final_unit views, and the next key press
 * converts with them. lengthUnit finds unit names by their factor in the resource arrays. later()
 * moves the main looper's clock past the screen's click guards, and results from other screens are
 * fed back with receiveResult.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The unit converter screen, opened from the launcher by tapping its category on the main screen. */
@RunWith(RobolectricTestRunner::class)
class UnitConverterScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Launcher → MainActivity → the category's row on the unit page. */
    private fun open(category: String) = AppStart.openUnit(category)

    private fun Unit_Calculator_Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Unit_Calculator_Activity.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }
    /**
     * Parses the shown result as a Double, so a non-numeric display fails the test.
     */
    private fun Unit_Calculator_Activity.result() = text(R.id.unit_value_to_txtview).toDouble()

    /** Lets the 1-2 s click guards pass and runs what the screen posted. */
    private fun later(ms: Long = 2100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Length units by their factor (amount in one metre), so the test does not hang on spelling. */
    private fun lengthUnit(factor: Double): String {
        // LenghtValues and Length are parallel arrays: the factor at index i belongs to the name
        // at index i.
        val values = app.resources.getStringArray(R.array.LenghtValues).map { it.toDouble() }
        // indexOfFirst gives -1 when no factor lies within 1e-9, so an unknown factor throws here;
        // 0.001 and 1.0 are the two used as km and metre.
        return app.resources.getStringArray(R.array.Length)[values.indexOfFirst { Math.abs(it - factor) < 1e-9 }]
    }

    private fun kmToMetre(a: Unit_Calculator_Activity) {
        // Setting the text does not convert; the next key press does.
        a.findViewById<TextView>(R.id.initial_unit).text = lengthUnit(0.001)
        a.findViewById<TextView>(R.id.final_unit).text = lengthUnit(1.0)
    }

    @Test
    fun keypadEditsTheValueAndEveryChangeConverts() {
        val a = open("Length")
        assertEquals("Length", a.text(R.id.toolbar_headings))
        kmToMetre(a)
        a.tap(R.id.two_btn)
        assertEquals("2", a.text(R.id.unit_value_from_txtview))
        // 2 km = 2000 m.
        assertEquals(2000.0, a.result(), 1e-9)
        a.tap(R.id.dot_btn, R.id.five_btn)
        assertEquals(2500.0, a.result(), 1e-9)
        a.tap(R.id.del_btn_simple)
        // DEL removes one character from "2.5", leaving "2.", which still converts as 2.
        assertEquals("2.", a.text(R.id.unit_value_from_txtview))
        assertEquals(2000.0, a.result(), 1e-9)
        a.tap(R.id.cancel_btn)
        // C resets the display to "0.0", which the next input replaces, so ".05" reads "0.05" and
        // gives 50 m.
        assertEquals("0.0", a.text(R.id.unit_value_from_txtview))
        a.tap(R.id.dot_btn, R.id.zero_btn, R.id.five_btn)
        assertEquals("0.05", a.text(R.id.unit_value_from_txtview))
        assertEquals(50.0, a.result(), 1e-9)
        // a point that C or DEL cleared does not come back with the next digit
        a.tap(R.id.cancel_btn, R.id.dot_btn, R.id.cancel_btn, R.id.four_btn)
        assertEquals("4", a.text(R.id.unit_value_from_txtview))
        a.tap(R.id.cancel_btn, R.id.dot_btn, R.id.five_btn, R.id.del_btn_simple, R.id.del_btn_simple, R.id.del_btn_simple, R.id.four_btn)
        assertEquals("4", a.text(R.id.unit_value_from_txtview))

        val t = open("Temperature")
        t.findViewById<TextView>(R.id.initial_unit).text = "Celcius"
        t.findViewById<TextView>(R.id.final_unit).text = "Fahrenheit"
        t.tap(R.id.one_btn, R.id.zero_btn, R.id.zero_btn)
        // 100 Celcius = 100 × 9 / 5 + 32 = 212 Fahrenheit.
        assertEquals(212.0, t.result(), 1e-9)
    }

    @Test
    fun timeResultsBeyondTheLongRangeAreShownWhole() {
        val t = open("Time")
        t.findViewById<TextView>(R.id.initial_unit).text = "hour"
        t.findViewById<TextView>(R.id.final_unit).text = "picosecond"
        t.tap(R.id.two_btn, R.id.five_btn, R.id.zero_btn)
        // 250 h = 900000 s = 9.0E17 ps, shown in Double's exponent form.
        assertEquals("9.0E17", t.text(R.id.unit_value_to_txtview))
        t.findViewById<TextView>(R.id.initial_unit).text = "second"
        t.findViewById<TextView>(R.id.final_unit).text = "millisecond"
        t.tap(R.id.cancel_btn, R.id.dot_btn, R.id.zero_btn, R.id.zero_btn, R.id.one_btn, R.id.one_btn, R.id.two_btn, R.id.five_btn, R.id.six_btn)
        // 0.0011256 s = 1.1256 ms, shown rounded to three decimals as 1.126.
        assertEquals("1.126", t.text(R.id.unit_value_to_txtview))
    }

    @Test
    fun tappingAUnitOpensTheFilteredPickerAndThePickRecomputes() {
        val a = open("Length")
        kmToMetre(a)
        a.tap(R.id.two_btn)
        // Lets the guard left by the 2 tap expire before the unit tap.
        later()
        a.tap(R.id.sub_categories_btn2)
        // The tap first shows an animation; the picker starts only after more time passes, hence
        // later(600).
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.animation_view_calculator_editext2).visibility)
        later(600)
        val sent = shadowOf(a).nextStartedActivityForResult
        assertEquals(UnitCategoriesListActivity::class.java.name, sent.intent.component!!.className)
        // Request code 4 and the category name tell the picker what to list; the result comes back
        // with the same code.
        assertEquals(4, sent.requestCode)
        assertEquals("Length", sent.intent.getStringExtra("unit_category_type_name"))

        val picker = Robolectric.buildActivity(UnitCategoriesListActivity::class.java, sent.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_layouts)
        assertEquals(app.resources.getStringArray(R.array.Length).size, list.adapter!!.itemCount)
        val centimetre = lengthUnit(100.0)
        // The search is typed in capitals, so the filter must ignore case to match.
        picker.findViewById<EditText>(R.id.search_boxes).setText(centimetre.uppercase())
        // The filtered list arrives asynchronously, so this waits up to about 2 s of real time,
        // idling the main looper each round, until one row remains.
        for (i in 0 until 100) {
            if (list.adapter!!.itemCount == 1) break
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, list.adapter!!.itemCount)
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs this fixed 1080×1920 layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        later()
        // Tapping the row finishes the picker with result code 4 and the chosen name under
        // unit_scale_selected.
        list.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker)
        assertEquals(4, picked.resultCode)
        assertEquals(centimetre, picked.resultIntent.getStringExtra("unit_scale_selected"))

        shadowOf(a).receiveResult(sent.intent, picked.resultCode, picked.resultIntent)
        assertEquals(centimetre, a.text(R.id.final_unit))
        // Back on the screen, the new final unit converts the stored 2: 2 km = 200000 cm.
        assertEquals(200000.0, a.result(), 1e-6)
    }

    @Test
    fun swapTurnsTheIconAndCopyAndShareCarryTheConversion() {
        val a = open("Length")
        kmToMetre(a)
        // After 2 and a swap, the units trade places, the icon gets an animation and 2 m = 0.002
        // km.
        a.tap(R.id.two_btn, R.id.ic_switcher)
        assertEquals(lengthUnit(1.0), a.text(R.id.initial_unit))
        assertEquals(lengthUnit(0.001), a.text(R.id.final_unit))
        assertNotNull(a.findViewById<View>(R.id.ic_switcher).animation)
        assertEquals(0.002, a.result(), 1e-12)

        // The expected first line of both the copied and the shared text; a source block follows
        // it.
        val line = "2 ${lengthUnit(1.0)} = ${a.text(R.id.unit_value_to_txtview)} ${lengthUnit(0.001)}"
        later()
        a.tap(R.id.copy_icons)
        // The !! asserts that the copy put a clip on the clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val copied = clip.getItemAt(0).text.toString()
        assertTrue(copied, copied.startsWith("$line\n\n-- Source --\n\n"))
        assertEquals(app.getString(R.string.conversionvaluecopiedsuccessfully), ShadowToast.getTextOfLatestToast())

        later()
        a.tap(R.id.share_icons)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("$line\n\n-- Source --\n\n"))
    }

    @Test
    fun operatorKeysHandTheValueToTheCalculatorAndTakeItsResult() {
        val a = open("Length")
        kmToMetre(a)
        a.tap(R.id.seven_btn)
        // Each operator key sends the operator extra mapped here, along with the current value in
        // Onclick.
        val keys = mapOf(R.id.plus_btn to "plus", R.id.minus_btn to "minus", R.id.multiply_btn to "mul",
            R.id.divide_btn to "percentage", R.id.swap_btn to "div", R.id.plus_or_minus_btn to "plus_or_minus_btn")
        var sent: Intent? = null
        for ((key, operator) in keys) {
            // Each key waits out the guard left by the previous tap.
            later()
            a.tap(key)
            val started = shadowOf(a).nextStartedActivityForResult
            sent = started.intent
            assertEquals(Calculator::class.java.name, sent.component!!.className)
            assertEquals(2, started.requestCode)
            assertEquals("7", sent.getStringExtra("Onclick"))
            assertEquals(operator, sent.getStringExtra("operator"))
        }
        // Only the last intent is answered; result_value 12 replaces the value, and 12 km = 12000
        // m.
        shadowOf(a).receiveResult(sent!!, 2, Intent().putExtra("result_value", "12"))
        assertEquals("12", a.text(R.id.unit_value_from_txtview))
        assertEquals(12000.0, a.result(), 1e-9)
    }

    @Test
    fun backStoresTheUnitPairUnderTheCategoryAndReopeningShowsIt() {
        val a = open("Length")
        kmToMetre(a)
        // Back writes the pair into a preferences file named after the category, under
        // initial_unit and final_unit.
        a.onBackPressed()
        val prefs = app.getSharedPreferences("Length", Context.MODE_PRIVATE)
        assertEquals(lengthUnit(0.001), prefs.getString("initial_unit", null))
        assertEquals(lengthUnit(1.0), prefs.getString("final_unit", null))

        // A new screen for the same category reads that pair back.
        val again = open("Length")
        assertEquals(lengthUnit(0.001), again.text(R.id.initial_unit))
        assertEquals(lengthUnit(1.0), again.text(R.id.final_unit))
    }
}
