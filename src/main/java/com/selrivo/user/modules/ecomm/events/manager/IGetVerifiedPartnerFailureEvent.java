package com.selrivo.user.modules.ecomm.events.manager;

/** Event bus event; its members are what its posters hand over. */
public interface IGetVerifiedPartnerFailureEvent {
    String getMessage();
}
