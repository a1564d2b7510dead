package com.selrivo.user.modules.dorrivan.events.manager;

/** Event bus event; its members are what its posters hand over. */
public interface IResendSmsContactFailureManagerEvent {
    String getMessage();
}
