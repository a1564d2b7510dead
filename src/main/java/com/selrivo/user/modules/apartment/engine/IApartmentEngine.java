/*
 * Declares the apartment module's actions: loading resident, society, guard, emergency and
 * community data, placing resident calls, posting likes and call opt-in, and saving or deleting
 * contacts. Every method returns void, so none of these calls hands a result back to its caller.
 */
package com.selrivo.user.modules.apartment.engine;

import com.selrivo.user.modules.apartment.entity.ContactDetails;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

public interface IApartmentEngine {
    void onStart();

    void getResidentDetail(UserProfile userProfile, String buildingId, String searchText);

    void callResident(String userId, String srcFlatId, String destFlatId, String callType, String callIndex, String uid);

    void getManagementCommittee(String userId, String flatId);

    void getResDirCatalog(String userId, String flatId, String societyId);

    void getCommunityData(String userId, String flatId);

    void saveLikeImpression(String userId, String flatId, boolean isLike, String id, int position);

    /**
     * A second community-data loader that takes the same arguments as getCommunityData.
     */
    void getCommunityDataV2(String userId, String flatId);

    void deleteContact(String userId, String flatId, String contactId);

    /**
     * Takes the opted-in flag next to the society id.
     */
    void postOptCall(String userId, String flatId, String societyId, boolean optedIn);

    void getSecurityGuards(String userId, String flatId);

    void getSuggestedCategories(String userId, String flatId);

    void saveContactDetails(String userId, String flatId, ContactDetails contactDetails);

    void getEmergencyContacts(String userId, String flatId);

    void getSocietyInfoCenterData(String userId, String flatId);
}
