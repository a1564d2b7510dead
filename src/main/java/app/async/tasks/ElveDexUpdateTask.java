/*
 * Sends a daily-help notification status update. ElveDexManager's engine receives the flat id,
 * category, request id, Dhelp request and the manager's userProfile, which is read when the task
 * runs rather than when it is built.
 */
package app.async.tasks;

import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public final class ElveDexUpdateTask implements Runnable {

    public final String flatId;
    public final String category;
    public final String requestId;
    public final Dhelp request;

    public ElveDexUpdateTask(String flatId, String category, String requestId, Dhelp request) {
        this.flatId = flatId;
        this.category = category;
        this.requestId = requestId;
        this.request = request;
    }

    @Override
    public final void run() {
        ElveDexManager manager = ElveDexManager.instance;

        manager.engine.setDailyHelpsNotificationStatus(flatId, category, requestId, manager.userProfile, request);
    }
}
