/*
 * Implements IAddVehicleFailureEngineEvent by holding one message string, set once in the
 * constructor and returned unchanged by getMessage; a null message is returned as null.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IAddVehicleFailureEngineEvent;

public final class AddVehicleFailureAlert implements IAddVehicleFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public AddVehicleFailureAlert(String message) {
        this.message = message;
    }
}
