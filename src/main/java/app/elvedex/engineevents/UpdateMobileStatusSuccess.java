package app.elvedex.engineevents;

import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberSuccessEngineEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class UpdateMobileStatusSuccess implements IUpdateNumberSuccessEngineEvent {
    public final BaseResponseModel data;

    public UpdateMobileStatusSuccess(BaseResponseModel data) {
        this.data = data;
    }

    @Override
    public BaseResponseModel getBaseResponseModel() {
        return data;
    }
}
