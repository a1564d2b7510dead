package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModel$2 implements Runnable {
    public final String helpId;
    public final String helpMobile;
    public final String helpName;

    /**
     * The arguments map in the order id, name, mobile, which differs from the order the fields are
     * declared in.
     */
    public HelpProfileViewModel$2(HelpProfileViewModel viewModel, String str, String str2, String str3) {
        this.helpId = str;
        this.helpName = str2;
        this.helpMobile = str3;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        // Only the helper id is sent, with the user id and active flat read at run time.
        manager.engine.checkPaymentStatus(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.helpId);
    }
}
