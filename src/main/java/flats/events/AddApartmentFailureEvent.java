/*
 * Immutable failure event for adding an apartment; the constructor stores the message as given,
 * null included, and getMessage returns it unchanged.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IAddApartmentFailureEngineEvent;

public final class AddApartmentFailureEvent implements IAddApartmentFailureEngineEvent
{
    public final String message;

    public AddApartmentFailureEvent(String message){
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
