package app.visitors.events;

import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse;
import com.selrivo.user.modules.visitors.events.engine.ISelriVoUserEngineSuccess;

/**
 * Wraps the response passed in as is. selriVoUser() returns that same reference, possibly null.
 */
public final class SelriVoUserSuccessEvent implements ISelriVoUserEngineSuccess {
    public final SelriVoUserResponse selriVoUser;

    public SelriVoUserSuccessEvent(SelriVoUserResponse selriVoUser) {
        this.selriVoUser = selriVoUser;
    }

    @Override
    public final SelriVoUserResponse selriVoUser() {
        return this.selriVoUser;
    }
}
