/*
 * Holder whose getWidgetsData returns the exact WidgetData reference given to the constructor,
 * null included, so receivers get the same object the sender built.
 */
package app.dashboard.engine.dispatch;

/**
 * Manager success event that hands out already loaded widget data.
 */
public final class WidgetDataEvent implements com.selrivo.user.modules.dashboard.events.IWidgetDataSuccessManagerEvent {
    public final com.selrivo.user.modules.dashboard.entity.WidgetData widgetData;

    public WidgetDataEvent(final com.selrivo.user.modules.dashboard.entity.WidgetData widgetData) {
        this.widgetData = widgetData;
    }


        @Override
        public com.selrivo.user.modules.dashboard.entity.WidgetData getWidgetsData() {
            return widgetData;
        }

}
