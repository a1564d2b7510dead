/*
 * Engine-level failure event of loading emergency contacts, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IGetEmergencyContactsListEngineFailureEvent {
    String getMessage();
}
