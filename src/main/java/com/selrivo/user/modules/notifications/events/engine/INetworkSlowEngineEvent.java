package com.selrivo.user.modules.notifications.events.engine;

/**
 * Result of the connection speed check.
 */
public interface INetworkSlowEngineEvent {
    boolean isNetworkSlow();
}
