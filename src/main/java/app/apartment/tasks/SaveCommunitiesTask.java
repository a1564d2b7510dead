/*
 * Stores the two community lists from an engine success event in the apartment database, for the
 * flat the event names.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.events.engine.IGetCommunityDataSuccessEngine;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public final class SaveCommunitiesTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final IGetCommunityDataSuccessEngine successEvent;

    public SaveCommunitiesTask(ApartmentManager apartmentManager, IGetCommunityDataSuccessEngine successEvent) {
        this.apartmentManager = apartmentManager;
        this.successEvent = successEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        IGetCommunityDataSuccessEngine iGetCommunityDataSuccessEngine = this.successEvent;
        // Quick-action items go through saveCommunityItems first, then the main list through
        // replaceCommunityItems; both calls use the same flat id from the event, and either list
        // is passed on even if null.
        apartmentManager.dbController.saveCommunityItems(iGetCommunityDataSuccessEngine.getQuickActionCommunities(), iGetCommunityDataSuccessEngine.getFlatId());
        apartmentManager.dbController.replaceCommunityItems(iGetCommunityDataSuccessEngine.getCommunities(), iGetCommunityDataSuccessEngine.getFlatId());
    }
}
