/*
 * Reports success for the local helps list request by storing the raw List given to the
 * constructor. getLocalHelps hands back that same reference without copying it.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineSuccessEvent;

import java.util.List;

public final class LocalHelpsListSuccessCopy implements IGetLocalHelpsListEngineSuccessEvent {
    public final List localHelps;

    public LocalHelpsListSuccessCopy(List localHelps) {
        this.localHelps = localHelps;
    }

    @Override
    public List getLocalHelps() {
        return localHelps;
    }
}
