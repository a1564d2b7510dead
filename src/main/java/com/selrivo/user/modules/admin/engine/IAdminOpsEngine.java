/*
 * Contract for the admin request engine: onStart sets up shared state and must come before the
 * rest, and each other method starts one asynchronous request whose result arrives as an event,
 * since every method returns void.
 */
package com.selrivo.user.modules.admin.engine;

import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

public interface IAdminOpsEngine {
    void onStart();

    void getApplicantDetails(String ruid, String rflatid, String rutype, String userid, String flatid);

    void getUsersList(String userid, String flatid, String societyId);

    void addApplicant(UserProfile userProfile, Applicant applicant);

    void editApplicantStatus(UserProfile userProfile, Applicant applicant, String reviewaction, String remark);

    void fetchInactiveFlats(UserProfile userProfile, String societyId);

    void fetchSocietyList(UserProfile userProfile);

    void fetchAdminDashboard(UserProfile userProfile, String societyId);
}
