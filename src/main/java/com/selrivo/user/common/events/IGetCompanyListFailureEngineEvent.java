package com.selrivo.user.common.events;

/** Fetching the company list failed (in the engine), with the reason. */
public interface IGetCompanyListFailureEngineEvent {
    String getMessage();
}
