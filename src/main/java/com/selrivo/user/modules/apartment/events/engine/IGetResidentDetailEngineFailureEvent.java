/*
 * Engine-level failure event of the resident detail fetch, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IGetResidentDetailEngineFailureEvent {
    String getMessage();
}
