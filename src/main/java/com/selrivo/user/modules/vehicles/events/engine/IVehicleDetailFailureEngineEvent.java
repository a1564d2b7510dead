package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when loading a vehicle's details fails; the message is shown to the user.
 */
public interface IVehicleDetailFailureEngineEvent {
    String getMessage();
}
