package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.manager.RStaticDataType;
import java.util.List;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface ICommunityProfileStaticDataManagerSuccessEvent {
    List<String> getStaticData();
    RStaticDataType getStaticDataType();
}
