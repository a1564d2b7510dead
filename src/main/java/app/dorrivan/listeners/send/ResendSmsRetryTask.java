package app.dorrivan.listeners.send;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;

/**
 * Resends the SMS to one contact through the shared DorriVanManager, using the flat and society
 * ids fixed at construction.
 */
public final class ResendSmsRetryTask implements Runnable {

    public final String flatId;

    public final String societyId;

    public final SecurityContact contact;

    public ResendSmsRetryTask(final String flatId, final String societyId, final SecurityContact contact) {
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
