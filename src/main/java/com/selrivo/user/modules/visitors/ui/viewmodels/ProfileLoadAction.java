/*
 * When run, posts FlatManager's current active flat to the view model's flat LiveData; postValue
 * allows a background thread, and a null flat is posted as null.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class ProfileLoadAction implements Runnable {
    public final VisitorProfileViewModel viewModel;

    public ProfileLoadAction(VisitorProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        this.viewModel.flat.postValue(activeFlat);
    }

}
