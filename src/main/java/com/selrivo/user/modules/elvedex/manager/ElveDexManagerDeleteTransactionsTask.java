/*
 * Runnable that deletes one transaction's stored rows by id through the manager's dbController
 * when an executor runs it.
 */
package com.selrivo.user.modules.elvedex.manager;

public class ElveDexManagerDeleteTransactionsTask implements Runnable {
    public final  ElveDexManager manager;
    public final  String transactionId;

    public ElveDexManagerDeleteTransactionsTask(ElveDexManager manager, String transactionId) {
        this.manager = manager;
        this.transactionId = transactionId;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes the task; the id is passed through unchecked, null
        // included.
        manager.dbController.deleteTransactions(transactionId);
    }
}
