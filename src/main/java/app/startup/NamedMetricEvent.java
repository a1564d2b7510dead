package app.startup;

import com.selrivo.user.modules.notifications.entity.MetricsEvents;
import com.selrivo.user.modules.notifications.events.manager.IPostMetricEvent;

import java.util.Collections;

/**
 * Like the launch event but with a caller-chosen name; sendMetric builds a new MetricsEvents from
 * that name with an empty property map.
 */
public final class NamedMetricEvent implements IPostMetricEvent {
    public final String name;

    @Override public MetricsEvents sendMetric() { return new MetricsEvents(this.name, Collections.emptyMap(), true); }

    public NamedMetricEvent(String name) {
        this.name = name;
    }
}
