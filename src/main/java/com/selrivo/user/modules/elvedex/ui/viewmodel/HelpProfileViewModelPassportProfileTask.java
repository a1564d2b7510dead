/*
 * Looks up a helper by passport number: run logs the call under the ElveDexManager tag and asks
 * the manager's engine, passing the user id and active flat read when it runs. The view model
 * argument is not kept.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.logging.Log;

public class HelpProfileViewModelPassportProfileTask implements Runnable {
    public final String passportNumber;

    public HelpProfileViewModelPassportProfileTask(HelpProfileViewModel viewModel, String passportNumber) {
        this.passportNumber = passportNumber;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        String passportNumber = this.passportNumber;
        Log.instance.log("ElveDexManager", "getHelpProfileFromPassport");
        manager.engine.getHelpProfileFromPassport(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), passportNumber);
    }
}
