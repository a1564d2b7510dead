package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when deleting a vehicle fails; the message is shown to the user.
 */
public interface IDeleteVehicleFailureEngineEvent {
    String getMessage();
}
