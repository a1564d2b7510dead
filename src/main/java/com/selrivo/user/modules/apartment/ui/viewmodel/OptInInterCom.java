package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public class OptInInterCom implements Runnable {
    public final String societyId;

    public final boolean optIn;

    public OptInInterCom(ResDirCatalogViewModel viewModel, String societyId, boolean optIn) {
        this.societyId = societyId;
        this.optIn = optIn;
    }

    /**
     * Forwards societyId and optIn unchanged to optInInterCom on whichever thread runs this task.
     */
    @Override
    public void run() {
      ApartmentManager.instance.optInInterCom(societyId, optIn);
    }
}
