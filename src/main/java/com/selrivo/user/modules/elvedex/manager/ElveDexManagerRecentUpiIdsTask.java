/*
 * Runnable that loads the stored UPI ids for one user id through the manager's database controller
 * and posts them asynchronously as RecentUpiIdsSuccess.
 */
package com.selrivo.user.modules.elvedex.manager;

import com.selrivo.user.modules.elvedex.entity.UpiIds;

import app.elvedex.payments.RecentUpiIdsSuccess;

import java.util.List;

public class ElveDexManagerRecentUpiIdsTask implements Runnable {
    public final  ElveDexManager manager;
    public final  String userId;

    public ElveDexManagerRecentUpiIdsTask(ElveDexManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void run() {
        List<UpiIds> upiIds = manager.dbController.getRecentUpiIds(userId);
        // Posted without a null or empty check on the query result.
        manager.eventBus.postAsync(new RecentUpiIdsSuccess(upiIds));
    }
}
