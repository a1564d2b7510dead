/*
 * Persists the community categories from a V2 engine success event in the apartment database under
 * the flat id that event carries.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.engine.GetCommunityDataV2EngineEvents;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public final class SaveCommunityCategoriesTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final GetCommunityDataV2EngineEvents.IGetCommunityDataSuccessEngine successEvent;

    public SaveCommunityCategoriesTask(ApartmentManager apartmentManager, GetCommunityDataV2EngineEvents.IGetCommunityDataSuccessEngine successEvent) {
        this.apartmentManager = apartmentManager;
        this.successEvent = successEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        GetCommunityDataV2EngineEvents.IGetCommunityDataSuccessEngine iGetCommunityDataSuccessEngine = this.successEvent;
        // Both values come straight from the event, read once each at run time; nothing is posted
        // on the event bus after the save.
        apartmentManager.dbController.saveCommunityCategories(iGetCommunityDataSuccessEngine.getCommunityCategoryData(), iGetCommunityDataSuccessEngine.getFlatId());
    }
}
