/*
 * Runnable that sends a profile JSON object to the profile engine's updateUserInfo along with the
 * manager's app config. Both the engine and the config are read from the UserProfileManager
 * singleton when the task runs.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class UpdateUserInfoTask implements Runnable {
    public final JsonObject profileJson;

    public UpdateUserInfoTask(PersonalSettingViewModel viewModel, JsonObject jsonObject) {
        this.profileJson = jsonObject;
    }
    @Override
    public void run() {
        UserProfileManager manager = UserProfileManager.instance;
        manager.userProfileEngine.updateUserInfo(this.profileJson, manager.appConfig);
    }
}
