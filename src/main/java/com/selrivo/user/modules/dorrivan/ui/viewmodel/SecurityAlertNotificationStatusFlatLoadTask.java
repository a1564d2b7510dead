/*
 * Copies FlatManager's active flat into the notification status view model's flat LiveData;
 * postValue makes the write legal from a background thread and delivers it on the main thread.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class SecurityAlertNotificationStatusFlatLoadTask implements Runnable {
    public final SecurityAlertNotificationStatusViewModel model;


    public SecurityAlertNotificationStatusFlatLoadTask(SecurityAlertNotificationStatusViewModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        Flat currentFlat = FlatManager.instance.activeFlat;
        model.flat.postValue(currentFlat);
    }
}
