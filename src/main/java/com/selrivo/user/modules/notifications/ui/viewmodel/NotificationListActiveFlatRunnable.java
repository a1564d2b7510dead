/*
 * Hands the flat manager's current active flat to the notification list screen through its view
 * model.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Posts FlatManager.instance.activeFlat, read at run time, to the view model's flatLiveData.
 */
public class NotificationListActiveFlatRunnable implements Runnable {
    /**
     * Kept so that run can reach the view model's flatLiveData.
     */
    public final NotificationListViewModel viewModel;

    public NotificationListActiveFlatRunnable(NotificationListViewModel viewModel) {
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
