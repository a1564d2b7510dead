/*
 * Reads the active flat from FlatManager when run and posts it to the detail model's flat
 * LiveData, so run may execute off the main thread.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class FrequentLogDetailFlatLoadTask implements java.lang.Runnable {

    public final FrequentLogDetailViewModel viewModel;
    public FrequentLogDetailFlatLoadTask(FrequentLogDetailViewModel viewModel) {

        this.viewModel = viewModel;

    }

    @Override
    public void run() {
        Flat flat = FlatManager.INSTANCE.activeFlat;
        viewModel.flat.postValue(flat);
    }
}
