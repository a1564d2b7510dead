/*
 * Engine-level failure event of an opt-in change, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IOptInEngineFailureEvent {
    String getMessage();
}
