package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Asks the dashboard engine for the spotlight widgets of a flat. The answer arrives as
 * IWidgetDataSuccessEngineEvent. The fields follow WidgetDataRefreshTask: title is the society, subtitle
 * the user, widgetId the flat, source the occupancy, tag the device type and type the app version.
 */
public final class WidgetDataFetchTask implements Runnable {
    public final DashboardManager manager;
    public final String title;
    public final String subtitle;
    public final String widgetId;
    public final String source;
    public final String tag;
    public final String type;

    public WidgetDataFetchTask(DashboardManager manager, String title, String subtitle, String widgetId,
                               String source, String tag, String type) {
        this.manager = manager;
        this.title = title;
        this.subtitle = subtitle;
        this.widgetId = widgetId;
        this.source = source;
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void run() {
        manager.dashboardEngine.loadWidgetData(title, subtitle, widgetId, source, tag, type);
    }
}
