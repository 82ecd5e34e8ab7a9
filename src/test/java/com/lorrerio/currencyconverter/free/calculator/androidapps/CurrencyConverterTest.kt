package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrerio.currencyconverter.free.calculator.androidapps.Worker.StandInRates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Currency category of the converter screen: rates from the table the background worker fills. */
@RunWith(RobolectricTestRunner::class)
class CurrencyConverterTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(Unit_Calculator_Activity::class.java,
        Intent(app, Unit_Calculator_Activity::class.java).putExtra("unit_category_name", "Currency")).setup().get()

    private fun Unit_Calculator_Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Unit_Calculator_Activity.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }
    private fun later(ms: Long = 2100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main thread until the worker's rows have reached the screen. */
    private fun awaitRates(a: Unit_Calculator_Activity, line: String) {
        val end = System.currentTimeMillis() + 20_000
        while (a.text(R.id.standard_unit_value) != line) {
            check(System.currentTimeMillis() < end) { "rate line: " + a.text(R.id.standard_unit_value) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun stopServer() = StandInRates.stop()

    @Test
    fun firstOpenOfflineSeedsFromTheAssetsAndConverts() {
        StandInRates.start()
        StandInRates.stop()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        val a = open()
        // no rates yet: the key is dropped with the connection toast
        a.tap(R.id.one_btn)
        assertEquals(app.getString(R.string.PleaseCheckyourInternetConnection), ShadowToast.getTextOfLatestToast())
        assertEquals("0.0", a.text(R.id.unit_value_from_txtview))

        awaitRates(a, "1 usd = 0.905 eur")
        assertEquals("US Dollar", a.text(R.id.initial_unit))
        assertEquals("Euro", a.text(R.id.final_unit))
        assertEquals("Tue, 2 Jan 2024 00:00:00 GMT", a.text(R.id.currency_data_updated))
        assertEquals(View.GONE, a.findViewById<View>(R.id.ProgressBarLayout).visibility)
        later()
        a.tap(R.id.one_btn, R.id.zero_btn)
        assertEquals(9.059, a.text(R.id.unit_value_to_txtview).toDouble(), 1e-9)
    }

    @Test
    fun pickingACurrencyChangesLabelFlagAndResultAtTheServerRates() {
        StandInRates.start()
        val a = open()
        awaitRates(a, "1 usd = 0.921 eur")
        later()
        a.tap(R.id.one_btn, R.id.zero_btn)
        assertEquals(9.212, a.text(R.id.unit_value_to_txtview).toDouble(), 1e-9)

        later()
        a.tap(R.id.sub_categories_btn2)
        later(600)
        val sent = shadowOf(a).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(UnitCategoriesListActivity::class.java, sent.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_layouts)
        assertEquals(148, list.adapter!!.itemCount)
        picker.findViewById<EditText>(R.id.search_boxes).setText("gbp")
        for (i in 0 until 100) {
            if (list.adapter!!.itemCount == 1) break
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("GBP", list.getChildAt(0).findViewById<TextView>(R.id.letter_icon).text.toString())
        later()
        list.getChildAt(0).performClick()
        val picked = shadowOf(picker)
        shadowOf(a).receiveResult(sent.intent, picked.resultCode, picked.resultIntent)

        assertEquals("British Pound", a.text(R.id.final_unit))
        assertNotNull(a.findViewById<ImageView>(R.id.img_demnad_value).drawable)
        assertEquals(7.836, a.text(R.id.unit_value_to_txtview).toDouble(), 1e-9)
    }
}
