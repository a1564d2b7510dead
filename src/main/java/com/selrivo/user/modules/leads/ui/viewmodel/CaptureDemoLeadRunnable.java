package com.selrivo.user.modules.leads.ui.viewmodel;

import com.selrivo.user.modules.leads.manager.LeadManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

/**
 * Sends the demo request for a society and city with the signed-in user's id; the result reaches
 * the view model through the event bus.
 */
public class CaptureDemoLeadRunnable implements Runnable {
    public final String societyName;
    public final String cityName;

    public CaptureDemoLeadRunnable(CaptureLeadViewModel viewModel, String societyName, String cityName) {
        this.societyName = societyName;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        LeadManager manager = LeadManager.instance;
        UserProfile profile = manager.userProfile;
        manager.leadEngine.captureLead(profile != null ? profile.getUserid() : null, societyName, cityName);
    }
}
