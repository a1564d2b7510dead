package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when adding a vehicle fails; the message is shown to the user.
 */
public interface IAddVehicleFailureManagerEvent {
    String getMessage();
}
