/*
 * Carries the three identifiers and the contact list of an add-security-contacts request and
 * passes them in the same order to the DorriVan engine when an executor runs it.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

import java.util.List;

public class SecurityAlertListContactAddTask implements Runnable {
    public final String first;
    public final String second;
    public final String third;

    public final List contacts;


    public SecurityAlertListContactAddTask(SecurityAlertListViewModel model, String first, String second, String third, List contacts) {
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
