/*
 * Task run on the business executor that turns a partner on or off for one flat by calling
 * EcommManager.setPartnerEnabled.
 */
package com.selrivo.user.modules.ecomm.ui.viewmodel;

import com.selrivo.user.modules.ecomm.manager.EcommManager;

public class SetPartnerEnabledRunnable implements Runnable {
    public final String flatId;
    public final boolean enabled;
    public final String partnerId;

    public SetPartnerEnabledRunnable(VerifiedPartnerViewModel model, String flatId, boolean enabled, String partnerId) {
        this.flatId = flatId;
        this.enabled = enabled;
        this.partnerId = partnerId;
    }

    @Override
    public void run() {
        // Argument order differs from the constructor's: partnerId comes first here and flatId
        // last.
        EcommManager.instance.setPartnerEnabled(this.partnerId, this.enabled, this.flatId);
    }
}
