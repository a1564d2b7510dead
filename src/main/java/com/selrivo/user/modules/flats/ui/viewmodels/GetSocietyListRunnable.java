/*
 * Goes past the manager's own methods and calls its flat engine directly for the society list. The
 * call is keyed by the user id from the manager's profile, with two null arguments.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public class GetSocietyListRunnable implements Runnable {
    public GetSocietyListRunnable() {
    }

    @Override
    public void run() {
        FlatManager flatManager = FlatManager.instance;
        Log.instance.log("FlatManager", "getSocietyList");
        flatManager.flatEngine.getSocietyList(flatManager.userProfile.getUserid(), null, null);
    }
}
