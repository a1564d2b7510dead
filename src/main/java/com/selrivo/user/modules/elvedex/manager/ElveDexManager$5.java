package com.selrivo.user.modules.elvedex.manager;

/**
 * Deletes the stored transactions for this id. No event is posted afterwards.
 */
public class ElveDexManager$5 implements Runnable {
    public final  ElveDexManager manager;
    public final  String transaction_id;

    public ElveDexManager$5(ElveDexManager manager, String transaction_id) {
        this.manager = manager;
        this.transaction_id = transaction_id;
    }

    @Override
    public void run() {
        manager.dbController.deleteTransactions(transaction_id);
    }
}
