/*
 * A Runnable that stores its string under the preference key "setting_notification_center" using a
 * new SavePref's preferences. The value is fixed at construction and written only when the task
 * runs, so the executor decides when the write happens.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public class SaveNotificationCenterSettingTask implements Runnable {
    public final String settingValue;

    public SaveNotificationCenterSettingTask(AdvanceSettingsViewModel model, String settingValue) {
        this.settingValue = settingValue;
    }

    @Override
    public void run() {
        SavePref pref = new SavePref();
        AppHelpers.putStringPreference(pref.preferences, "setting_notification_center", settingValue);
    }
}
