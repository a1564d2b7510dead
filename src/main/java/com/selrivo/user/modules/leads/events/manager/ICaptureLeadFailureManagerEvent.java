package com.selrivo.user.modules.leads.events.manager;

/** Event bus event; its members are what its posters hand over. */
public interface ICaptureLeadFailureManagerEvent {
    String getMessage();
}
