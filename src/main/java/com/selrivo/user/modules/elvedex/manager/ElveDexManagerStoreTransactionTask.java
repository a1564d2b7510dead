/*
 * Runnable that writes one PaymentEntityItem through the manager's database controller. It posts
 * no event, and dbController must already have been set by onStart.
 */
package com.selrivo.user.modules.elvedex.manager;

import com.selrivo.user.modules.elvedex.entity.PaymentEntityItem;

public class ElveDexManagerStoreTransactionTask implements Runnable {
    public final  ElveDexManager manager;
    public final  PaymentEntityItem item;

    public ElveDexManagerStoreTransactionTask(ElveDexManager manager, PaymentEntityItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void run() {
        manager.dbController.storeTransactions(item);
    }
}
