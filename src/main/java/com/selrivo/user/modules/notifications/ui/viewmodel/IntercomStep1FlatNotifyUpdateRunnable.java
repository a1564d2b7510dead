/*
 * Passes its stored string to FlatManager.updateNotify when run. The view model argument is not
 * stored.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class IntercomStep1FlatNotifyUpdateRunnable implements Runnable {
    public final String flatId;

    public IntercomStep1FlatNotifyUpdateRunnable(IntercomStep1ViewModel model, String flatId) {
        this.flatId = flatId;
    }

    @Override // java.lang.Runnable
    public void run() {
        FlatManager.instance.updateNotify(this.flatId);
    }
}
