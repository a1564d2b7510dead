/*
 * Loads the stored buildings of one society and, if there are any, posts them as a
 * ResDirCatalogSuccessEvent.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.entity.Buildings;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public final class LoadResDirCatalogTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final String societyId;

    public LoadResDirCatalogTask(ApartmentManager apartmentManager, String societyId) {
        this.apartmentManager = apartmentManager;
        this.societyId = societyId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        List<Buildings> loadBuildings = apartmentManager.dbController.getBuildings(societyId);
        // Nothing is posted or logged for a null or empty list, so subscribers receive no event at
        // all in that case.
        if (loadBuildings != null && !loadBuildings.isEmpty()) {
            Log.instance.log("ApartmentManager", "getResDirCatalog: posting event");
            apartmentManager.eventbus.post(new ResDirCatalogSuccessEvent(loadBuildings));
        }
    }
}
