/*
 * Manager-level success event that carries a single list of community items.
 */
package com.selrivo.user.modules.apartment.events.manager;

import com.selrivo.user.modules.apartment.entity.CommunityItem;

import java.util.List;

public interface IGetCommunityStoredDataSuccessManager {
    List<CommunityItem> getCommunities();
}
