package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class GetLocalHelpsSuccess implements IGetDailyLocalHelpsListEngineSuccessEvent {
    public final DailyLocalHelp data;

    public GetLocalHelpsSuccess(DailyLocalHelp data) {
        this.data = data;
    }

    @Override
    public DailyLocalHelp getDailyLocalHelp() {
        return data;
    }
}
