/*
 * Declares the local store for society data: community items, buildings, community categories and
 * emergency contacts. Each kind is written as a list under a key id and read back by that id, and
 * clearAll empties the store.
 */
package com.selrivo.user.modules.apartment.engine;

import com.selrivo.user.modules.apartment.entity.Buildings;
import com.selrivo.user.modules.apartment.entity.CommunityCategoryData;
import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts;

import java.util.List;

public interface IApartmentDbController {

    CommunityItem getCommunityItem(String societyId, String itemId);

    List<CommunityItem> loadCommunityItems(String flatId);

    List<CommunityItem> queryCommunityItems(String flatId);

    /**
     * Community items are saved under a society id but replaced under a category id, so these two
     * writes take keys of different scope.
     */
    void saveCommunityItems(List<CommunityItem> items, String societyId);

    void replaceCommunityItems(List<CommunityItem> items, String categoryId);

    void saveBuildings(List<Buildings> buildings, String associationId);

    List<Buildings> getBuildings(String associationId);

    void saveCommunityCategories(List<CommunityCategoryData> data, String associationId);

    List<CommunityCategoryData> getCommunityCategories(String associationId);

    void saveEmergencyContacts(List<EmergencyContacts> data, String associationId);

    List<EmergencyContacts> getEmergencyContacts(String associationId);


    void clearAll();
}
