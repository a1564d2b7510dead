/*
 * Stateless add-apartment success result whose hasOtpKey always answers true; a single shared
 * instance serves every use.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IAddApartmentSuccessEngineEvent;

public final class AddApartmentOtpSuccessEvent implements IAddApartmentSuccessEngineEvent
{
    public static final AddApartmentOtpSuccessEvent instance = new AddApartmentOtpSuccessEvent();

    @Override
    public boolean hasOtpKey()
    {
        return true;
    }
}
