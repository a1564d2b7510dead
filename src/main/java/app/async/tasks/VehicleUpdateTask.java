/*
 * Adds a vehicle for a given owner by passing it to the manager engine's addVehicle call, together
 * with VehicleManager's userProfile as it stands at run time.
 */
package app.async.tasks;

import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;

public final class VehicleUpdateTask implements Runnable {

    public final VehicleList vehicle;
    public final String vehicleOwner;

    public VehicleUpdateTask(VehicleList vehicle, String vehicleOwner) {
        this.vehicle = vehicle;
        this.vehicleOwner = vehicleOwner;
    }

    @Override
    public final void run() {
        VehicleManager manager = VehicleManager.INSTANCE;

        manager.engine.addVehicle(manager.userProfile, vehicle, vehicleOwner);
    }
}
