/*
 * Failure contract for deleting a flat, exposing just one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IDeleteFlatFailureEngineEvent {
    String getMessage();
}
