/*
 * Captures one ad-platform metric event, with status, position, campaign id, two screen names and
 * three optional values, and when run sends it through the metrics manager.
 */
package app.background.tasks;

import com.selrivo.user.modules.metrics.manager.MetricsManager;
import app.text.AppHelpers;

public final class AdvertEvent implements Runnable {
    public final String status;
    public final String position;
    public final String campaignId;
    public final String referenceScreen;
    public final String sourcePage;
    /**
     * These three optional values may be null; they skip the check in run and go straight to
     * sendAdPlatformMetric.
     */
    public final String firstOptionalValue;
    public final String secondOptionalValue;
    public final String thirdOptionalValue;

    public AdvertEvent(String status, String position, String campaignId, String referenceScreen, String sourcePage, String firstOptionalValue, String secondOptionalValue, String thirdOptionalValue) {
        this.status = status;
        this.position = position;
        this.campaignId = campaignId;
        this.referenceScreen = referenceScreen;
        this.sourcePage = sourcePage;
        this.firstOptionalValue = firstOptionalValue;
        this.secondOptionalValue = secondOptionalValue;
        this.thirdOptionalValue = thirdOptionalValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String status = this.status;
        String position = this.position;
        String campaignId = this.campaignId;
        String referenceScreen = this.referenceScreen;
        String sourcePage = this.sourcePage;
        String firstOptionalValue = this.firstOptionalValue;
        String secondOptionalValue = this.secondOptionalValue;
        String thirdOptionalValue = this.thirdOptionalValue;
        // Each of the five required values is passed with its label; the three optional values are
        // left out of this check and forwarded as they are.
        AppHelpers.requireNonNullPairs(status, "$status", position, "$position", campaignId, "$campaignId", referenceScreen, "$referenceScreen", sourcePage, "$sourcePage");
        // Arguments keep the constructor's order, so swapping two string parameters at a call site
        // still compiles but sends the values in the wrong fields.
        MetricsManager.instance.sendAdPlatformMetric(status, position, campaignId, referenceScreen, sourcePage, firstOptionalValue, secondOptionalValue, thirdOptionalValue);
    }
}
