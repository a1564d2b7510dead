/*
 * Runnable that forwards eight campaign metric fields unchanged to the MetricsManager singleton's
 * sendAdPlatformMetric, in constructor order; linkText and label may be null.
 */
package app.async.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager

class CampaignMetricTask(
    private val status: String,
    private val position: String,
    private val campaignId: String,
    private val referenceScreen: String,
    private val sourcePage: String,
    private val advertLink: String,
    private val linkText: String?,
    private val label: String?
) : Runnable {
    override fun run() {
        // Argument order must match sendAdPlatformMetric's parameters, and most of them are
        // Strings, so a swap among them would still compile.
        MetricsManager.getInstance().sendAdPlatformMetric(
            status,
            position,
            campaignId,
            referenceScreen,
            sourcePage,
            advertLink,
            linkText,
            label
        )
    }
}
