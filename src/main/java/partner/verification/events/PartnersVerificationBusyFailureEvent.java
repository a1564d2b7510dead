/*
 * Stateless partner-verification failure for busy-server responses; getMessage always returns one
 * fixed text and the shared instance avoids allocating per failure.
 */
package partner.verification.events;

import com.selrivo.user.modules.ecomm.events.engine.IGetVerifiedPartnerFailureEngineEvent;

public final class PartnersVerificationBusyFailureEvent implements IGetVerifiedPartnerFailureEngineEvent
{
    public static final PartnersVerificationBusyFailureEvent instance = new PartnersVerificationBusyFailureEvent();

    @Override
    public String getMessage()
    {
        return "Acme servers are busy, please wait for a moment and try again.";
    }
}
