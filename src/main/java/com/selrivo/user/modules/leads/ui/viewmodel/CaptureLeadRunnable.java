/*
 * Records a lead capture. run gets the shared LeadManager, logs the call, and passes the current
 * profile's user id and the two strings set at construction to the lead engine.
 */
package com.selrivo.user.modules.leads.ui.viewmodel;

import com.selrivo.user.modules.leads.manager.LeadManager;
import com.selrivo.user.utilities.logging.Log;

public class CaptureLeadRunnable implements Runnable {

    public final String primaryInfo;
    public final String secondaryInfo;

    public CaptureLeadRunnable(CaptureLeadViewModel viewModel, String primaryInfo, String secondaryInfo){
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }

    @Override
    public void run() {
        LeadManager leadManager = LeadManager.instance;
        Log.INSTANCE.log("LeadManager", "captureLead");
        // The user id is read when run executes, not when the runnable is built.
        leadManager.leadEngine.captureLead(leadManager.userProfile.getUserid(), primaryInfo, secondaryInfo);
    }
}
