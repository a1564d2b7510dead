package com.selrivo.user.modules.visitors.ui.viewmodels;

public class VisitorPreApprovalCancelTask implements Runnable {
    public final String userId;
    public final String desiredCardId;

    public VisitorPreApprovalCancelTask(VisitorProfileViewModel viewModel, String userId, String desiredCardId) {
        this.userId = userId;
        this.desiredCardId = desiredCardId;
    }

    /**
     * When the executor runs this, it passes the given user and card ids to
     * DorriVanManager.cancelPreApproval.
     */
    @Override
    public  void run() {
        com.selrivo.user.modules.dorrivan.manager.DorriVanManager.instance.cancelPreApproval(this.userId, this.desiredCardId);
    }

}
