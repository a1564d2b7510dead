/*
 * Stores the chosen flat drop-down position as an int preference under flat_drop_down, via the
 * prefs of a new SavePref created on each run.
 */
package app.async.tasks;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public final class FlatDropDownSaver implements Runnable {

    public final int position;

    public FlatDropDownSaver(int position) {
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        SavePref savePref = new SavePref();
        AppHelpers.putIntPreference(savePref.prefs, "flat_drop_down", position);
    }
}
