package com.selrivo.user.modules.admin.events.engine;

import com.selrivo.user.modules.admin.entity.ApplicantDetails;

/**
 * Event posted on the bus when an applicant's details arrived.
 */
public interface IApplicantDetailsSuccessEngine {
    ApplicantDetails getApplicationDetails();
}
