// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves.
// Events and user properties are written to the device log instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /**
     * The context is unused here; Firebase Analytics needs it to start collecting.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "userId=" + id);
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
        Log.i(TAG, "userProperty " + name + "=" + value);
    }

    /**
     * Any name and parameters are logged here; Firebase Analytics checks them against its naming
     * rules and limits and drops events that break them.
     */
    public synchronized void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " user=" + userId + " " + userProperties + " " + params);
    }
}
