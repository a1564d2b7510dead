/*
 * Increments a stored maybeCount preference and mirrors it into the app config; on the second
 * count it also sets last_rate_now_clicked four months ahead.
 */
package app.background.tasks;

import android.content.SharedPreferences;


import com.selrivo.user.app.AppController;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.CommonUtility;
import app.text.AppHelpers;

import java.util.Calendar;
import java.util.Date;

public final class MaybeCountTask implements Runnable {
    public static final MaybeCountTask INSTANCE = new MaybeCountTask();

    @Override // java.lang.Runnable
    public final void run() {
        ReadPref readPref = new ReadPref();
        SavePref savePref = new SavePref();
        int i = 0;
        try {
            // A stored value of another type throws ClassCastException, which is logged, and the
            // count restarts from 0.
            i = readPref.sharedPreferences.getInt("maybeCount", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("maybeCount", e);
        }
        i++;
        AppHelpers.putIntPreference(savePref.sharedPreferences, "maybeCount", i);
        // Only the exact value 2 sets the stamp, so counts 1, 3 and above leave it alone; for
        // example, a stored 1 becomes 2 and triggers it.
        if (i == 2) {
            // The stamp lies four months ahead, so the rating prompt waits that long.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, 4);
            long timecp = calendar.getTimeInMillis();
            SharedPreferences.Editor editor = savePref.sharedPreferences.edit();
            editor.putLong("last_rate_now_clicked", timecp);
            // commit writes synchronously, and the config field is updated right after, keeping
            // memory and storage in step.
            editor.commit();
            AppController.getInstance().appConfig.lastRateNowClicked = timecp;
        }
        AppController.getInstance().appConfig.maybeCount = i;
    }
}
