/*
 * Carries a partner id, an enabled flag and a source so the e-commerce manager's partner setting
 * is changed when the runnable runs.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.ecomm.manager.EcommManager;

public final class EcommNotificationRunnable implements Runnable {

    public final String partnerId;

    public final boolean enabled;

    public final String source;

    public EcommNotificationRunnable(String partnerId, boolean enabled, String source) {
        this.partnerId = partnerId;
        this.enabled = enabled;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The three values pass through unchanged to setPartnerEnabled.
        EcommManager.instance.setPartnerEnabled(this.partnerId, this.enabled, this.source);
    }
}
