/*
 * Reads a flat's community items and its quick-action community items from the apartment database
 * and posts both lists together on the manager's event bus.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.modules.apartment.manager.CommunityListsSuccessEvent;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public final class LoadCommunitiesTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final String flatId;

    public LoadCommunitiesTask(ApartmentManager apartmentManager, String flatId) {
        this.apartmentManager = apartmentManager;
        this.flatId = flatId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        // Both queries use the same flatId and run one after the other on whatever thread runs
        // this task.
        List<CommunityItem> loadCommunities = apartmentManager.dbController.loadCommunityItems(flatId);
        List<CommunityItem> loadQuickActionCommunities = apartmentManager.dbController.queryCommunityItems(flatId);
        Log.instance.log("ApartmentManager", "getNonKairosCommunityItems: posting event");
        // Unlike the other load tasks here, this event is posted even when either list is null or
        // empty.
        apartmentManager.eventbus.post(new CommunityListsSuccessEvent(apartmentManager, loadCommunities, loadQuickActionCommunities));
    }
}
