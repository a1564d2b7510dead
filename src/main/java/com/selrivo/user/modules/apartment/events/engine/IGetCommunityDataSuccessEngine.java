/*
 * Engine-level success event of loading community data: the full list, the quick-action list and a
 * flat id.
 */
package com.selrivo.user.modules.apartment.events.engine;

import com.selrivo.user.modules.apartment.entity.CommunityItem;

import java.util.List;

public interface IGetCommunityDataSuccessEngine {
    List<CommunityItem> getCommunities();

    String getFlatId();

    List<CommunityItem> getQuickActionCommunities();
}
