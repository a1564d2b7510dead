package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

public class GetCatalogResidentDetails implements Runnable {
    public final String resId;

    public final String flatid;

    public GetCatalogResidentDetails(ResDirCatalogViewModel viewModel, String resId, String flatid) {
        this.resId = resId;
        this.flatid = flatid;
    }

    /**
     * resId and flatid are fixed at construction, while userProfile is read from ApartmentManager
     * only when the task runs. The whole profile is passed, not just its ids.
     */
    @Override
    public void run() {
      ApartmentManager apartmentManager = ApartmentManager.instance;
      Log.INSTANCE.debug("ApartmentManager", "getResidentDetail");
      apartmentManager.engine.getResidentDetail(apartmentManager.userProfile, resId, flatid);
    }
}
