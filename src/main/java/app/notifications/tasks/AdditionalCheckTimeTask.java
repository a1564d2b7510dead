/*
 * Saves the timestamp given at construction, not the time the task runs, as a long preference
 * under the last additional check key each time it runs.
 */
package app.notifications.tasks;

import app.text.AppHelpers;

import com.selrivo.user.common.preferences.SavePref;

public final class AdditionalCheckTimeTask implements Runnable {
    public final long lastCheckTime;

    public AdditionalCheckTimeTask(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    @Override
    public final void run() {
        long lastCheckTime = this.lastCheckTime;
        AppHelpers.putLongPreference(new SavePref().prefs, "last_additional_check_time", lastCheckTime);
    }
}
