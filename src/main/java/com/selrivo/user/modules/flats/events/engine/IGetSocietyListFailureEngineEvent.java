/*
 * Failure contract for the society list, exposing just one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IGetSocietyListFailureEngineEvent {
    String getMessage();
}
