/*
 * Wraps a searchDailyHelpsV2 call on the ElveDexManager engine in a Runnable; the request is fixed
 * at construction and the engine is looked up when run executes.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.elvedex.entity.DailyHelpV2SearchRequest;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.logging.Log;

public final class GetLocalServicesTask implements Runnable {
    public final DailyHelpV2SearchRequest request;

    @Override
    public final void run() {
        DailyHelpV2SearchRequest dailyHelpV2SearchRequest = this.request;
        // Logged under the view model's tag rather than the manager's.
        Log.instance.log("LocalServicesStartViewModel", "getLocalServicesListV2");
        ElveDexManager.instance.engine.searchDailyHelpsV2(dailyHelpV2SearchRequest);
    }

    public GetLocalServicesTask(DailyHelpV2SearchRequest dailyHelpV2SearchRequest) {
        this.request = dailyHelpV2SearchRequest;
    }
}
