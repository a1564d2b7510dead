/*
 * Runnable that, when run, asks the shared ParcelManager instance to mark the parcel with the
 * stored id as collected.
 */
package com.selrivo.user.modules.myparcels.ui.viewmodel;

import com.selrivo.user.modules.myparcels.manager.ParcelManager;

public class MarkParcelCollectedRunnable implements Runnable {

    public final String parcelId;

    public MarkParcelCollectedRunnable(ParcelDetailViewModel model, String parcelId) {
        this.parcelId = parcelId;
    }

    @Override // java.lang.Runnable
    public void run() {
        ParcelManager.instance.markParcelCollected(this.parcelId);
    }
}
