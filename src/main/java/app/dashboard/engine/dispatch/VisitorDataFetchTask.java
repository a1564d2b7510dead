/*
 * Reads the stored visitor data for a flat and key. When data is found, it ends the visitor trace
 * and posts the data; when nothing is stored, it does nothing.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.VisitorsData;
import com.selrivo.user.modules.dashboard.events.TraceType;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Loads visitor data from the database and posts it when present. */
public final class VisitorDataFetchTask implements Runnable {
    public final DashboardManager manager;
    public final String flatId;
    public final String visitorKey;

    public VisitorDataFetchTask(DashboardManager manager, String flatId, String visitorKey) {
        this.manager = manager;
        this.flatId = flatId;
        this.visitorKey = visitorKey;
    }

    @Override
    public void run() {
        final VisitorsData visitorsData = manager.homeDbController.getVisitorData(flatId, visitorKey);
        if (visitorsData != null) {
            // The trace is ended before posting and only on a cache hit, so a miss does not end it
            // here.
            manager.endTrace(false, TraceType.VISITOR);
            manager.eventbus.post(new VisitorsDataSuccessEvent(visitorsData));
        }
    }
}
