/*
 * Records the moment the task runs, in epoch milliseconds, as the play service availability check
 * date preference; it holds no state, so one shared instance serves every run.
 */
package app.profile.tasks;

import app.text.AppHelpers;

import com.selrivo.user.common.preferences.SavePref;

public final class PlayServiceCheckTask implements Runnable {
    public static final PlayServiceCheckTask instance = new PlayServiceCheckTask();

    @Override
    public final void run() {
        SavePref pref = new SavePref();
        long currentTimeMillis = System.currentTimeMillis();
        AppHelpers.putLongPreference(pref.prefs, "playServiceAvailabilityCheckDate", currentTimeMillis);
    }
}
