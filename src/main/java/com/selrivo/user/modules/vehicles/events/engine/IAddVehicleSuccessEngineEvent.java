package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when a vehicle was added or updated.
 */
public interface IAddVehicleSuccessEngineEvent {
}
