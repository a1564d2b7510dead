/*
 * Lists the flat-management operations the app can start: adding or deleting an apartment,
 * choosing the active flat, country, city, society and building lookups, family records and owner
 * details. Every method returns void, so results must reach callers some other way than as return
 * values.
 */
package com.selrivo.user.modules.flats.engine;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;
import com.selrivo.user.modules.flats.entity.NonSelrivoUser;
import com.selrivo.user.modules.flats.entity.UploadedDocumnents;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

import java.io.File;
import java.util.HashMap;

public interface IFlatEngine {
    void updateFamilyData(HashMap<String,String> personalDetails, File file);
    void updateSmartAccessDetail(SmartAccessMetricRequest metricRequest);
    void getSocietyList(String userId,String cityId,String societyType);
    void getNearBySocieties(String userId,String latitude,String longitude,String societyType);
    /**
     * Gives no answer as a return value, so callers cannot branch on it directly.
     */
    void isOwnerDetailAlreadyExists(String flatId,String userId);
    void fetchCountryList(String userId);
    void getCityList(String userId,String societyType);
    void changeOccupancyRest(String userId, String flatId, String switchOccupancyStatus);
    /**
     * Takes flatId before userId, the reverse of most methods here; swapped string arguments still
     * compile.
     */
    void setActiveFlat(String flatId, String userId);
    void deleteMember(String userId,String flatId,String memberId);
    void onStart();
    /**
     * Carries two flat ids, flatId and deleteFlatId, which callers must not swap.
     */
    void deleteApartment(String userId, String flatId, String deleteFlatId);
    void getCityGridList(String userId,String societyType,String countryId);
    /**
     * fromIndex is a String, not a number, so callers format it themselves.
     */
    void fetchFamilyExitHistory(String userId,String flatId,String fromIndex,String memberId);
    void fetchSocietyBuilding(String userId,AppConfig appConfig, String societyId);
    void updatePermission(String userId, String flatId, String memberId,String name,String mobile,String country,String regType,String verificationMode);
    void addApartment(String societyid,String buildingid,String flatId,String category,UserProfile userProfile,AppConfig appConfig, String unfamiliarNumber,String propPopupNumber,String propPopupName,UploadedDocumnents uploadedDocumnents);
    void postOwnerDetails(String flatId,String societyId,String userId,String name,String ownerMobile,String selectedCountryCode,String email);
    void submitNonSelrivoSociety(NonSelrivoUser nonSelrivoUser);
    void getFlatList(String userId,String societyId,String buildingId);
    void loadHouseholdSettings(String userId,String flatId);

}
