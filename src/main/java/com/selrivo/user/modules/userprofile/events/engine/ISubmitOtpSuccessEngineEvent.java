package com.selrivo.user.modules.userprofile.events.engine;

/** Event bus event of the user-profile engine (see UserProfileEngine / UserProfileManager). */
public interface ISubmitOtpSuccessEngineEvent {
    boolean hasAccess();
    String getMobileNum();
    String getCountryCode();
    String getEmailId();
}
