package com.selrivo.user.modules.ecomm.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class UpdateEcomOptStatusRunnable implements Runnable {
    public final String flatId;
    public final String partnerId;

    /**
     * partnerId is passed as updateFlatPartners' partners argument, unchanged.
     */
    public UpdateEcomOptStatusRunnable(VerifiedPartnerViewModel model, String flatId, String partnerId) {
        this.flatId = flatId;
        this.partnerId = partnerId;
    }

    @Override
    public void run() {
        FlatManager.instance.updateEcomOptStatus(this.flatId, this.partnerId);
    }
}
