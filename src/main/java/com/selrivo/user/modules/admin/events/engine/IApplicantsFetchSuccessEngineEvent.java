package com.selrivo.user.modules.admin.events.engine;

import com.selrivo.user.modules.admin.entity.Applicant;
import java.util.ArrayList;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IApplicantsFetchSuccessEngineEvent {
    ArrayList<Applicant> getApplicants();
}
