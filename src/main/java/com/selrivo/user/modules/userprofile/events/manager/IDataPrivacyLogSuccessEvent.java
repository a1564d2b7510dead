package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.entity.DataPrivacyLog;
import java.util.List;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IDataPrivacyLogSuccessEvent {
    List<DataPrivacyLog> getDataPrivacyLogs();
}
