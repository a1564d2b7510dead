package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModel$4 implements Runnable {
    public final String helpId;
    public final String helpMobile;
    public final String helpName;

    /**
     * The argument order is id, name, mobile. Passing name and mobile the other way round would
     * swap them in the fetch.
     */
    public HelpProfileViewModel$4(HelpProfileViewModel viewModel, String str, String str2, String str3) {
        this.helpId = str;
        this.helpName = str2;
        this.helpMobile = str3;
    }

    @Override
    public void run() {
        // Goes through the manager's fetchHelpProfile rather than calling the network manager
        // directly.
        ElveDexManager.instance.fetchHelpProfile(this.helpId, this.helpName, this.helpMobile);
    }
}
