package com.selrivo.user.modules.notifications.events.manager;

/**
 * Result of the connection speed check.
 */
public interface INetworkSlowManagerEvent {
    boolean isNetworkSlow();
}
