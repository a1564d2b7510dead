package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.visitors.manager.VisitorManager;

public class DeleteInviteAction implements Runnable {
    public final String visitorId;
    public final String notifyType;

    public DeleteInviteAction(VisitorProfileViewModel viewModel, String visitorId, String notifyType) {
        this.visitorId = visitorId;
        this.notifyType = notifyType;
    }

    /**
     * This cancels the pre-approval for visitorId (its gate message id) on the active flat, as the
     * user in VisitorManager's profile, read at run time; the result comes back as the
     * pre-approval cancel events.
     */
    @Override
    public void run() {
        DorriVanManager.instance.engine.cancelPreApproval(VisitorManager.instance.userProfile.getUserid(),
                VisitorManager.instance.userProfile.getActiveFlat(), this.visitorId, this.notifyType);
    }
}
