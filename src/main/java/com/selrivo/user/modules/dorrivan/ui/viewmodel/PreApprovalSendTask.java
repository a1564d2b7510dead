/*
 * Asks the DorriVan engine to send a pre-approval, passing null, when run.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public class PreApprovalSendTask implements Runnable {
    @Override
    public void run() {
        DorriVanManager.instance.engine.sendPreApproval(null);
    }
}
