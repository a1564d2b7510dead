/*
 * Handles the quick-action switch the same way the notification-center listener handles its
 * switch. It sets settingQuickAction in the shared AppConfig to "1" or "0" at once, then queues a
 * SaveQuickActionSettingTask with that value on the view model's businessExecutor. The activity's
 * viewModel must exist before the first toggle.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.widget.CompoundButton;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.userprofile.ui.viewmodel.AdvanceSettingsViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SaveQuickActionSettingTask;

public class QuickActionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AdvanceSettingsActivity activity;

    public QuickActionSwitchListener(AdvanceSettingsActivity advanceSettingsActivity) {
        this.activity = advanceSettingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppConfig appConfig = AppController.getInstance().appConfig;
        // When checked, the flag becomes "1" and the return skips the "0" path below. Without the
        // return, a checked switch would save both values.
        if (isChecked) {
            appConfig.settingQuickAction = "1";
            AdvanceSettingsViewModel advanceSettingsViewModel = this.activity.viewModel;
            advanceSettingsViewModel.businessExecutor.execute(new SaveQuickActionSettingTask(advanceSettingsViewModel, "1"));
            return;
        }
        appConfig.settingQuickAction = "0";
        AdvanceSettingsViewModel advanceSettingsViewModel = this.activity.viewModel;
        advanceSettingsViewModel.businessExecutor.execute(new SaveQuickActionSettingTask(advanceSettingsViewModel, "0"));
    }
}
