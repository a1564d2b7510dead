/*
 * Schedules the next metrics send by adding the configured number of hours to the current time
 * when run, writing that moment to shared preferences and copying it into the in-memory app config
 * when one exists.
 */
package app.notifications.tasks;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.preferences.SavePref;

import java.util.Date;

public final class MetricsTimestampTask implements Runnable {
    public final int sendInterval;

    public MetricsTimestampTask(int sendInterval) {
        this.sendInterval = sendInterval;
    }

    @Override
    public final void run() {
        int sendInterval = this.sendInterval;
        SavePref pref = new SavePref();
        Date date = new Date();
        // moves the date forward by the send interval, in hours
        date.setTime(date.getTime() + TimeUnit.HOURS.toMillis(sendInterval));
        // With an interval of 24, the stored value is the current time plus 86,400,000
        // milliseconds.
        long time = date.getTime();
        SharedPreferences.Editor editor = pref.prefs.edit();
        editor.putLong("nextSendMetricTimestamp", time);
        // commit writes synchronously, so the preference is saved before the in-memory config copy
        // is updated.
        editor.commit();
        AppConfig appConfig = AppController.getInstance().appConfig;
        // If the app config is not loaded yet, only the preference holds the new timestamp.
        if (appConfig != null) {
            appConfig.nextSendMetricTimestamp = date.getTime();
        }
    }
}
