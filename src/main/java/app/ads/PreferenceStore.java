/*
 * Thin wrapper over the app's package-named SharedPreferences file, opened in private mode. It
 * reads booleans with a false default and ints with -1, and writes booleans asynchronously with
 * apply.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final Context appContext;
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.appContext = context;
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        this.preferences = defaultSharedPreferences;
    }

    // Bit 2 of mask means no default was given, so false is used
    public static boolean getBoolean(PreferenceStore store, String str, boolean z, int mask) {
        boolean defValue = (mask & 2) != 0 ? false : z;
        return store.preferences.getBoolean(str, defValue);
    }

    public final boolean getBoolean(String str) {
        return getBoolean(this, str, false, 2);
    }

    public final int getInt(String str) {
        // A missing key returns -1, so callers can't tell it apart from a stored -1.
        return this.preferences.getInt(str, -1);
    }

    public final void putBoolean(String str, boolean z) {
        this.preferences.edit().putBoolean(str, z).apply();
    }
}
