package com.selrivo.user.modules.vehicles.events.manager;

import com.selrivo.user.modules.vehicles.entity.VehicleList;

/**
 * Posted with the vehicle the detail request returned.
 */
public interface IVehicleDetailSuccessManagerEvent {
    VehicleList getVehicleDetail();
}
