package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when changing a vehicle's notify setting fails; the message is shown to the user.
 */
public interface INotifyVehicleFailureEngineEvent {
    String getMessage();
}
