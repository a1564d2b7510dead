package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

public class GetResidentDetails implements Runnable {
    public final String buildingId;

    public final String searchText;

    public GetResidentDetails(ResDirDetailViewModel viewModel, String buildingId, String searchText) {
        this.buildingId = buildingId;
        this.searchText = searchText;
    }

    /**
     * buildingId and searchText are fixed at construction. userProfile is read from
     * ApartmentManager when the task runs, so it reflects the profile at that moment.
     */
    @Override
    public void run() {
      ApartmentManager apartmentManager = ApartmentManager.instance;
      Log.INSTANCE.debug("ApartmentManager", "getResidentDetail");
      apartmentManager.engine.getResidentDetail(apartmentManager.userProfile, buildingId, searchText);
    }
}
