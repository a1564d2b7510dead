package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.ICovidDataSuccessEngineEvent;
import com.selrivo.user.modules.elvedex.ui.TemperatureRecordData;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class CovidDetailsSuccess implements ICovidDataSuccessEngineEvent {
    public final TemperatureRecordData data;

    public CovidDetailsSuccess(TemperatureRecordData data) {
        this.data = data;
    }

    @Override
    public TemperatureRecordData getCovidDetails() {
        return data;
    }
}
