package com.selrivo.user.modules.userprofile.events.manager;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IDataEraseSubmitSuccessEvent {
    boolean isSuccess();
    String getMessage();
    String getSource();
}
