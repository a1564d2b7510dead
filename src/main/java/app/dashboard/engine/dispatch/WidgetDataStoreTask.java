/*
 * Saves widget data from a successful engine fetch for one flat, or clears that flat's widget data
 * when the payload is empty. It then posts whatever the database returns for the flat.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.WidgetData;
import com.selrivo.user.modules.dashboard.events.IWidgetDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Stores or clears the widget data of a flat, then posts what is stored. */
public final class WidgetDataStoreTask implements Runnable {
    public final DashboardManager manager;
    public final IWidgetDataSuccessEngineEvent engineEvent;

    public WidgetDataStoreTask(DashboardManager manager, IWidgetDataSuccessEngineEvent engineEvent) {
        this.manager = manager;
        this.engineEvent = engineEvent;
    }

    @Override
    public void run() {

        // A null payload, a null list and an empty list all take the clearing branch.
        if ((engineEvent.getWidgetData() != null) && (engineEvent.getWidgetData().getData() != null) && (engineEvent.getWidgetData().getData().size() > 0)) {

            manager.homeDbController.storeWidgetData(engineEvent.getWidgetData(),
                    engineEvent.getFlatId(),
                    engineEvent.getSocietyId(),
                    engineEvent.getOccupancyStatus());
        } else {

            manager.homeDbController.clearWidgetDataOfFlat(engineEvent.getFlatId());
        }

        // Reading back after the write means the posted event reflects the stored state on both
        // paths.
        WidgetData enabledWidgetDataNew = manager.homeDbController.getWidgetData(
                engineEvent.getFlatId());
        manager.eventbus.post(new WidgetDataEvent(enabledWidgetDataNew));
    }
}
