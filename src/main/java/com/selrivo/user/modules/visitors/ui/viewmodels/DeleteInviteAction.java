package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.modules.visitors.manager.VisitorManager;

public class DeleteInviteAction implements Runnable {
    public final String visitorId;

    public DeleteInviteAction(VisitorProfileViewModel viewModel, String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * This cancels the pre-approval for visitorId as the user in VisitorManager's profile, read at
     * run time.
     */
    @Override
    public void run() {
        VisitorManager.instance.visitorEngine.cancelPreApproval(this.visitorId, VisitorManager.instance.userProfile.getUserid());
    }
}
