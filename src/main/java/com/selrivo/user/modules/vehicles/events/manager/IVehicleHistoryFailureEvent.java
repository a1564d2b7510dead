package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when the entry/exit log could not be fetched.
 */
public interface IVehicleHistoryFailureEvent {
    String getMessage();
}
