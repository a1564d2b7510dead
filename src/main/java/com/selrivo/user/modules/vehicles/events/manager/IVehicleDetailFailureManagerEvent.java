package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when loading a vehicle's details fails; the message is shown to the user.
 */
public interface IVehicleDetailFailureManagerEvent {
    String getMessage();
}
