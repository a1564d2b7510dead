package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class SearchDailyHelpsV2Success implements IGetLocalServicesListEngineSuccessEvent {
    public final LocalServicePojo data;

    public SearchDailyHelpsV2Success(LocalServicePojo data) {
        this.data = data;
    }

    @Override
    public LocalServicePojo getLocalServicesList() {
        return data;
    }
}
