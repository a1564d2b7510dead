package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.visitors.manager.VisitorManager;

/**
 * Phone and name are fixed when the task is built. The fetch runs on whichever thread executes it.
 */
public class VisitorDetailsFetchTask implements java.lang.Runnable {
    public final String visitorPhone;
    public final String visitorName;

    public VisitorDetailsFetchTask(FrequentLogDetailViewModel viewModel,String visitorPhone,String visitorName) {

        this.visitorPhone = visitorPhone;
        this.visitorName = visitorName;


    }

    @Override
    public void run() {
        VisitorManager.INSTANCE.fetchVisitorDetails(visitorPhone, visitorName);
    }
}
