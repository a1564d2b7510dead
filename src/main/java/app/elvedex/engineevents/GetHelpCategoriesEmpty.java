package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineSuccessEvent;

import java.util.List;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class GetHelpCategoriesEmpty implements IGetLocalHelpsListEngineSuccessEvent {
    public final List data;

    public GetHelpCategoriesEmpty(List data) {
        this.data = data;
    }

    @Override
    public List getLocalHelps() {
        return data;
    }
}
