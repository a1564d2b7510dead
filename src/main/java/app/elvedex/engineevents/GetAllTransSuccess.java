/*
 * Reports success for the all-transactions request by keeping the raw List passed in. getAllTrans
 * returns that same list reference.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineSuccessEvent;

import java.util.List;

public final class GetAllTransSuccess implements IGetAllTransEngineSuccessEvent {
    public final List allTrans;
    public GetAllTransSuccess(List allTrans) {
        this.allTrans = allTrans;
    }

    @Override
    public List getAllTrans() {
        return allTrans;
    }
}
