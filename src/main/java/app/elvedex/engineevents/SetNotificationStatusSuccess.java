package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class SetNotificationStatusSuccess implements ISetDailyHelpNotificationStatusEngineSuccessEvent {
    public final Dhelp data;

    public SetNotificationStatusSuccess(Dhelp data) {
        this.data = data;
    }

    @Override
    public Dhelp getDhelp() {
        return data;
    }
}
