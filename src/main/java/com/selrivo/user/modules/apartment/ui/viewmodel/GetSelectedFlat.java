/*
 * Runnable that copies FlatManager's activeFlat into the flat LiveData of the
 * ResDirCatalogViewModel given at construction; postValue lets it run on a background thread.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class GetSelectedFlat implements Runnable {
    public final ResDirCatalogViewModel viewModel;

    public GetSelectedFlat(ResDirCatalogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
      viewModel.flat.postValue(FlatManager.INSTANCE.activeFlat);
    }
}
