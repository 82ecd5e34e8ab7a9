/*
 * Resets static state before each test, because the sandbox is shared while the Application is new
 * for each test.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;

import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabase;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps one sandbox, and so the app's and libraries' static fields, for all tests of a
 * run, but makes a new Application for each test. Before each one this drops the singletons bound
 * to the previous test's Application: WorkManager (which UnitConverterApp initialises, and which
 * refuses a second initialisation), lifecycle's shared AndroidViewModelFactory (which would hand
 * view models the first test's Application) and the app's Room database. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class AppStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Both WorkManager fields are cleared, so the next initialisation succeeds and binds to
        // the new Application.
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        // Nulling this makes the app build a new database against the current test's context on
        // next use.
        AppDatabase.INSTANCE = null;
    }

    /**
     * The field is looked up by name on the exact class, and statics are set with a null target.
     */
    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field stops setup outright instead of leaving a stale
            // instance behind.
            throw new IllegalStateException(e);
        }
    }
}
