/*
 * Manager-level success event of loading community data: full and quick-action lists, with no flat
 * id.
 */
package com.selrivo.user.modules.apartment.events.manager;

import com.selrivo.user.modules.apartment.entity.CommunityItem;

import java.util.List;

public interface IGetCommunityDataSuccessManager {
    List<CommunityItem> getCommunities();

    List<CommunityItem> getQuickActionCommunities();
}
