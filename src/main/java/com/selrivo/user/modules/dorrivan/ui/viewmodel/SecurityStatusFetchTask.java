package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

/**
 * Carries the four arguments of a security-status request. Nothing is checked here, so nulls
 * reach fetchSecurityStatus unchanged when it runs.
 */
public class SecurityStatusFetchTask implements Runnable {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public SecurityStatusFetchTask(SecurityAlertNotificationStatusViewModel model, String first, String second, String third,
                                                      String fourth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        DorriVanManager.instance.engine.fetchSecurityStatus(this.first,this.second,this.third,this.fourth);
    }
}
