package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when deleting a vehicle fails; the message is shown to the user.
 */
public interface IDeleteVehicleFailureManagerEvent {
    String getMessage();
}
