package com.selrivo.user.modules.vehicles.events.engine;

import com.selrivo.user.modules.vehicles.entity.VehicleList;

/**
 * Posted when a vehicle's notify setting was saved.
 */
public interface INotifyVehicleSuccessEngineEvent {
    VehicleList getVehicleList();
}
