/*
 * Stores a given id string in the app's preferences under the "valid_ID" key.
 */
package app.notifications.runnables;

import app.text.AppHelpers;

import com.selrivo.user.common.preferences.SavePref;

public final class SaveValidIdRunnable implements Runnable {
    public final String validId;

    public SaveValidIdRunnable(String validId) {
        this.validId = validId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A new SavePref is built on each run just to reach its prefs.
        AppHelpers.putStringPreference(new SavePref().prefs, "valid_ID", validId);
    }
}
