/*
 * A Runnable that, when run, reads the active flat from FlatManager's shared instance.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class AddVehicleFlatLoadTask implements Runnable {
    @Override
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        throw null;
    }
}
