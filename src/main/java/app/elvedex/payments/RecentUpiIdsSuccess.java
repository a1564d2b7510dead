package app.elvedex.payments;

import com.selrivo.user.modules.elvedex.events.IGetRecentUpiIdsSuccessEvent;

import java.util.List;

/**
 * Carries the list of recent UPI ids as a success event. It keeps the List reference it is given,
 * and getRecentUpiIds returns that reference as it is.
 */
public final class RecentUpiIdsSuccess implements IGetRecentUpiIdsSuccessEvent {
    public final List recentUpiIds;

    public RecentUpiIdsSuccess(List recentUpiIds) {
        this.recentUpiIds = recentUpiIds;
    }

    @Override
    public final List getRecentUpiIds() {
        return this.recentUpiIds;
    }
}
