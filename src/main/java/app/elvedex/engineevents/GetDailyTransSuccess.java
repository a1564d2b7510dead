/*
 * Reports success for the daily transactions request by keeping the raw List passed in.
 * getAllTrans returns that same list reference.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineSuccessEvent;

import java.util.List;

public final class GetDailyTransSuccess implements IGetDailyTransEngineSuccessEvent {
    public final List allTrans;
    public GetDailyTransSuccess(List allTrans) {
        this.allTrans = allTrans;
    }

    @Override
    public List getAllTrans() {
        return allTrans;
    }

}
