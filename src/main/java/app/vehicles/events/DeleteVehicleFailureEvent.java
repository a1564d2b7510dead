/*
 * Implements IDeleteVehicleFailureEngineEvent with a single message string, fixed at construction
 * and returned as is from getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IDeleteVehicleFailureEngineEvent;

public final class DeleteVehicleFailureEvent implements IDeleteVehicleFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public DeleteVehicleFailureEvent(String message) {
        this.message = message;
    }
}
