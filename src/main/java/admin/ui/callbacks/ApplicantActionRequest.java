/*
 * Carries one applicant status change, with its new status and message, and when run hands it to
 * the admin engine under the admin manager's current user profile.
 */
package admin.ui.callbacks;

import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.admin.manager.AdminOpsManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class ApplicantActionRequest implements Runnable {
    public final Applicant applicant;
    public final String status;
    public final String message;

    public ApplicantActionRequest(Applicant applicant, String status, String message) {
        this.applicant = applicant;
        this.status = status;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Applicant applicant = this.applicant;
        String status = this.status;
        String message = this.message;
        AdminOpsManager adminOpsManager = AdminOpsManager.instance;
        // Throws NullPointerException before logging if the admin manager instance has not been
        // set.
        Objects.requireNonNull(adminOpsManager);
        Log.instance.log("AdminOpsManager", "editApplicantStatus");
        UserProfile userProfile = adminOpsManager.userProfile;
        // The request is dropped without error when no user profile is loaded; status and message
        // are passed through without any check here.
        if (userProfile != null) {
            adminOpsManager.engine.editApplicantStatus(userProfile, applicant, status, message);
        }
    }
}
