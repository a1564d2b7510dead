package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.GatepassHistory;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class GatepassHistorySuccess implements IGatepassHistoryEngineSuccessEvent {
    public final GatepassHistory data;

    public GatepassHistorySuccess(GatepassHistory data) {
        this.data = data;
    }

    @Override
    public GatepassHistory getGatepassHistory() {
        return data;
    }
}
