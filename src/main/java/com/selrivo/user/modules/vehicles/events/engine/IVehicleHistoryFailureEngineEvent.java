package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when the entry/exit log could not be fetched.
 */
public interface IVehicleHistoryFailureEngineEvent {
    String getMessage();
}
