/*
 * Implements IDeleteVehicleFailureEngineEvent by holding one message string, set once in the
 * constructor and returned unchanged by getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IDeleteVehicleFailureEngineEvent;

public final class DeleteVehicleFailureAlert implements IDeleteVehicleFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public DeleteVehicleFailureAlert(String message) {
        this.message = message;
    }
}
