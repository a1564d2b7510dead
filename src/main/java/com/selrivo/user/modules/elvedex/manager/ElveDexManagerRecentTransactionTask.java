/*
 * Runnable that reads the most recent stored transaction through the manager's database controller
 * and posts it asynchronously as RecentTransactionSuccess, but only when one exists.
 */
package com.selrivo.user.modules.elvedex.manager;

import com.selrivo.user.modules.elvedex.entity.PaymentEntityItem;

import app.elvedex.payments.RecentTransactionSuccess;

public class ElveDexManagerRecentTransactionTask implements Runnable {
    public final  ElveDexManager manager;

    public ElveDexManagerRecentTransactionTask(ElveDexManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PaymentEntityItem paymentEntityItem = manager.dbController.getRecentTransaction();
        // A null result posts nothing, so listeners receive no event.
        if (paymentEntityItem != null) {
            manager.eventBus.postAsync(new RecentTransactionSuccess(paymentEntityItem));
        }
    }
}
