package com.selrivo.user.modules.apartment.engine;

import com.selrivo.user.modules.apartment.entity.ContactDetails;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

/**
 * Apartment module operations. Every method returns void, so results never come back through the
 * call itself.
 */
public interface IApartmentEngine {
    void onStart();

    void saveUserProfile(UserProfile profile,String auth,String flatId);

    void registerResident(String societyId, String name, String phone, String imagestring,String buildingId, String flatId);

    void refreshSocietyInfo(String societyId, String flatId);

    void saveResidentInfo(String societyId, String auth, String searchText);

    void fetchCommunityData(String auth, String flatId);

    void updateCommunityItem(String auth, String flatId, boolean isActive, String disabledText, int priority);

    void fetchCommunityInfo(String auth,String flatId);

    void fetchCategoryData(String auth, String flatId, String categoryType);

    /**
     * Takes a primary-resident flag next to the category filter.
     */
    void fetchContacts(String auth, String flatId, String categoryType, boolean isPrimaryResident);

    void fetchCallInfo(String auth, String phone);

    void fetchContactCategories(String auth, String flatId);

    void saveContactDetails(String auth, String flatId, ContactDetails contractorDetail);

    void fetchEmergencyContacts(String auth, String flatId);

    /**
     * Takes only auth and flat id and names no contact.
     */
    void deleteContact2(String auth, String flatId);
}
