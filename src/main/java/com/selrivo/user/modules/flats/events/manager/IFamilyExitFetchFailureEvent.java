/*
 * Manager-layer failure contract for family exit history; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IFamilyExitFetchFailureEvent {
    String getMessage();
}
