/*
 * Writes the captured count under the preference key explore_more_nudge_count through
 * AppHelpers.putIntPreference, using the prefs of a fresh SavePref made on each run.
 */
package app.async.tasks;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public final class ExploreMoreNudgeCountSaver implements Runnable {

    public final int count;

    public ExploreMoreNudgeCountSaver(int count) {
        this.count = count;
    }

    @Override
    public final void run() {
        int count = this.count;
        SavePref savePref = new SavePref();
        AppHelpers.putIntPreference(savePref.prefs, "explore_more_nudge_count", count);
    }
}
