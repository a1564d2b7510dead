package com.selrivo.user.modules.admin.events.manager;

/**
 * Event posted on the bus; its implementations are made where it is posted.
 */
public interface IApplicantAddedEvent {
    String getMessage();
    boolean isSuccess();
}
