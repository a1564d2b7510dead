/*
 * Implements INotifyVehicleFailureEngineEvent by holding one message string, set once in the
 * constructor and returned unchanged by getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.INotifyVehicleFailureEngineEvent;

public final class NotifyVehicleFailureAlert implements INotifyVehicleFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public NotifyVehicleFailureAlert(String message) {
        this.message = message;
    }
}
