/*
 * Holds two community lists as a manager-level community-data success event; each getter passes
 * its raw field with an ArrayList constructor reference to SupplierUtils.getOrSupply.
 */
package com.selrivo.user.modules.apartment.manager;

import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityDataSuccessManager;

import app.apartment.tasks.SupplierUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityListsSuccessEvent implements IGetCommunityDataSuccessManager {
    public final List communities;
    public final List quickActionCommunities;

    public CommunityListsSuccessEvent(ApartmentManager apartmentManager, List communities, List quickActionCommunities) {
        this.communities = communities;
        this.quickActionCommunities = quickActionCommunities;
    }

    /**
     * The cast is unchecked, so a wrong element type in the raw list surfaces only when a caller
     * reads an element.
     */
    @Override
    public List<CommunityItem> getCommunities() {
        return (List<CommunityItem>) SupplierUtils.getOrSupply(this.communities, ArrayList::new);
    }

    @Override
    public List<CommunityItem> getQuickActionCommunities() {
        return (List<CommunityItem>) SupplierUtils.getOrSupply(this.quickActionCommunities, ArrayList::new);
    }
}
