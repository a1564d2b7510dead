package app.elvedex.engineevents;

import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class UpdateFreeSlotsSuccess implements IUpdateTimeSlotEngineSuccessEvent {
    public final BaseResponseModel data;

    public UpdateFreeSlotsSuccess(BaseResponseModel data) {
        this.data = data;
    }

    @Override
    public BaseResponseModel getBaseResponseModel() {
        return data;
    }
}
