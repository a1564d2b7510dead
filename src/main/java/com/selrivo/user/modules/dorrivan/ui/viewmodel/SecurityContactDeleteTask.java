/*
 * Holds the four string arguments of a security-contact delete and forwards them in the same order
 * to the DorriVan engine's deleteSecurityContact when an executor runs it.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public class SecurityContactDeleteTask implements Runnable {
    /**
     * Positional: the field order must match the engine's parameter order.
     */
    public final String first;
    public final String second;
    public final String third;

    public final String fourth;


    public SecurityContactDeleteTask(SecurityAlertListViewModel model, String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        DorriVanManager.instance.engine.deleteSecurityContact(this.first, this.second, this.third, this.fourth);
    }
}
