/*
 * Failure contract for a smart access update, exposing one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IUpdateSmartAccessFailureEngineEvent {
    String getMessage();
}
