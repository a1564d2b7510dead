/*
 * Saves a time under "last_card_time" in a new SavePref's shared preferences when run. commit()
 * writes synchronously, so this task suits a background thread.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import android.content.SharedPreferences;

import com.selrivo.user.common.preferences.SavePref;

public class LastCardTimeSaver implements Runnable{

    public final long time;
    public LastCardTimeSaver(ActivityFeedViewModel ts, long time){
        this.time = time;
    }

    @Override
    public void run() {
        SavePref pref = new SavePref();
        Long lastCardTime = time;
        SharedPreferences.Editor editor = pref.preferences.edit();
        editor.putLong("last_card_time", lastCardTime);
        editor.commit();
    }
}
