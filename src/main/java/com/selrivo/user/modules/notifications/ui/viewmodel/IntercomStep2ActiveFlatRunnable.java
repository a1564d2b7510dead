/*
 * Hands the current active flat of the flat manager to the intercom step-two screen through its
 * view model.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Posts FlatManager.instance.activeFlat, read at run time, to the view model's flatLiveData.
 */
public class IntercomStep2ActiveFlatRunnable implements Runnable {
    /**
     * Kept so that run can reach the view model's flatLiveData.
     */
    public final IntercomStep2ViewModel viewModel;

    public IntercomStep2ActiveFlatRunnable(IntercomStep2ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Flat flat = FlatManager.instance.activeFlat;
        // postValue moves delivery to the main thread, so this may run on a background executor.
        // When no flat is active, null is posted.
        viewModel.flatLiveData.postValue(flat);
    }
}
