/*
 * Stores a click count in preferences off the caller's thread;
 * VerifiedPartnerViewModel.saveEncountered builds it and submits it to the business executor.
 */
package com.selrivo.user.modules.ecomm.ui.viewmodel;

import com.selrivo.user.common.preferences.SavePref;

public class SaveTrustedPartnerClickCountRunnable implements Runnable {
    public final int clickCount;

    public SaveTrustedPartnerClickCountRunnable(VerifiedPartnerViewModel model, int clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public void run() {
        SavePref savePref = new SavePref();
        // Overwrites any earlier count.
        savePref.preferences.edit().putInt("trusted_partner_click_count", this.clickCount).apply();
    }
}
