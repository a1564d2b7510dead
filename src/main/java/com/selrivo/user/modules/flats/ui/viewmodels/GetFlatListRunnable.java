package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class GetFlatListRunnable implements Runnable {
    public final String primaryValue;
    public final String secondaryValue;

    /**
     * The view model argument is not stored. getFlatList takes the society id, then the building;
     * they are handed on in that order.
     */
    public GetFlatListRunnable(FlatSignUpViewModel flatSignUpViewModel, String buildingName, String societyId) {
        this.primaryValue = buildingName;
        this.secondaryValue = societyId;
    }

    @Override
    public void run() {
        FlatManager.instance.getFlatList(secondaryValue, primaryValue);
    }
}
