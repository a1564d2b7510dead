/*
 * Empty success result for the user lookup: the one shared instance builds a new response with
 * both fields null on every call.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse;
import com.selrivo.user.modules.visitors.events.engine.ISelriVoUserEngineSuccess;

public final class EmptySelriVoUserSuccessEvent implements ISelriVoUserEngineSuccess {
    public static final EmptySelriVoUserSuccessEvent instance = new EmptySelriVoUserSuccessEvent();

    @Override
    public final SelriVoUserResponse selriVoUser() {
        // A new object per call, so no two callers ever hold the same response.
        return new SelriVoUserResponse(null, null);
    }
}
