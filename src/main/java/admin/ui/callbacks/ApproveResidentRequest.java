/*
 * Holds the five identifiers needed to look up an applicant and, when run, asks the admin engine
 * for that applicant's details.
 */
package admin.ui.callbacks;

import com.selrivo.user.modules.admin.manager.AdminOpsManager;
import app.text.AppHelpers;

public final class ApproveResidentRequest implements Runnable {
    public final String rUserId;
    public final String rFlatId;
    public final String rUType;
    public final String uid;
    public final String flatId;

    public ApproveResidentRequest(String rUserId, String rFlatId, String rUType, String uid, String flatId) {
        this.rUserId = rUserId;
        this.rFlatId = rFlatId;
        this.rUType = rUType;
        this.uid = uid;
        this.flatId = flatId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String rUserId = this.rUserId;
        String rFlatId = this.rFlatId;
        String rUType = this.rUType;
        String uid = this.uid;
        String flatId = this.flatId;
        // Each of the five values goes to AppHelpers.requireNonNullPairs with its own label before
        // the engine is called.
        AppHelpers.requireNonNullPairs(rUserId, "$rUserid", rFlatId, "$rFlatId", rUType, "$rUType", uid, "$uid", flatId, "$flatId");
        // AdminOpsManager.instance is read at run time, not when the request is built.
        AdminOpsManager.instance.engine.getApplicantDetails(rUserId, rFlatId, rUType, uid, flatId);
    }
}
