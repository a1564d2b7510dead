/*
 * Implements IAddVehicleFailureEngineEvent with a single message string, fixed at construction and
 * returned as is from getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IAddVehicleFailureEngineEvent;

public final class AddVehicleFailureEvent implements IAddVehicleFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public AddVehicleFailureEvent(String message) {
        this.message = message;
    }
}
