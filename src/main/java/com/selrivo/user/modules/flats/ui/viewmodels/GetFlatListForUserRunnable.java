/*
 * Requests the flat list for the current user. The user id is read from the flat manager's stored
 * profile when run() executes, and null is passed as the second argument.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public class GetFlatListForUserRunnable implements Runnable {
    public GetFlatListForUserRunnable() {
    }

    @Override
    public void run() {
        FlatManager flatManager = FlatManager.instance;
        Log.instance.log("FlatManager", "getFlatList");
        flatManager.getFlatList(flatManager.userProfile.getUserid(), null);
    }
}
