/*
 * Reacts to the notification-center switch. It writes "1" or "0" into the shared AppConfig right
 * away, then hands the same value to a SaveNotificationCenterSettingTask. That task runs on the
 * view model's businessExecutor. Because the config read by AdvanceSettingsActivity is updated
 * before the save is queued, the config already holds the new value while the save is pending. The
 * activity's viewModel must be set before the first toggle.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.widget.CompoundButton;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.userprofile.ui.viewmodel.AdvanceSettingsViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SaveNotificationCenterSettingTask;

public class NotificationCenterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AdvanceSettingsActivity activity;

    public NotificationCenterSwitchListener(AdvanceSettingsActivity advanceSettingsActivity) {
        this.activity = advanceSettingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppConfig appConfig = AppController.getInstance().appConfig;
        // The two branches differ only in the value written, "1" when checked and "0" otherwise.
        // The return keeps the checked path from also running the "0" branch.
        if (isChecked) {
            appConfig.settingNotificationCenter = "1";
            AdvanceSettingsViewModel advanceSettingsViewModel = this.activity.viewModel;
            advanceSettingsViewModel.businessExecutor.execute(new SaveNotificationCenterSettingTask(advanceSettingsViewModel, "1"));
            return;
        }
        appConfig.settingNotificationCenter = "0";
        AdvanceSettingsViewModel advanceSettingsViewModel = this.activity.viewModel;
        advanceSettingsViewModel.businessExecutor.execute(new SaveNotificationCenterSettingTask(advanceSettingsViewModel, "0"));
    }
}
