/*
 * Success event for setting verified partners, holding a raw ArrayList by reference; getPartners
 * returns the same list without copying, so later changes show through.
 */
package partner.verification.events;

import com.selrivo.user.modules.ecomm.events.engine.ISetVerifiedPartnerSuccessEngineEvent;

import java.util.ArrayList;

public final class SetPartnersSuccessEvent implements ISetVerifiedPartnerSuccessEngineEvent
{
    public final ArrayList partners;

    public SetPartnersSuccessEvent(final ArrayList partners)
    {
        this.partners = partners;
    }

    @Override
    public ArrayList getPartners()
    {
        return partners;
    }
}
