package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public class PreApprovalCancelTask implements java.lang.Runnable {
    public final String flatName;
    public final String flatPhone;

    /**
     * The arguments are phone first, then name, matching cancelPreApproval. Both are String,
     * so swapping them would still compile.
     */
    public PreApprovalCancelTask(FrequentLogDetailViewModel viewModel,String flatPhone, String flatName) {

        this.flatPhone = flatPhone;
        this.flatName = flatName;
    }

    @Override
    public void run() {
        DorriVanManager.instance.cancelPreApproval(flatPhone, flatName);
    }
}
