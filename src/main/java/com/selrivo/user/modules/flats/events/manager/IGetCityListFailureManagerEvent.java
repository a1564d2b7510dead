/*
 * Manager-layer failure contract for the city list; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IGetCityListFailureManagerEvent {
    String getMessage();
}
