/*
 * Reads the active flat from FlatManager and publishes it to the view model's flat LiveData;
 * postValue allows this to run on a worker thread, and observers are notified on the main thread.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class SecurityAlertContactFlatLoadTask implements Runnable {
    public final SecurityAlertContactViewModel model;


    public SecurityAlertContactFlatLoadTask(SecurityAlertContactViewModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        Flat currentFlat = FlatManager.getInstance().activeFlat;
        this.model.flat.postValue(currentFlat);
    }
}
