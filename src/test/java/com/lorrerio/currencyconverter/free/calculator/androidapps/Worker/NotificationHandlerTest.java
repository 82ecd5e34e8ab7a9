package com.lorrerio.currencyconverter.free.calculator.androidapps.Worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.data.room.TaskExecutors;

import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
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

    @After
    public void stopServer() {
        StandInRates.stop();
    }

    @Test
    public void seedsFromAssetsOfflineThenTakesServerRates() throws Exception {
        StandInRates.start();
        StandInRates.stop(); // RateClient points at the stand-in, which is down: no answer

        runWorker();
        List<String> rows = rows();
        // the asset's 148 currencies, row i = currency i, seeded with the bundled rates
        assertEquals(148, rows.size());
        assertEquals("2|70.2|afn|Tue, 2 Jan 2024 00:00:00 GMT", rows.get(1));
        assertEquals("40|0.9059|eur|Tue, 2 Jan 2024 00:00:00 GMT", rows.get(39));
        assertEquals("134|1|usd|date", rows.get(133));

        StandInRates.start();
        runWorker();
        await(() -> rows().get(39).startsWith("40|0.9212|"));
        rows = rows();
        // updated in place, not deleted or inserted again
        assertEquals(148, rows.size());
        assertEquals("40|0.9212|eur|Mon, 3 Jun 2024 00:00:00 GMT", rows.get(39));
        assertEquals("2|70.2|afn|Mon, 3 Jun 2024 00:00:00 GMT", rows.get(1));
        assertEquals("134|1|usd|date", rows.get(133));
    }

    private void runWorker() {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(NotificationHandler.class);
        WorkManager.getInstance(app).enqueue(request);
        await(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The task table in id order, read on the app's disk executor after the writes queued there. */
    private List<String> rows() {
        FutureTask<List<String>> read = new FutureTask<>(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor c = AppDatabase.getInstance(app).query("SELECT * FROM task ORDER BY id", null)) {
                while (c.moveToNext()) {
                    rows.add(c.getInt(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
                }
            }
            return rows;
        });
        TaskExecutors.getInstance().diskIO.execute(read);
        try {
            return read.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
