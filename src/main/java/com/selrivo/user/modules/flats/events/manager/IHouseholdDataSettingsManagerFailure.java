/*
 * Manager-layer failure contract for household settings data, exposing getEs and a message.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IHouseholdDataSettingsManagerFailure {
    String getEs();
    String getMessage();
}
