package com.selrivo.user.modules.userprofile.events.manager;

import com.google.gson.JsonObject;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IEditInfoSuccessEvent {
    String getName();
    String getEmail();
    String getMobile();
    JsonObject getParamJson();
}
