package com.selrivo.user.modules.flats.engine;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;
import com.selrivo.user.modules.flats.entity.NonSelrivoUser;
import com.selrivo.user.modules.flats.entity.UploadedDocumnents;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

import java.io.File;
import java.util.HashMap;

/**
 * Every method returns void, so callers get results by other means, never from the call itself.
 */
public interface IFlatEngine {
    void updateFamilyData(HashMap<String,String> personalDetails, File file);
    void updateSmartAccessDetail(SmartAccessMetricRequest metricRequest);
    void getSocietyList(String userId,String cityId,String societyType);
    void getNearBySocieties(String userId,String latitude,String longitude,String societyType);
    void isOwnerDetailAlreadyExists(String flatId,String userId);
    void fetchCountryList(String userId);
    void getCityList(String userId,String societyType);
    void changeOccupancyRest(String otp, String current_mobile, String country_code);
    void setActiveFlat(String flatId, String userId);
    void memberDeleteAck(String userId,String flatId,String request_mismatch);
    void onStart();
    void deleteApartment(String userId, String flatId, String deleteFlatId);
    void fetchApartmentDetails(String userId,String societyType,String countryId);
    void fetchFamilyDetails(String userId,String flatId,String fromIndex,String memberId);
    void fetchSocietyBuilding(String userId,AppConfig appConfig, String societyId);
    /**
     * Eight String parameters in a row; a swapped argument compiles without error, so match the
     * declared order exactly.
     */
    void updatePermission(String userId, String flatid, String owner_name,String relativeMobileno,String relation,String occupancy,String occupancyValue,String relative_name);
    /**
     * Ten parameters mixing Strings with profile, config and documents; keep this order consistent
     * across implementations.
     */
    void addApartment(String societyid,String buildingid,String flatId,String category,UserProfile userProfile,AppConfig appConfig, String unfamiliarNumber,String propPopupNumber,String propPopupName,UploadedDocumnents uploadedDocumnents);
    void postOwnerDetails(String userid,String flatid,String streetname,String blockname,String subsocietyname,String ownername,String owmermobil);
    void submitNonSelrivoSociety(NonSelrivoUser nonSelrivoUser);
    void fetchCitiesBySociety(String userId,String societyId,String buildingId);
    void loadHouseholdSettings(String userid,String deviceId);

}
