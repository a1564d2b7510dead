/*
 * Success event contract; listeners read the BaseResponseModel from getBaseResponseModel.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.common.entity.BaseResponseModel;

public interface IUpdateNumberSuccessManagerEvent {
    BaseResponseModel getBaseResponseModel();
}
