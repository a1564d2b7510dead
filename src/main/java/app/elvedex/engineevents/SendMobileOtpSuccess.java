package app.elvedex.engineevents;

import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectSuccessEngineEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class SendMobileOtpSuccess implements INumberIsCorrectSuccessEngineEvent {
    public final BaseResponseModel data;

    public SendMobileOtpSuccess(BaseResponseModel data) {
        this.data = data;
    }

    @Override
    public BaseResponseModel getBaseResponseModel() {
        return data;
    }
}
