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
        // The helper's profile is fetched by id for the current user and active flat.
        ElveDexManager manager = ElveDexManager.instance;
        manager.engine.checkPaymentStatus(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.helpId);
    }
}
