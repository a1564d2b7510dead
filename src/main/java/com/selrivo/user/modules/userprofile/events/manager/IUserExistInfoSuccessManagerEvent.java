package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.entity.UserExistResponse;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IUserExistInfoSuccessManagerEvent {
    UserExistResponse getData();
}
