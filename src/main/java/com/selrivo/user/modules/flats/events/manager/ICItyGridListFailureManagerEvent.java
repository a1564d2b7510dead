/*
 * Manager-layer failure contract for the city grid list; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface ICItyGridListFailureManagerEvent {
    String getMessage();
}
