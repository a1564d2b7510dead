package com.selrivo.user.modules.dashboard.events;

/** Event-bus event of the dashboard engine and manager. */
public interface IFeedFailureEngineEvent {
    String getMessage();
}
