/*
 * Immutable event implementing the applicant-details failure interface; it stores the error
 * message given at construction and returns it as is, including null.
 */
package app.admin.applicant;

import com.selrivo.user.modules.admin.events.engine.IApplicantDetailsFailedEngine;

public final class ApplicantDetailsFailureEvent implements IApplicantDetailsFailedEngine {
    public final String errorMessage;

    public ApplicantDetailsFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override // com.selrivo.user.modules.admin.events.engine.IApplicantDetailsFailedEngine
    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
