package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

public class GetCatalogResidentDetails implements Runnable {
    public final String buildingId;

    public final String searchText;

    public GetCatalogResidentDetails(ResDirCatalogViewModel viewModel, String buildingId, String searchText) {
        this.buildingId = buildingId;
        this.searchText = searchText;
    }

    /**
     * buildingId and searchText are fixed at construction, while userProfile is read from
     * ApartmentManager only when the task runs. The whole profile is passed, not just its ids.
     */
    @Override
    public void run() {
      ApartmentManager apartmentManager = ApartmentManager.instance;
      Log.INSTANCE.debug("ApartmentManager", "getResidentDetail");
      apartmentManager.engine.getResidentDetail(apartmentManager.userProfile, buildingId, searchText);
    }
}
