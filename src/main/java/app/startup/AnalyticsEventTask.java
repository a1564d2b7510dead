/*
 * Logs one analytics event when run. The controller's FirebaseAnalytics instance is read at run
 * time, not when the task is built, and if it is still null then the event is dropped without
 * error.
 */
package app.startup;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrivo.user.app.AppController;

import java.util.Objects;

// Logs a Firebase event carrying a category and, when given, a page.
public final class AnalyticsEventTask implements Runnable {
    public final AppController controller;
    public final String category;
    public final String page;
    public final String eventName;
    public AnalyticsEventTask(AppController controller, String category, String page, String eventName) { this.controller = controller; this.category = category; this.page = page; this.eventName = eventName; }

    @Override public void run() {
        AppController controller = this.controller;
        // A null controller fails here with a NullPointerException before any bundle is built.
        Objects.requireNonNull(controller);
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        // Without a page, the key is left out of the bundle entirely rather than stored as null.
        if (page != null) { bundle.putString("page", page); }
        FirebaseAnalytics instance = controller.firebaseAnalytics;
        if (instance != null) {
            instance.logEvent(eventName, bundle);
        }
    }
}
