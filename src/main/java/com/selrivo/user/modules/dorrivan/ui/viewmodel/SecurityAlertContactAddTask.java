/*
 * Holds the arguments of an add-security-contacts request and forwards them unchanged and in the
 * same order to the DorriVan engine when an executor runs it.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

import java.util.List;

public class SecurityAlertContactAddTask implements Runnable {
    /**
     * addSyncContacts fills these with the user id, flat id and society id, in that order.
     */
    public final String first;
    public final String second;
    public final String third;

    public final List contacts;


    public SecurityAlertContactAddTask(SecurityAlertContactViewModel model, String first, String second, String third, List contacts) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        DorriVanManager.instance.engine.addSecurityContacts(this.first, this.second, this.third, this.contacts);
    }
}
