/*
 * Manager-level success event carrying a contacts list, such as the emergency contacts
 * LoadEmergencyContactsTask reads, and getAllContacts returns that same list.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.manager.IAllContactsManagerEvents;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import java.util.List;

public final class AllContactsSuccessEvent implements IAllContactsManagerEvents.IAllContactManagerSuccessEvent {
    /**
     * Raw List stored by reference as passed in, with no copy or null check.
     */
    public final List allContacts;

    public AllContactsSuccessEvent(List list) {
        this.allContacts = list;
    }

    @Override // com.selrivo.user.modules.apartment.events.manager.IAllContactsManagerEvents.IAllContactManagerSuccessEvent
    public final List getAllContacts() {
        List allContacts = this.allContacts;
        ApartmentManager apartmentManager = ApartmentManager.instance;
        return allContacts;
    }
}
