package com.selrivo.user.modules.userprofile.events.engine;

import com.selrivo.user.modules.userprofile.entity.UserExistResponse;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface IUserExistInfoSuccessEngineEvent {
    UserExistResponse getData();
}
