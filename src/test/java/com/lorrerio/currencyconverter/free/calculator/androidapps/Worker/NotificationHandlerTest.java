/*
 * Runs the NotificationHandler worker through WorkManager three times and reads the currency table
 * through MainViewModel's LiveData, as the converter does. The first run finds the rate server
 * down and seeds 148 rows from the assets. The second run takes the served rates and updates those
 * rows in place. The third run gets data with eur removed, which must leave eur's row untouched.
 * runWorker waits for the work to finish, then await polls the observed rows, since the table
 * reaches the observer only when the main looper runs.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.data.room.CurrencyValue;

import com.floatrates.RateServer;

import com.lorrerio.currencyconverter.free.calculator.androidapps.database.MainViewModel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background refresh: seeds the task table from the assets, then takes the stand-in server's rates. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainViewModel viewModel;
    private List<CurrencyValue> tasks;

    @After
    public void stopServer() {
        // Runs even after a failure, so no test leaves the server running.
        StandInRates.stop();
    }

    @Test
    public void seedsFromAssetsOfflineThenTakesServerRatesAndKeepsOnesAnAnswerLacks() throws Exception {
        StandInRates.start();
        StandInRates.stop(); // RateClient points at the stand-in, which is down: no answer

        // the table as the converter reads it (MainViewModel's live query)
        viewModel = new MainViewModel(app);
        // The observer is never removed; tasks is replaced with each list the query emits.
        viewModel.getTasks().observeForever(list -> tasks = list);
        runWorker();
        // A finished worker does not mean the observer has the rows yet, so the test waits for all
        // 148.
        await(() -> tasks != null && tasks.size() == 148);
        List<String> rows = rows();
        // the asset's 148 currencies, row i = currency i, seeded with the bundled rates
        assertEquals(148, rows.size());
        // Rows read id|rate|code|updated, and the row with id n sits at index n - 1.
        assertEquals("2|70.2|afn|Tue, 2 Jan 2024 00:00:00 GMT", rows.get(1));
        assertEquals("40|0.9059|eur|Tue, 2 Jan 2024 00:00:00 GMT", rows.get(39));
        // usd keeps rate 1 and the stamp "date" through every run.
        assertEquals("134|1|usd|date", rows.get(133));

        StandInRates.start();
        runWorker();
        // The last row taking the new stamp shows that the update pass reached the end of the
        // table.
        await(() -> rows().get(147).endsWith("Mon, 3 Jun 2024 00:00:00 GMT"));
        rows = rows();
        // updated in place, not deleted or inserted again
        assertEquals(148, rows.size());
        assertEquals("40|0.9212|eur|Mon, 3 Jun 2024 00:00:00 GMT", rows.get(39));
        assertEquals("2|70.2|afn|Mon, 3 Jun 2024 00:00:00 GMT", rows.get(1));
        assertEquals("134|1|usd|date", rows.get(133));

        // an answer without eur: eur keeps its stored rate and the codes after it are taken
        Path data = Files.createTempFile("usd", ".json");
        // Drops the eur entry with the regular expression and rewrites the day text, so this run's
        // stamp can be told apart from the previous one.
        Files.writeString(data, Files.readString(Paths.get(RateServer.DEFAULT_DATA))
                .replaceAll("\\s*\"eur\": \\{[^}]*},", "").replace("Mon, 3 Jun", "Tue, 4 Jun"));
        StandInRates.stop();
        StandInRates.start(data);
        runWorker();
        await(() -> rows().get(147).endsWith("Tue, 4 Jun 2024 00:00:00 GMT"));
        assertEquals("40|0.9212|eur|Mon, 3 Jun 2024 00:00:00 GMT", rows().get(39));
    }

    private void runWorker() {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(NotificationHandler.class);
        WorkManager.getInstance(app).enqueue(request);
        await(() -> {
            try {
                // isFinished is true for succeeded, failed and cancelled work, so a failed worker
                // also ends this wait; the later awaits then time out.
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so they are wrapped.
                throw new AssertionError(e);
            }
        });
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (CurrencyValue task : tasks) {
            rows.add(task.id + "|" + task.getRate() + "|" + task.getCurrencyCode() + "|" + task.getUpdated());
        }
        return rows;
    }

    private void await(BooleanSupplier done) {
        // A 20 s wall-clock limit for each wait.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out" + (tasks == null ? "" : " at " + tasks.size() + " rows"));
            }
            // Idling delivers the LiveData updates posted to the main looper, and the sleep gives
            // the worker's threads time to run.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
