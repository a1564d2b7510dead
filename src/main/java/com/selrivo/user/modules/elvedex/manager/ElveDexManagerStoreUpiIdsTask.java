/*
 * Runnable that stores one UpiIds value through the manager's database controller and posts
 * nothing. dbController must be set by onStart before it runs.
 */
package com.selrivo.user.modules.elvedex.manager;

import com.selrivo.user.modules.elvedex.entity.UpiIds;

public class ElveDexManagerStoreUpiIdsTask implements Runnable {
    public final  ElveDexManager manager;
    public final  UpiIds upiIds;

    public ElveDexManagerStoreUpiIdsTask(ElveDexManager manager, UpiIds upiIds) {
        this.manager = manager;
        this.upiIds = upiIds;
    }

    @Override
    public void run() {
        manager.dbController.storeRecentUpiIds(upiIds);
    }
}
