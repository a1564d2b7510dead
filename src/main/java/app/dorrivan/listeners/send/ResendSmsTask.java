/*
 * Carries a flat id, society id and contact captured at construction. When an executor runs it, it
 * passes them unchanged to the shared DorriVanManager instance to resend the SMS to that contact.
 */
package app.dorrivan.listeners.send;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;

public final class ResendSmsTask implements Runnable {

    public final String flatId;

    public final String societyId;

    public final SecurityContact contact;

    public ResendSmsTask(final String flatId, final String societyId, final SecurityContact contact) {
        this.flatId = flatId;
        this.societyId = societyId;
        this.contact = contact;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String flatId = this.flatId;
        String societyId = this.societyId;
        SecurityContact contact = this.contact;
        DorriVanManager.instance.resendSmsToContact(flatId, societyId, contact);
    }
}
