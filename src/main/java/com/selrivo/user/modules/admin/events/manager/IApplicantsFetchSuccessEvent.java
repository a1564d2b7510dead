package com.selrivo.user.modules.admin.events.manager;

import com.selrivo.user.modules.admin.entity.Applicant;
import java.util.ArrayList;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IApplicantsFetchSuccessEvent {
    ArrayList<Applicant> getApplicants();
}
