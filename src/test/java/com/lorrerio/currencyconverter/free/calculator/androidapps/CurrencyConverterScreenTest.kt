/*
 * Drives the Currency calculator through one long scenario. Offline, the keypad stays inert and a
 * toast appears. With the network back, the screen fills its rates, labels and one-unit line,
 * converts a typed 10, and takes back a JPY pick from the picker activity as a result. Expected
 * names and rates are read from the app's asset files rather than written as literals, so the
 * assertions hold for whatever those files contain. Work that finishes off the main thread is
 * awaited by polling, and timed steps advance the main looper's clock.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.CategoriesAdapter
import com.lorrerio.currencyconverter.free.calculator.androidapps.Worker.StandInRates
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The converter screen's Currency category: rates seeded by the app's worker, then converted and picked. */
@RunWith(RobolectricTestRunner::class)
class CurrencyConverterScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Parsed once per test instance, on first use; each file is read whole into one string.
     */
    private val currencies by lazy { JSONArray(app.assets.open("com_blongho_country_data_currencies.json").reader().readText()) }
    private val rates by lazy { JSONObject(app.assets.open("usd_currency_static_values.json").reader().readText()) }
    /**
     * Scans the currency array for the entry whose code matches exactly, in uppercase as in "USD";
     * first throws if no entry has that code.
     */
    private fun name(code: String) = (0 until currencies.length()).map { currencies.getJSONObject(it) }.first { it.getString("code") == code }.getString("name")
    /**
     * Rates are keyed by lowercase code, so callers pass "eur", not "EUR"; a missing key makes
     * getJSONObject throw.
     */
    private fun rate(code: String) = rates.getJSONObject(code).getDouble("rate")

    /**
     * Runs even when an assertion fails, so StandInRates is stopped before the next test starts.
     */
    @After
    fun stopServer() = StandInRates.stop()

    private fun Unit_Calculator_Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Unit_Calculator_Activity.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }
    /**
     * Advances the main looper's clock by ms (2.1 s by default), running every task posted to fire
     * within that span.
     */
    private fun later(ms: Long = 2100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Polls in real time, for up to 20 s, for results produced off the main thread. Each round
     * checks the deadline, sleeps 20 ms, then runs whatever was posted to the main looper, so a
     * callback that posts back is seen on the next check.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Reports the same state for both mobile and Wi-Fi, so the screen sees it whichever type it
     * asks about; each info is marked available, with subtype 0.
     */
    private fun network(state: NetworkInfo.State) {
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        for (type in intArrayOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)) {
            val detailed = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
            cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state))
        }
    }

    @Test
    fun seededRatesConvertAndAPickedCurrencyChangesLabelFlagAndResult() {
        StandInRates.start(); StandInRates.stop() // the rate server is down: the rates come from the assets
        network(NetworkInfo.State.DISCONNECTED)
        val a = AppStart.openUnit("Currency")
        // until rates are there the keypad does nothing; offline it says so
        a.tap(R.id.five_btn)
        // A keypad press before any rates exist leaves the input at its initial "0.0".
        assertEquals("0.0", a.text(R.id.unit_value_from_txtview))
        assertEquals(app.getString(R.string.PleaseCheckyourInternetConnection), ShadowToast.getTextOfLatestToast())
        network(NetworkInfo.State.CONNECTED)

        // The update date becomes visible only once rates have loaded, which makes it the signal
        // to wait for.
        await("the seeded rates") { a.findViewById<View>(R.id.currency_data_updated).visibility == View.VISIBLE }
        assertEquals(View.GONE, a.findViewById<View>(R.id.ProgressBarLayout).visibility)
        // The date shown is the one stored with the aed entry.
        assertEquals(rates.getJSONObject("aed").getString("date"), a.text(R.id.currency_data_updated))
        assertEquals(name("USD"), a.text(R.id.initial_unit))
        assertEquals(name("EUR"), a.text(R.id.final_unit))
        // take(5) keeps five characters of the rate's string, so a rate below one shows three
        // decimals.
        assertEquals("1 usd = ${rate("eur").toString().take(5)} eur", a.text(R.id.standard_unit_value))
        a.tap(R.id.one_btn, R.id.zero_btn)
        // Tapping 1 then 0 enters 10, so the result must be ten times the EUR rate, within 1e-9.
        assertEquals(10 * rate("eur"), a.text(R.id.unit_value_to_txtview).toDouble(), 1e-9)

        // Time passes before and after the picker button tap, so delayed work around it has run
        // before the started intent is read.
        later()
        a.tap(R.id.sub_categories_btn2)
        later(600)
        // The picker is built from the very intent the screen started, so it gets the screen's
        // extras; the same intent later routes its result back.
        val sent = shadowOf(a).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(UnitCategoriesListActivity::class.java, sent.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_layouts)
        // One row per currency entry in the asset.
        assertEquals(currencies.length(), list.adapter!!.itemCount)
        // Row rates are filled in asynchronously; the EUR row's value string must equal the rate's
        // own string form.
        await("the rows' rates") { (list.adapter as CategoriesAdapter).getUnfilteredCategories()!!.first { it.currency_code == "EUR" }.currency_value == rate("eur").toString() }
        picker.findViewById<EditText>(R.id.search_boxes).setText("jpy")
        // Lowercase "jpy" leaves exactly one row, which the next checks show is JPY.
        await("the filter") { list.adapter!!.itemCount == 1 }
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create its row
        // views; without a layout pass, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("JPY", row.findViewById<TextView>(R.id.currency_code).text.toString())
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.letter_icon).visibility) // its flag loaded
        // The flag is cleared first, so the non-null drawable checked after the pick proves the
        // result set a new one.
        a.findViewById<ImageView>(R.id.img_demnad_value).setImageDrawable(null)
        later()
        row.performClick()
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the screen by hand.
        shadowOf(a).receiveResult(sent.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        assertEquals(name("JPY"), a.text(R.id.final_unit))
        assertNotNull(a.findViewById<ImageView>(R.id.img_demnad_value).drawable)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.img_demnad_value).visibility)
        // The typed 10 stays and is now converted at the JPY rate.
        assertEquals(10 * rate("jpy"), a.text(R.id.unit_value_to_txtview).toDouble(), 1e-9)

        // a rate far below one keeps its exponent
        a.findViewById<TextView>(R.id.initial_unit).text = name("VND")
        // Setting both label texts directly is enough to refresh the one-unit line, without a
        // picker round trip.
        a.findViewById<TextView>(R.id.final_unit).text = name("EUR")
        assertEquals("1 vnd = 3.734E-5 eur", a.text(R.id.standard_unit_value))
    }
}
