/*
 * Success event that wraps one vehicle list and returns that same reference from getVehicleList,
 * without setting notify or any other field on it.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.engine.IVehicleDetailSuccessEngineEvent;

public final class VehicleDetailSuccessEvent implements IVehicleDetailSuccessEngineEvent {
    public final VehicleList vehicleList;

    @Override
    public final VehicleList getVehicleList() {
        return vehicleList;
    }

    public VehicleDetailSuccessEvent(VehicleList vehicleList) {
        this.vehicleList = vehicleList;
    }
}
