package com.selrivo.user.modules.vehicles.events.manager;

import com.selrivo.user.modules.vehicles.entity.VehicleList;

/**
 * Posted when a vehicle's notify setting was saved.
 */
public interface INotifyVehicleSuccessManagerEvent {
    VehicleList getVehicleList();
}
