package com.selrivo.user.modules.userprofile.events.engine;

import com.selrivo.user.modules.userprofile.entity.CommunityProfileStaticDataResponse;
import com.selrivo.user.modules.userprofile.manager.RStaticDataType;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface ICommunityProfileStaticDataEngineSuccessEvent {
    CommunityProfileStaticDataResponse getStaticData();
    RStaticDataType getSelectedType();
}
