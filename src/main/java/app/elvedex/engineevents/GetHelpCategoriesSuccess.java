package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineSuccessEvent;

import java.util.List;

/** Carries the parsed answer (null allowed) as the engine got it. */
public final class GetHelpCategoriesSuccess implements IGetLocalHelpsListEngineSuccessEvent {
    public final List data;

    public GetHelpCategoriesSuccess(List data) {
        this.data = data;
    }

    @Override
    public List getLocalHelps() {
        return data;
    }
}
