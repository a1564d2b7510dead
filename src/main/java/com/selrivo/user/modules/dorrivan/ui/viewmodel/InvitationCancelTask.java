package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.visitors.manager.VisitorManager;

/**
 * Phone and name are fixed when the task is built. The cancel runs on whichever thread executes it.
 */
public class InvitationCancelTask implements java.lang.Runnable {
    public final String visitorPhone;
    public final String visitorName;

    public InvitationCancelTask(FrequentLogDetailViewModel viewModel,String visitorPhone,String visitorName) {

        this.visitorPhone = visitorPhone;
        this.visitorName = visitorName;


    }

    @Override
    public void run() {
        VisitorManager.INSTANCE.cancelInvitation(visitorPhone, visitorName);
    }
}
