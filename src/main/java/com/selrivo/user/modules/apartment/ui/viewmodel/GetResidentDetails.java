package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

public class GetResidentDetails implements Runnable {
    public final String resId;

    public final String flatid;

    public GetResidentDetails(ResDirDetailViewModel viewModel, String resId, String flatid) {
        this.resId = resId;
        this.flatid = flatid;
    }

    /**
     * resId and flatid are fixed at construction. userProfile is read from ApartmentManager when
     * the task runs, so it reflects the profile at that moment.
     */
    @Override
    public void run() {
      ApartmentManager apartmentManager = ApartmentManager.instance;
      Log.INSTANCE.debug("ApartmentManager", "getResidentDetail");
      apartmentManager.engine.getResidentDetail(apartmentManager.userProfile, resId, flatid);
    }
}
