package com.selrivo.user.common.interfaces.platform;

/**
 * Posted when a push asks the app to upload its stored network logs.
 */
public interface ISyncNetworkInfoEvent {
}
