package com.selrivo.user.modules.visitors.ui.viewmodels;

public class VisitorFrequentLogDetailFetchTask implements Runnable {
    public final String userId;
    public final String desiredCardId;

    public VisitorFrequentLogDetailFetchTask(VisitorProfileViewModel viewModel, String userId, String desiredCardId) {
        this.userId = userId;
        this.desiredCardId = desiredCardId;
    }

    /**
     * When the executor runs this, it fetches frequent-log detail for the given user and card
     * through DorriVanManager.
     */
    @Override
    public  void run() {
        com.selrivo.user.modules.dorrivan.manager.DorriVanManager.instance.fetchFrequentLogDetail(this.userId, this.desiredCardId);
    }

}
