/*
 * Immutable partner-verification failure event; getMessage returns the message given to the
 * constructor, unchanged and possibly null.
 */
package partner.verification.events;

import com.selrivo.user.modules.ecomm.events.engine.IGetVerifiedPartnerFailureEngineEvent;

public final class PartnersVerificationFailureEvent implements IGetVerifiedPartnerFailureEngineEvent
{
    public final String message;

    public PartnersVerificationFailureEvent(String message)
    {
        this.message = message;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}
