/*
 * Reads the active flat from the FlatManager singleton when run and posts it to the given view
 * model's flatData from whatever thread runs it.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class ActiveFlatPostTask implements Runnable {

    public final ActivityFeedViewModel viewModel;
    public ActiveFlatPostTask(ActivityFeedViewModel vm){
        viewModel = vm;
    }

    @Override
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        viewModel.flatData.postValue(activeFlat);
    }
}
