/*
 * Success event for fetching verified partners, holding a raw ArrayList by reference;
 * getVerifiedPartners returns that same list, uncopied, so later changes show through.
 */
package partner.verification.events;

import com.selrivo.user.modules.ecomm.events.engine.IGetVerifiedPartnerSuccessEngineEvent;

import java.util.ArrayList;

public final class PartnersVerifiedSuccessEvent implements IGetVerifiedPartnerSuccessEngineEvent
{
    public final ArrayList partners;

    public PartnersVerifiedSuccessEvent(final ArrayList partners)
    {
        this.partners = partners;
    }

    @Override
    public ArrayList getVerifiedPartners()
    {
        return partners;
    }
}
