// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by Maven Central).
// It records the logged events in memory and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Pair<>(name, params));
    }

    /** The events logged so far, oldest first (what the real library would have sent). */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return loggedEvents;
    }
}
