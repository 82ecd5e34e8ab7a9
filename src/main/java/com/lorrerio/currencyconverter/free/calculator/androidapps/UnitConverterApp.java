/*
 * Runs once per process, before any activity is created. It sets both static LocaleManager fields
 * to one new instance, so a change made through either name is visible through the other. Both
 * fields stay null until this onCreate runs.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.converter.LocaleManager;

import com.dev.bytes.adsmanager.InterAdPair;

/**
 * The application (manifest android:name). It creates the LocaleManager once at start: every
 * LocaleBaseActivity reads it as languageHelper to build its localized context, and the settings
 * screen reads the same instance as localeManager. It also initialises WorkManager.
 */
public class UnitConverterApp extends Application {
    public static LocaleManager languageHelper;
    public static LocaleManager localeManager;

    /**
     * The interstitial MainActivity shows one second after start when it has loaded; null until an
     * ad is handed over.
     */
    public InterAdPair interAdPair;

    @Override
    public void onCreate() {
        super.onCreate();
        localeManager = new LocaleManager(this);
        // Assigned from localeManager rather than from a second new LocaleManager, so both statics
        // refer to one object.
        languageHelper = localeManager;
        // The build links no library manifests, so androidx.startup does not initialise WorkManager
        // (the currency-rate worker): the app does it with the default configuration.
        WorkManager.initialize(this, new Configuration.Builder().build());
    }
}
