package com.selrivo.user.modules.admin.events.engine;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IApplicantsFetchFailureEngineEvent {
    String getMessage();
}
