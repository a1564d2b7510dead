/*
 * Publishes FlatManager's current active flat into the owning HelpProfileViewModel's activeFlat
 * LiveData and logs it; run on the business executor, it reads the flat when it runs, and
 * postValue hands the value to main-thread observers.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public class HelpProfileViewModelActiveFlatTask implements Runnable {
    public final HelpProfileViewModel viewModel;

    public HelpProfileViewModelActiveFlatTask(HelpProfileViewModel helpProfileViewModel) {
        this.viewModel = helpProfileViewModel;
    }

    @Override
    public void run() {
        Flat activeFlat = FlatManager.getInstance().activeFlat;
        this.viewModel.activeFlat.postValue(activeFlat);
        Log.instance.log("HelpProfileViewModel", "Active flat Data : " + activeFlat);
    }
}
