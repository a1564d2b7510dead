/*
 * Failure contract for the flat list, exposing just one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IGetFlatListFailureEngineEvent {
    String getMessage();
}
