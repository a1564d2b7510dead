package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when a vehicle was added or updated.
 */
public interface IAddVehicleSuccessManagerEvent {
}
