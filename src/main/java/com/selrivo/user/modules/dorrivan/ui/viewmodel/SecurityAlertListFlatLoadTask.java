/*
 * Publishes FlatManager's active flat into SecurityAlertListViewModel.flat via postValue, which is
 * allowed from a worker thread and delivers to observers on the main thread.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class SecurityAlertListFlatLoadTask implements Runnable {
    public final SecurityAlertListViewModel model;


    public SecurityAlertListFlatLoadTask(SecurityAlertListViewModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        Flat currentFlat = FlatManager.instance.activeFlat;
        this.model.flat.postValue(currentFlat);
    }
}
