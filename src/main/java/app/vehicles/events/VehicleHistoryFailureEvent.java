/*
 * Implements IVehicleHistoryFailureEngineEvent by holding one message string, set once in the
 * constructor and returned unchanged by getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IVehicleHistoryFailureEngineEvent;

public final class VehicleHistoryFailureEvent implements IVehicleHistoryFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public VehicleHistoryFailureEvent(String message) {
        this.message = message;
    }
}
