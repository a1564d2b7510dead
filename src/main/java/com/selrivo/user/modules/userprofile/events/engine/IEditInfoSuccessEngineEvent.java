package com.selrivo.user.modules.userprofile.events.engine;

import com.google.gson.JsonObject;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface IEditInfoSuccessEngineEvent {
    JsonObject getParamJson();
    String getName();
    String getMobile();
    String getEmail();
}
