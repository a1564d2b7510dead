/*
 * Failure-side event for applicant details that carries only an error message, returned unchanged
 * by getErrorMessage; it shares its interface with the failure event.
 */
package app.admin.applicant;

import com.selrivo.user.modules.admin.events.engine.IApplicantDetailsFailedEngine;

public final class ApplicantDetailsEmptyEvent implements IApplicantDetailsFailedEngine {
    public final String errorMessage;

    public ApplicantDetailsEmptyEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override // com.selrivo.user.modules.admin.events.engine.IApplicantDetailsFailedEngine
    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
