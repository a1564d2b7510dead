/*
 * Loads a society's community items from the local database and posts them on the ApartmentManager
 * event bus when any exist; otherwise it asks the engine for them using the profile's user id.
 */
package app.async.tasks;

import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

import app.apartment.tasks.CommunityStoredDataSuccessEvent;

import java.util.List;

public final class CommunityDataLoadTask implements Runnable {

    public final String societyId;

    public CommunityDataLoadTask(String societyId) {
        this.societyId = societyId;
    }

    @Override
    public final void run() {
        String societyId = this.societyId;
        ApartmentManager manager = ApartmentManager.INSTANCE;

        Log.INSTANCE.log("ApartmentManager", "getStoredCommunityData()");
        List<CommunityItem> list = manager.dbController.loadCommunityItems(societyId);

        // Null and empty both count as no stored data, so each run does exactly one thing: post
        // the event or make the engine request.
        if (list != null && !list.isEmpty()) {
            Log.INSTANCE.log("ApartmentManager", "getCommunityData: posting event");
            manager.eventbus.post(new CommunityStoredDataSuccessEvent(list));
            return;
        }

        manager.engine.getCommunityData(manager.userProfile.getUserid(), societyId);
    }
}
