package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when adding a vehicle fails; the message is shown to the user.
 */
public interface IAddVehicleFailureEngineEvent {
    String getMessage();
}
