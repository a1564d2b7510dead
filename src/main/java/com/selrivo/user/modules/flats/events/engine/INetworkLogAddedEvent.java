/*
 * Exposes one request's URL, its start time and two separate time-taken values as longs.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface INetworkLogAddedEvent {
    long getBodyTimeTaken();
    long getRawTimeTaken();
    long getRequestStartTime();
    String getUrl();
}
