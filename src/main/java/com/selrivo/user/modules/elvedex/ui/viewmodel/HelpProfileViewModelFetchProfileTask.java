/*
 * Requests a helper's profile from ElveDexManager's engine by id, using the user id and active
 * flat taken from the manager's userProfile when run executes. The name and mobile given to the
 * constructor are stored but run does not use them, and the view model argument is not kept.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModelFetchProfileTask implements Runnable {
    public final String helpId;
    public final String helpMobile;
    public final String helpName;

    public HelpProfileViewModelFetchProfileTask(HelpProfileViewModel viewModel, String helpId, String helpName, String helpMobile) {
        this.helpId = helpId;
        this.helpName = helpName;
        this.helpMobile = helpMobile;
    }

    @Override
    public void run() {
        // The helper's profile is fetched by id for the current user and active flat.
        ElveDexManager manager = ElveDexManager.instance;
        manager.engine.getHelpProfile(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.helpId);
    }
}
