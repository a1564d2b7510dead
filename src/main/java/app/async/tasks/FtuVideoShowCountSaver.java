/*
 * Saves the given count as the int preference ftu_video_show_count using a freshly built
 * SavePref's prefs; the value is fixed at construction.
 */
package app.async.tasks;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public final class FtuVideoShowCountSaver implements Runnable {

    public final int count;

    public FtuVideoShowCountSaver(int count) {
        this.count = count;
    }

    @Override
    public final void run() {
        int count = this.count;
        SavePref savePref = new SavePref();
        AppHelpers.putIntPreference(savePref.prefs, "ftu_video_show_count", count);
    }
}
