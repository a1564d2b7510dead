/*
 * Logs under the FlatSignUpViewModel tag, then asks the flat manager singleton for the building
 * list with a null argument.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.utilities.logging.Log;

public class GetBuildingListRunnable implements Runnable {
    @Override
    public void run() {
        Log.instance.log("FlatSignUpViewModel", "getBuildingList: null");
        FlatManager.instance.getBuildingList(null);
    }
}
