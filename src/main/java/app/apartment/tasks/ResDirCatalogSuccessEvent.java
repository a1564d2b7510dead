/*
 * Success event holding a buildings list; getSocietyInfoPogo wraps it in a SocietyInfoPojo on
 * demand.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo;
import com.selrivo.user.modules.apartment.events.manager.IGetResDirCatalogListManagerSuccessEvent;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import java.util.List;

public final class ResDirCatalogSuccessEvent implements IGetResDirCatalogListManagerSuccessEvent {
    public final List buildings;

    public ResDirCatalogSuccessEvent(List list) {
        this.buildings = list;
    }

    @Override // com.selrivo.user.modules.apartment.events.manager.IGetResDirCatalogListManagerSuccessEvent
    public final SocietyInfoPojo getSocietyInfoPogo() {
        List buildings = this.buildings;
        ApartmentManager apartmentManager = ApartmentManager.instance;
        // Each call builds a new SocietyInfoPojo with only its buildings set, so its other fields,
        // such as the society id, keep whatever defaults the class gives them.
        SocietyInfoPojo societyInfoPojo = new SocietyInfoPojo();
        societyInfoPojo.setBuildings(buildings);
        return societyInfoPojo;
    }
}
