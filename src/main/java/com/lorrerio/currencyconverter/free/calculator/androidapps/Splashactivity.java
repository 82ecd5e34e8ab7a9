/*
 * Shows the splash layout and opens MainActivity once, on whichever comes first: the delayed
 * runnable after SPLASH_MILLIS or a tap on skip_textview. Both paths go through openMainActivity,
 * which cancels the other pending path before starting the next screen. onDestroy cancels both, so
 * nothing fires after the activity is gone.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import app.converter.LocaleBaseActivity;
import app.ids.SkipCountDownTimer;

/**
 * Launcher screen. skip_textview counts the seconds down (SkipCountDownTimer); when the time is up,
 * or when the label is tapped, MainActivity starts and the splash finishes.
 */
public class Splashactivity extends LocaleBaseActivity {
    /** Splash length in milliseconds; the label ticks once a second. */
    private static final long SPLASH_MILLIS = 3000L;

    public CountDownTimer skipTimer;
    private final SparseArray<View> viewCache = new SparseArray<>();
    private final Handler handler = new Handler();
    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            openMainActivity();
        }
    };

    /** findViewById with a per-activity cache. */
    public View findViewCached(int id) {
        // A null from findViewById is stored, but the next call still looks it up again, because
        // get returns null both for a stored null and for a missing key.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewCached(R.id.skip_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainActivity();
            }
        });
        // Uses the same 3000 ms as the delayed post below, so the countdown label and the
        // automatic switch end together.
        skipTimer = new SkipCountDownTimer(this, SPLASH_MILLIS, 1000L).start();
        handler.postDelayed(openMain, SPLASH_MILLIS);
    }

    private void openMainActivity() {
        // After the first call, finish() makes isFinishing true, so a tap racing the timer cannot
        // start MainActivity twice.
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacks(openMain);
        // skipTimer is assigned in onCreate before any click can be delivered, so it is non-null
        // here.
        skipTimer.cancel();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Drops the pending post when the splash closes another way, for example Back before 3000
        // ms, so MainActivity is not opened from a destroyed screen.
        handler.removeCallbacks(openMain);
        skipTimer.cancel();
        super.onDestroy();
    }
}
