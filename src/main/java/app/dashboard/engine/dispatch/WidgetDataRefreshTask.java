/*
 * Reads the cached widget data by id, may end the spotlight trace, posts a WidgetDataSuccessEvent
 * on the manager's event bus, and then queues a WidgetDataFetchTask with the same widget details.
 * The post happens even when nothing is cached, and then it carries null.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.WidgetData;
import com.selrivo.user.modules.dashboard.events.TraceType;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/**
 * Posts the cached widget data right away, then schedules a fetch of fresh data.
 */
public final class WidgetDataRefreshTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final String widgetId;

    public final Boolean refresh;

    public final String title;

    public final String subtitle;

    public final String source;

    public final String tag;

    public final String type;

    public WidgetDataRefreshTask(final DashboardManager dashboardManager, final String widgetId, final Boolean refresh, final String title, final String subtitle, final String source, final String tag, final String type) {
        this.dashboardManager = dashboardManager;
        this.widgetId = widgetId;
        this.refresh = refresh;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
        this.tag = tag;
        this.type = type;
    }


        @Override
        public void run() {
            WidgetData widgetData = dashboardManager.homeDbController.getWidgetData(widgetId);
            // The spotlight trace is ended only when cached data exists and no refresh is
            // requested; refresh is unboxed here, so it must not be null.
            if (widgetData != null && !refresh) {
                dashboardManager.endTrace(false, TraceType.SPOTLIGHT);
            }
            dashboardManager.eventbus.post(new WidgetDataSuccessEvent(widgetData));
            dashboardManager.businessExecutor.execute(new WidgetDataFetchTask(dashboardManager, title, subtitle, widgetId, source, tag, type));
        }

}
