/*
 * Implements INotifyVehicleFailureEngineEvent with a single message string, fixed at construction
 * and returned as is from getMessage.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.INotifyVehicleFailureEngineEvent;

public final class NotifyVehicleFailureEvent implements INotifyVehicleFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return message;
    }

    public NotifyVehicleFailureEvent(String message) {
        this.message = message;
    }
}
