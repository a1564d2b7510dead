package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.modules.visitors.manager.VisitorManager;

/**
 * Fetches the details of one activity-feed card for the signed-in user; the answer reaches the
 * view model's visitorDetails through the visitor-details events.
 */
public class ProfileFetchAction implements Runnable {
    public final String cardId;

    public ProfileFetchAction(VisitorProfileViewModel viewModel, String cardId) {
        this.cardId = cardId;
    }

    @Override
    public void run() {
        VisitorManager.instance.visitorEngine.getCardDetails(this.cardId, VisitorManager.instance.userProfile.getUserid());
    }
}
