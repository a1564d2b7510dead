/*
 * Runnable that sends an ad-platform metric for a spotlight slot through MetricsManager, with
 * fixed screen and page values and no link text or label.
 */
package app.async.tasks

import com.selrivo.user.modules.metrics.manager.MetricsManager
import com.selrivo.user.utilities.CommonUtility

class SpotlightPositionMetricTask(
    private val status: String,
    private val position: Int,
    private val campaignId: String,
    private val advertLink: String?
) : Runnable {
    override fun run() {
        MetricsManager.getInstance().sendAdPlatformMetric(
            status,
            (position + 1).toString(),
            campaignId,
            "SPOTLIGHT",
            "HOMESCREEN",
            advertLink,
            null,
            null
        )
    }
}
