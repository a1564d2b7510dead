/*
 * Keeps a feed filter value and, when run, writes it as an int under "filter_feed" in a new
 * SavePref's preferences through AppHelpers.putIntPreference.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public class FeedFilterSaver implements Runnable{

    public final int filter;
    public FeedFilterSaver(ActivityFeedViewModel ts, int filter){
        this.filter = filter;
    }

    @Override
    public void run() {
        SavePref pref = new SavePref();
        int filter = this.filter;
        AppHelpers.putIntPreference(pref.preferences, "filter_feed", filter);
    }

}
