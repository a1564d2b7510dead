package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.entity.ProfileData;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IGetProfileSuccessManagerEvent {
    ProfileData getProfileData();
}
