/*
 * Success event contract; getResponse returns the EditProfileAuthResponse for listeners.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;

public interface IAuthPasscodeManagerSuccessEvent {
    EditProfileAuthResponse getResponse();
}
