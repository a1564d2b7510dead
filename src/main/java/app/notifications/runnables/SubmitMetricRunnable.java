/*
 * Captures one metric request through the metrics manager's engine.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.metrics.entity.MetricRequest;
import com.selrivo.user.modules.metrics.manager.MetricsManager;

public final class SubmitMetricRunnable implements Runnable {
    public final MetricRequest metricRequest;

    public SubmitMetricRunnable(MetricRequest metricRequest) {
        this.metricRequest = metricRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The engine is fetched from the manager singleton each time run executes.
        MetricsManager.instance.getMetricsEngine().captureMetric(metricRequest);
    }
}
