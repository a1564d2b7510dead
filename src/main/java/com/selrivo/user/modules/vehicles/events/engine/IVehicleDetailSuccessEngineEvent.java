package com.selrivo.user.modules.vehicles.events.engine;

import com.selrivo.user.modules.vehicles.entity.VehicleList;

/**
 * Posted with the vehicle the detail request returned.
 */
public interface IVehicleDetailSuccessEngineEvent {
    VehicleList getVehicleList();
}
