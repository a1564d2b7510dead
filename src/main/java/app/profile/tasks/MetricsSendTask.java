/*
 * Holds an event name and parameter map from the constructor and, when run, passes both to the
 * metrics manager singleton with the flag argument set to true; the map is kept by reference, not
 * copied.
 */
package app.profile.tasks;

import com.selrivo.user.modules.metrics.manager.MetricsManager;

import java.util.Map;

public final class MetricsSendTask implements Runnable {
    public final String eventName;

    public final Map params;

    public MetricsSendTask(String eventName, Map params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        String eventName = this.eventName;
        Map params = this.params;
        MetricsManager.instance.sendMetric(eventName, params, true);
    }
}
