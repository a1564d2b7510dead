/*
 * Engine-level failure event of a call-resident request, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface ICallResidentEngineFailureEvent {
    String getMessage();
}
