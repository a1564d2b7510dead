package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when a vehicle was deleted.
 */
public interface IDeleteVehicleSuccessEngineEvent {
}
