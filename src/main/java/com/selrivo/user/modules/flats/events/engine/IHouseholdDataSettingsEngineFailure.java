/*
 * Failure contract for household settings data, exposing two strings: getEs and a message.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IHouseholdDataSettingsEngineFailure {
    String getEs();
    String getMessage();
}
