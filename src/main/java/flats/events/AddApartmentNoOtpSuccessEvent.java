/*
 * Stateless add-apartment success result whose hasOtpKey always answers false; one shared instance
 * covers every such case.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IAddApartmentSuccessEngineEvent;

public final class AddApartmentNoOtpSuccessEvent implements IAddApartmentSuccessEngineEvent
{
    public static final AddApartmentNoOtpSuccessEvent instance = new AddApartmentNoOtpSuccessEvent();

    @Override
    public boolean hasOtpKey()
    {
        return false;
    }
}
