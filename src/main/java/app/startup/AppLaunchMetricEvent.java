/*
 * Supplies one shared metric event named "AppLaunched" with no properties; each sendMetric call
 * builds a new MetricsEvents object.
 */
package app.startup;

import com.selrivo.user.modules.notifications.entity.MetricsEvents;
import com.selrivo.user.modules.notifications.events.manager.IPostMetricEvent;

import java.util.Collections;

public final class AppLaunchMetricEvent implements IPostMetricEvent {
    public static final AppLaunchMetricEvent instance = new AppLaunchMetricEvent();
    @Override public MetricsEvents sendMetric() { return new MetricsEvents("AppLaunched", Collections.emptyMap(), true); }
}
