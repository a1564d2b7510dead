/*
 * Implements IVehicleDetailFailureEngineEvent by holding one message string, set once in the
 * constructor and returned unchanged by getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IVehicleDetailFailureEngineEvent;

public final class VehicleDetailFailureAlert implements IVehicleDetailFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public VehicleDetailFailureAlert(String message) {
        this.message = message;
    }
}
