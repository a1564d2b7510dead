/*
 * Failure contract for the city grid list, exposing just one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface ICItyGridListFailureEngineEvent {
    String getMessage();
}
