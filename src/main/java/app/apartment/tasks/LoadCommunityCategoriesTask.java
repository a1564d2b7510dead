/*
 * Loads the stored community categories for one flat from the apartment database and, when any
 * exist, posts them as a CommunityCategoriesSuccessEvent.
 */
package app.apartment.tasks;

import com.selrivo.user.modules.apartment.entity.CommunityCategoryData;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public final class LoadCommunityCategoriesTask implements Runnable {
    public final ApartmentManager apartmentManager;
    public final String flatId;

    public LoadCommunityCategoriesTask(ApartmentManager apartmentManager, String flatId) {
        this.apartmentManager = apartmentManager;
        this.flatId = flatId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApartmentManager apartmentManager = this.apartmentManager;
        List<CommunityCategoryData> loadCommunityCategories = apartmentManager.dbController.getCommunityCategories(flatId);
        // A null or empty result posts nothing, so subscribers hear only when there is data; the
        // log line is written only on that path too.
        if (loadCommunityCategories != null && !loadCommunityCategories.isEmpty()) {
            Log.instance.log("ApartmentManager", "getCommunityTabItems: posting event");
            apartmentManager.eventbus.post(new CommunityCategoriesSuccessEvent(loadCommunityCategories));
        }
    }
}
