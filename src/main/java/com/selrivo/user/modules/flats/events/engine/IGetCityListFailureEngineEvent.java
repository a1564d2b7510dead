/*
 * Failure contract for the city list, exposing just one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IGetCityListFailureEngineEvent {
    String getMessage();
}
