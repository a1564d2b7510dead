package com.selrivo.user.modules.dorrivan.events.engine;

import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;

/** Event bus event; its members are what its posters hand over. */
public interface IGetSecurityContactListSuccessEngineEvent {
    ContactDataResponse getContactData();
}
