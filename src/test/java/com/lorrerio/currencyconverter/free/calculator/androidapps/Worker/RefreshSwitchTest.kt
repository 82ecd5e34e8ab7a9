/*
 * Checks, under Robolectric, how many WorkManager requests tagged with NotificationHandler's class
 * name are enqueued by opening the currency converter. With the switch preference and its
 * blueprint at 0, two opens while the table is empty must give one request, and the table's first
 * fill must add none. Once the settings switch is on, the next open must add exactly one request
 * and set the blueprint to 1, and a further open adds none.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Worker

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.data.room.TaskExecutors
import com.lorrerio.currencyconverter.free.calculator.androidapps.R
import com.lorrerio.currencyconverter.free.calculator.androidapps.AppStart
import com.lorrerio.currencyconverter.free.calculator.androidapps.Unit_Calculator_Activity
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

/** The settings page's currency switch: once on, the converter schedules the periodic rate refresh. */
@RunWith(RobolectricTestRunner::class)
class RefreshSwitchTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("Calculator_Mode", Context.MODE_PRIVATE)

    private fun openConverter() = AppStart.openUnit("Currency")

    /**
     * getWorkInfosByTag lists tagged work in any state, so requests that already ran still count;
     * get() blocks until the list is ready.
     */
    private fun refreshRequests() = WorkManager.getInstance(app).getWorkInfosByTag(NotificationHandler::class.java.name).get().size

    @After
    fun stopServer() = StandInRates.stop()

    @Test
    fun switchingItOnMakesTheNextConverterOpenScheduleTheRefreshOnce() {
        // The start fixes the port and rates.base.url for the JVM; the stop leaves nothing serving
        // that port during this test.
        StandInRates.start(); StandInRates.stop()
        // off, and the converter has already seen it off
        prefs.edit().putInt("currency_switchbtn", 0).putInt("currency_switchbtn_blueprint", 0).commit()
        // opened twice while the table is still empty (the worker's table writes wait)
        val gate = CountDownLatch(1)
        TaskExecutors.getInstance().diskIO.execute { gate.await() }
        val first = openConverter()
        val again = openConverter()
        val end = System.currentTimeMillis() + 20_000
        while (listOf(first, again).any { ViewModelProvider(it)[MainViewModel::class.java].tasks.value == null }) {
            assertTrue("timed out waiting for the empty table", System.currentTimeMillis() < end)
            // idle() runs the tasks queued on the main looper between checks.
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        val scheduled = refreshRequests()
        // Released before the assert, so a failing count cannot leave the diskIO thread blocked
        // for later tests.
        gate.countDown()
        assertEquals(1, scheduled)
        while (first.findViewById<View>(R.id.currency_data_updated).visibility != View.VISIBLE) {
            assertTrue("timed out waiting for the first fill", System.currentTimeMillis() < end)
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, refreshRequests()) // the empty table's first fill only

        val settings = AppStart.openSettings(AppStart.launch())
        settings.currency_switchbtn.isChecked = true

        openConverter()
        assertEquals(2, refreshRequests())
        // A default of -1 tells a missing key apart from a stored 0.
        assertEquals(1, prefs.getInt("currency_switchbtn_blueprint", -1))
        openConverter()
        // Still 2: a second open with the switch unchanged adds no request.
        assertEquals(2, refreshRequests())
    }
}
