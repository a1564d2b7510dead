/*
 * Writes the emergency contacts from an engine success event into the apartment database, keyed by
 * the flat id the event carries.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.engine.IGetEmergencyContactsListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public final class SaveEmergencyContactsTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final IGetEmergencyContactsListEngineSuccessEvent successEvent;

    public SaveEmergencyContactsTask(ApartmentManager apartmentManager, IGetEmergencyContactsListEngineSuccessEvent successEvent) {
        this.apartmentManager = apartmentManager;
        this.successEvent = successEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        IGetEmergencyContactsListEngineSuccessEvent iGetEmergencyContactsListEngineSuccessEvent = this.successEvent;
        // This flat id comes from the event, whereas LoadEmergencyContactsTask reads by the
        // profile's active flat; the two match only when the event was for that flat.
        apartmentManager.dbController.saveEmergencyContacts(iGetEmergencyContactsListEngineSuccessEvent.getEmergencyContacts(), iGetEmergencyContactsListEngineSuccessEvent.getFlatId());
    }
}
