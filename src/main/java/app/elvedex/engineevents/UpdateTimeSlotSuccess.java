/*
 * Wraps the BaseResponseModel of a successful time slot update as an event. getBaseResponseModel
 * returns the exact object the constructor received.
 */
package app.elvedex.engineevents;

import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineSuccessEvent;

public final class UpdateTimeSlotSuccess implements IUpdateTimeSlotEngineSuccessEvent {
    public final BaseResponseModel response;

    public UpdateTimeSlotSuccess(BaseResponseModel response) {
        this.response = response;
    }

    @Override
    public BaseResponseModel getBaseResponseModel() {
        return response;
    }
}
