/*
 * Runnable that logs the request and then asks the shared ParcelManager's parcel engine for one
 * parcel's details; the user id and active flat come from the manager's user profile when run, not
 * when constructed.
 */
package com.selrivo.user.modules.myparcels.ui.viewmodel;

import com.selrivo.user.modules.myparcels.manager.ParcelManager;
import com.selrivo.user.utilities.logging.Log;

public class FetchParcelDetailRunnable implements Runnable {

    public final String parcelId;

    public FetchParcelDetailRunnable(ParcelDetailViewModel model, String parcelId) {
        this.parcelId = parcelId;
    }

    @Override // java.lang.Runnable
    public void run() {
        ParcelManager manager = ParcelManager.instance;
        String parcelId = this.parcelId;
        Log.instance.log("ParcelManager", "getParcelDetail: " + parcelId);
        manager.parcelEngine.getParcelDetail(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), parcelId);
    }
}
