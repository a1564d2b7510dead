/*
 * A Runnable that stores its string under the preference key "setting_quick_action" using a new
 * SavePref's preferences. The value is fixed at construction and written only when an executor
 * runs the task.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.common.preferences.SavePref;

import app.text.AppHelpers;

public class SaveQuickActionSettingTask implements Runnable {
    public final String settingValue;

    public SaveQuickActionSettingTask(AdvanceSettingsViewModel model, String settingValue) {
        this.settingValue = settingValue;
    }

    @Override
    public void run() {
        SavePref pref = new SavePref();
        AppHelpers.putStringPreference(pref.preferences, "setting_quick_action", settingValue);
    }
}
