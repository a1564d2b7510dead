package com.selrivo.user.modules.admin.events.engine;

/**
 * Event posted on the bus when an applicant's details could not be fetched or were empty.
 */
public interface IApplicantDetailsFailedEngine {
    String getErrorMessage();
}
