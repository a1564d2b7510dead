package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public class OptInInterCom implements Runnable {
    public final String intercomId;

    public final boolean opt;

    public OptInInterCom(ResDirCatalogViewModel viewModel, String intercomId, boolean opt) {
        this.intercomId = intercomId;
        this.opt = opt;
    }

    /**
     * Forwards intercomId and opt unchanged to optInInterCom on whichever thread runs this task.
     */
    @Override
    public void run() {
      ApartmentManager.instance.optInInterCom(intercomId, opt);
    }
}
