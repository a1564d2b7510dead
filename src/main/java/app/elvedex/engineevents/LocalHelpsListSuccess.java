/*
 * Reports success for the local helps list request by storing the raw List given to the
 * constructor. getLocalHelps returns that same reference unchanged.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineSuccessEvent;

import java.util.List;

public final class LocalHelpsListSuccess implements IGetLocalHelpsListEngineSuccessEvent {
    public final List localHelps;

    public LocalHelpsListSuccess(List localHelps) {
        this.localHelps = localHelps;
    }

    @Override
    public List getLocalHelps() {
        return localHelps;
    }
}
