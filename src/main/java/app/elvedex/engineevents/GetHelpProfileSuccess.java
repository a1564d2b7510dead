package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileEngineSuccessEvent;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class GetHelpProfileSuccess implements IGetHelpProfileEngineSuccessEvent {
    public final HelpProfilePojo data;

    public GetHelpProfileSuccess(HelpProfilePojo data) {
        this.data = data;
    }

    @Override
    public HelpProfilePojo getHelpProile() {
        return data;
    }
}
