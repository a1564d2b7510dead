/*
 * Manager-layer failure contract for the flat list; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IGetFlatListFailureManagerEvent {
    String getMessage();
}
