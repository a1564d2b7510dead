/*
 * Task run on the business executor that records a flat's opt status through
 * FlatManager.updateEcomOptStatus; VerifiedPartnerViewModel.setEcomOptStatus creates it.
 */
package com.selrivo.user.modules.ecomm.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class UpdateEcomOptStatusRunnable implements Runnable {
    public final String flatId;
    public final String optStatus;

    /**
     * optStatus is passed to updateEcomOptStatus unchanged.
     */
    public UpdateEcomOptStatusRunnable(VerifiedPartnerViewModel model, String flatId, String optStatus) {
        this.flatId = flatId;
        this.optStatus = optStatus;
    }

    @Override
    public void run() {
        // Sends the values captured at construction, not values read when the task runs.
        FlatManager.instance.updateEcomOptStatus(this.flatId, this.optStatus);
    }
}
