/*
 * Implements IVehicleDetailFailureEngineEvent with a single message string, fixed at construction
 * and returned as is from getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IVehicleDetailFailureEngineEvent;

public final class VehicleDetailFailureEvent implements IVehicleDetailFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public VehicleDetailFailureEvent(String message) {
        this.message = message;
    }
}
