/*
 * Carries visitor data loaded from the database to subscribers as a visitors success manager
 * event, returning the constructor's instance unchanged.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.VisitorsData;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataSuccessManagerEvent;

public final class VisitorsDataSuccessEvent implements IVisitorsDataSuccessManagerEvent {
    public final VisitorsData visitorsData;

    @Override
    public VisitorsData getVisitorsData() {
        return visitorsData;
    }

    public VisitorsDataSuccessEvent(VisitorsData visitorsData) {
        this.visitorsData = visitorsData;
    }
}
