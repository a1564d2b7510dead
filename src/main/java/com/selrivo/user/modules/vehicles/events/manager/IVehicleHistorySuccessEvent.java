package com.selrivo.user.modules.vehicles.events.manager;

import com.selrivo.user.modules.vehicles.entity.HistoryDay;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import java.util.ArrayList;

/**
 * Posted with one page of a vehicle's entry/exit log, by day.
 */
public interface IVehicleHistorySuccessEvent {
    ArrayList<HistoryDay> getVehicleHistory();

    VehicleList getVehicleDetails();
}
