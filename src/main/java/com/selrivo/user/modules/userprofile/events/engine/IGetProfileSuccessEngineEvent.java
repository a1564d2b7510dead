package com.selrivo.user.modules.userprofile.events.engine;

import com.selrivo.user.modules.userprofile.entity.ProfileData;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface IGetProfileSuccessEngineEvent {
    ProfileData getProfileData();
}
