/*
 * Success event for an applicant-details lookup; it wraps one ApplicantDetails object, and
 * getApplicationDetails hands back that same reference.
 */
package app.admin.applicant;

import com.selrivo.user.modules.admin.entity.ApplicantDetails;
import com.selrivo.user.modules.admin.events.engine.IApplicantDetailsSuccessEngine;

public final class ApplicantDetailsSuccessEvent implements IApplicantDetailsSuccessEngine {
    /**
     * Named applicationDetails while the constructor parameter is applicantDetails; both refer to
     * the same object.
     */
    public final ApplicantDetails applicationDetails;

    public ApplicantDetailsSuccessEvent(ApplicantDetails applicantDetails) {
        this.applicationDetails = applicantDetails;
    }

    @Override // com.selrivo.user.modules.admin.events.engine.IApplicantDetailsSuccessEngine
    public final ApplicantDetails getApplicationDetails() {
        return this.applicationDetails;
    }
}
