package com.selrivo.user.common.events;

/** Fetching the company list failed (in the manager), with the reason. */
public interface IGetCompanyListFailureManagerEvent {
    String getMessage();
}
