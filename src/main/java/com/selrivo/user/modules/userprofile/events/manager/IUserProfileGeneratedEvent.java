package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.entity.UserProfile;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IUserProfileGeneratedEvent {
    UserProfile getUserProfile();
}
