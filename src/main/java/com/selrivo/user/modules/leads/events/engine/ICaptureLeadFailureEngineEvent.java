package com.selrivo.user.modules.leads.events.engine;

/** Event bus event; its members are what its posters hand over. */
public interface ICaptureLeadFailureEngineEvent {
    String getMessage();
}
