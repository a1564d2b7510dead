package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.FlatResident;
import com.selrivo.user.modules.elvedex.events.IGetFlatResidentsListEngineSuccessEvent;

import java.util.List;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class GetFlatResidentsSuccess implements IGetFlatResidentsListEngineSuccessEvent {
    public final List<FlatResident> data;

    public GetFlatResidentsSuccess(List<FlatResident> data) {
        this.data = data;
    }

    @Override
    public List<FlatResident> getResidentList() {
        return data;
    }
}
