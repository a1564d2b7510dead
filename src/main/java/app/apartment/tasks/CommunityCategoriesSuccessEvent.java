/*
 * Manager-level success event that LoadCommunityCategoriesTask posts with the community categories
 * read for a flat; getCommunityCategoryData returns that same list.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.manager.GetCommunityDataV2ManagerEvents;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import java.util.List;

public final class CommunityCategoriesSuccessEvent implements GetCommunityDataV2ManagerEvents.IGetCommunityDataV2SuccessManagerEvent {
    /**
     * Never null or empty when posted from LoadCommunityCategoriesTask, which skips null and empty
     * results.
     */
    public final List categories;

    public CommunityCategoriesSuccessEvent(List list) {
        this.categories = list;
    }

    @Override // com.selrivo.user.modules.apartment.events.manager.GetCommunityDataV2ManagerEvents.IGetCommunityDataV2SuccessManagerEvent
    public final List getCommunityCategoryData() {
        List categories = this.categories;
        ApartmentManager apartmentManager = ApartmentManager.instance;
        return categories;
    }
}
