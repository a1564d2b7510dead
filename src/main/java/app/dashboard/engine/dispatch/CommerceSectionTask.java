/*
 * Serves the commerce and payments section for one flat cache-first. A stored copy is posted and
 * the section trace is ended. A reload is then scheduled if the copy has expired or carries no
 * expiry.
 */
package app.dashboard.engine.dispatch;

import android.text.TextUtils;

import com.selrivo.user.modules.dashboard.entity.SectionData;
import com.selrivo.user.modules.dashboard.entity.SectionHSRequest;
import com.selrivo.user.modules.dashboard.events.TraceType;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;

/** Posts cached commerce and payments section data and fetches it again when missing or stale. */
public final class CommerceSectionTask implements Runnable {
    public final DashboardManager manager;
    public final SectionHSRequest request;
    public final Boolean bypassCache;

    public CommerceSectionTask(DashboardManager manager, SectionHSRequest request, Boolean bypassCache) {
        this.manager = manager;
        this.request = request;
        this.bypassCache = bypassCache;
    }

    @Override
    public void run() {
        SectionData sectionData = manager.homeDbController.getCommerceAndPayments(request.getFlatId());
        // Missing data or a true bypassCache skips posting and only schedules a plain fetch;
        // bypassCache must not be null because it is unboxed here.
        if ((sectionData == null) || (bypassCache)) {

            manager.businessExecutor.execute(new SectionHsFetchTask(manager, request));

        } else {

            manager.eventbus.post(new SectionDataSuccessEvent(sectionData));
            manager.endTrace(false, TraceType.SECTION_API);
            if (!TextUtils.isEmpty(sectionData.getExpiresBy())) {
                // expiresBy is in seconds. For example, "1500" gives 1,500,000 ms, which is
                // already past, so SectionHsRequestTask is scheduled.
                long expiryTime = Long.parseLong(sectionData.getExpiresBy()) * 1000;
                if  (expiryTime < System.currentTimeMillis()) {
                    manager.businessExecutor.execute(new SectionHsRequestTask(manager, request));
                }
            } else {

                // A copy with no expiry is always reloaded after posting.
                manager.businessExecutor.execute(new SectionHsRefreshTask(manager, request));
            }
        }
    }
}
