/*
 * Persists the given expanded time as a long preference under spotlight_expanded_time, through the
 * prefs of a SavePref created fresh on every run.
 */
package app.async.tasks;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public final class SpotlightExpandedTimeSaver implements Runnable {

    public final long expandedTime;

    public SpotlightExpandedTimeSaver(long expandedTime) {
        this.expandedTime = expandedTime;
    }

    @Override
    public final void run() {
        long expandedTime = this.expandedTime;
        SavePref savePref = new SavePref();
        AppHelpers.putLongPreference(savePref.prefs, "spotlight_expanded_time", expandedTime);
    }
}
