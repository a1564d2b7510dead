/*
 * Wraps a call to searchDailyHelpsByRequest on the ElveDexManager engine in a Runnable; the
 * request is fixed at construction and the singleton is looked up only when run executes.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.elvedex.entity.DailyHelpSearchRequest;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public final class DailyHelpSearchTask implements Runnable {
    public final DailyHelpSearchRequest request;

    @Override
    public final void run() {
        DailyHelpSearchRequest dailyHelpSearchRequest = this.request;
        ElveDexManager.instance.engine.searchDailyHelpsByRequest(dailyHelpSearchRequest);
    }

    public DailyHelpSearchTask(DailyHelpSearchRequest dailyHelpSearchRequest) {
        this.request = dailyHelpSearchRequest;
    }
}
