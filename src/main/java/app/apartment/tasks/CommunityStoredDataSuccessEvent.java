/*
 * Success event carrying a list of stored communities; getCommunities returns the list held since
 * construction, without copying or checks.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.manager.IGetCommunityStoredDataSuccessManager;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import java.util.List;

public final class CommunityStoredDataSuccessEvent implements IGetCommunityStoredDataSuccessManager {
    /**
     * Raw List kept by reference; a null passed in comes back as null.
     */
    public final List communities;

    public CommunityStoredDataSuccessEvent(List list) {
        this.communities = list;
    }

    @Override // com.selrivo.user.modules.apartment.events.manager.IGetCommunityStoredDataSuccessManager
    public final List getCommunities() {
        List communities = this.communities;
        ApartmentManager apartmentManager = ApartmentManager.instance;
        return communities;
    }
}
