package com.selrivo.user.modules.ecomm.events.engine;

/** Event bus event; its members are what its posters hand over. */
public interface IGetVerifiedPartnerFailureEngineEvent {
    String getMessage();
}
