package com.selrivo.user.modules.dorrivan.events.manager;

import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;

/** Event bus event; its members are what its posters hand over. */
public interface ISecurityListAddSuccessManagerEvent {
    ContactDataResponse contactData();
}
