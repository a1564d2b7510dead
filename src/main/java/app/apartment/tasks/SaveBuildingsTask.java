/*
 * Writes the buildings from a resident directory engine success event into the apartment database
 * under that event's society id.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.engine.IGetResDirCatalogListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import java.util.Objects;

public final class SaveBuildingsTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final IGetResDirCatalogListEngineSuccessEvent successEvent;

    public SaveBuildingsTask(ApartmentManager apartmentManager, IGetResDirCatalogListEngineSuccessEvent successEvent) {
        this.apartmentManager = apartmentManager;
        this.successEvent = successEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        IGetResDirCatalogListEngineSuccessEvent iGetResDirCatalogListEngineSuccessEvent = this.successEvent;
        // Fails with NullPointerException when the task was built without a manager.
        Objects.requireNonNull(apartmentManager);
        // Saving happens only when the event's SocietyInfoPojo and its society id are both
        // present; otherwise the buildings are dropped silently. getSocietyInfoPogo is called
        // again for each value read rather than kept in a local.
        if (iGetResDirCatalogListEngineSuccessEvent.getSocietyInfoPogo() != null && iGetResDirCatalogListEngineSuccessEvent.getSocietyInfoPogo().getSocietyId() != null) {
            apartmentManager.dbController.saveBuildings(iGetResDirCatalogListEngineSuccessEvent.getSocietyInfoPogo().getBuildings(), iGetResDirCatalogListEngineSuccessEvent.getSocietyInfoPogo().getSocietyId());
        }
    }
}
