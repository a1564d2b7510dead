/*
 * Runnable that passes the profile JSON captured at construction to the profile engine's editInfo
 * on whatever thread runs it.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.google.gson.JsonObject;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class EditInfoTask implements Runnable {
    public final JsonObject profileJson;

    public EditInfoTask(PersonalSettingViewModel viewModel, JsonObject jsonObject) {
        this.profileJson = jsonObject;
    }
    @Override
    public void run() {
        UserProfileManager.instance.userProfileEngine.editInfo(this.profileJson);
    }
}
