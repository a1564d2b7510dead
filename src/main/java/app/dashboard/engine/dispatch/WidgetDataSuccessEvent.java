/*
 * Carries widget data to subscribers as a widget success manager event; getWidgetsData returns the
 * instance passed to the constructor.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.WidgetData;
import com.selrivo.user.modules.dashboard.events.IWidgetDataSuccessManagerEvent;

public final class WidgetDataSuccessEvent implements IWidgetDataSuccessManagerEvent {
    public final WidgetData widgetData;

    @Override
    public WidgetData getWidgetsData() {
        return widgetData;
    }

    public WidgetDataSuccessEvent(WidgetData widgetData) {
        this.widgetData = widgetData;
    }
}
