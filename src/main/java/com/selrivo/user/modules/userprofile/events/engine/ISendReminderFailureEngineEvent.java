package com.selrivo.user.modules.userprofile.events.engine;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface ISendReminderFailureEngineEvent {
    String getMessage();
}
