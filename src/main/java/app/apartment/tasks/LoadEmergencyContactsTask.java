/*
 * Reads the emergency contacts for the user's active flat from the database and posts them as an
 * AllContactsSuccessEvent when the list has entries.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.entity.EmergencyContacts;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import java.util.List;

public final class LoadEmergencyContactsTask implements Runnable {
    public final ApartmentManager apartmentManager;

    public LoadEmergencyContactsTask(ApartmentManager apartmentManager) {
        this.apartmentManager = apartmentManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        // The flat comes from the manager's userProfile at run time, which must be set or this
        // line throws NullPointerException.
        List<EmergencyContacts> loadEmergencyContacts = apartmentManager.dbController.getEmergencyContacts(apartmentManager.userProfile.getActiveFlat());
        if (loadEmergencyContacts != null && !loadEmergencyContacts.isEmpty()) {
            apartmentManager.eventbus.post(new AllContactsSuccessEvent(loadEmergencyContacts));
        }
    }
}
