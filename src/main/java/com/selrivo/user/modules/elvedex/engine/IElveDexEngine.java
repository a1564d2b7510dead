/*
 * Declares the operations a daily-help engine offers its callers: loading help records and
 * categories, and reading visits, attendance and temperature records. It also covers changing free
 * slots, mobile numbers and ratings, handling payments, and searching. Every method returns void,
 * so no result comes back through a return value and callers must receive outcomes by some other
 * route.
 */
package com.selrivo.user.modules.elvedex.engine;

import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.DailyHelpSearchRequest;
import com.selrivo.user.modules.elvedex.entity.DailyHelpV2SearchRequest;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

public interface IElveDexEngine {

    void onStart();

    void loadElveDex(String nonce, UserProfile profile);

    /**
     * Get detailed information about the visit logs of the user.
     *
     * @param recordId the id of the dailyhelp
     * @param userId   the id of the user
     * @param flatId   the id of the flat to which the user belongs
     * @param day      the day for which the visit logs have to be read
     */
    void fetchDayVisits(String recordId, String userId, String flatId, long day);

    void requestTemperatureRecords(String dhelpid, String userid, String flatId, String type);

    void getHelpCategories(UserProfile user);

    void updatePaymentStatus(
            String flatid,
            String userid,
            String paymentId,
            String amount,
            SelriVoConstant.PaymentStatus status
    );



    void getCovidDetails(String dhelpid, String flatid, String userid);

    /**
     * Takes an array of ids, so one call can cover several help records for a single month and
     * year pair.
     */
    void fetchDayAttendance(String[] dhelpids, String userId, String flatId, String requestTag, String operation, int month, int year);

    void getDailyHelpVisitDetails(String userid, String flatid, String dhelpId, long day);

    void hireDailyHelp(String userId, String flatId, String dateString, String value, String key);

    void updateMobileStatus(String dailyHelpType, String userId, String flatId, String requestTag);

    void updateFreeSlots(String dhelpId, String freeSlot, String flatId, String userId, String updateVisitor, String requestTag);

    /**
     * Mark attendance of a daily help.
     */
    void markAttendance(String flatId, String userId, String recordId, String dhelpId, SelriVoConstant.AttendanceStatus status);


    void setDailyHelpsNotificationStatus(
            String dhelpId,
            String name,
            String mobileNumber,
            UserProfile profile,
            Dhelp dhelp
    );



    /**
     * Fetches the residents of the given flat.
     */
    public void getFlatResidents(String mobileNumber, UserProfile userProfile);

    void sendPasscode(String userId, String flatId, String dhelpId, String passcode, String actionType, String freeSlots, String verificationId);

    void getHelpProfile(String userId, String flatId, String helpId);

    void editRating(String dhelpCommentEdit, String dhelpRating, String dhelpId, UserProfile mUserProfile, int sq, int sq1, int sq2, int sq3);

    void sendProviderMobileOtp(String userId, String flatId, String mobile, String dhelpId);

    void updateDailyHelpFreeSlots(String userId, String flatId, String dhelpId, String freeSlots);

    void verifyNewContactOtp(String userId, String flatId, String dhelpId, String mobileNo, String otp, String verificationId, String actionType, String freeSlots);

    /**
     * The request's serialized field names equal the query parameter names of
     * ElveDexRestInterface.getDailyHelpList.
     */
    public void searchDailyHelpsByRequest(DailyHelpSearchRequest request);

    /**
     * The request's serialized field names equal those of
     * ElveDexRestInterface.getDailyHelpProfiles, including the optional openForJobs.
     */
    public void searchDailyHelpsV2(DailyHelpV2SearchRequest request);

    void getHelpProfileFromPassport(String userId, String flatId, String passportNumber);

    void fetchGatepassHistory(String userId, String userid, String flatId);

    void deactivateDailyHelpService(String passcode, String dhelpId, String flatId, String mobile, UserProfile profile);

    /**
     * Takes a whole UserProfile, one record id and a timestamp, unlike fetchDayAttendance, which
     * takes raw ids with a month and year.
     */
    void fetchDayAttendanceForUser(UserProfile user, String dhelpid, String requestTag, long timestamp);

}
