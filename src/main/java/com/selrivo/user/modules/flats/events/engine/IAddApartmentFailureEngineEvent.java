/*
 * Failure contract for adding an apartment; implementers supply a single message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IAddApartmentFailureEngineEvent {
    String getMessage();
}
