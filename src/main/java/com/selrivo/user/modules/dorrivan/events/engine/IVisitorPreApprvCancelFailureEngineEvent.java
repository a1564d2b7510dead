package com.selrivo.user.modules.dorrivan.events.engine;

/** Event bus event; its members are what its posters hand over. */
public interface IVisitorPreApprvCancelFailureEngineEvent {
    String getMessage();
}
