/*
 * Success event that holds a vehicle list and a notify string and combines them when
 * getVehicleList is called.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.engine.INotifyVehicleSuccessEngineEvent;

public final class NotifyVehicleSuccessEvent implements INotifyVehicleSuccessEngineEvent {
    public final VehicleList vehicleList;
    public final String notify;

    @Override
    public final VehicleList getVehicleList() {
        // Each call writes notify into the held list object before returning it, so the list is
        // changed in place and every holder of that list sees the value.
        vehicleList.setNotify(notify);
        return vehicleList;
    }

    public NotifyVehicleSuccessEvent(VehicleList vehicleList, String notify) {
        this.vehicleList = vehicleList;
        this.notify = notify;
    }
}
