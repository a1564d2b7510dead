package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when a vehicle was deleted.
 */
public interface IDeleteVehicleSuccessManagerEvent {
}
