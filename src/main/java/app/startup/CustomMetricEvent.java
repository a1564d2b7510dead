/*
 * Wraps a caller-chosen metric name and property map; sendMetric builds a fresh MetricsEvents from
 * them on each call, passing the stored map reference without a null check.
 */
package app.startup;

import com.selrivo.user.modules.notifications.entity.MetricsEvents;
import com.selrivo.user.modules.notifications.events.manager.IPostMetricEvent;

import java.util.Map;

public final class CustomMetricEvent implements IPostMetricEvent {
    public final String name; public final Map properties;

    @Override public MetricsEvents sendMetric() { return new MetricsEvents(this.name, this.properties, true); }

    public CustomMetricEvent(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
