/*
 * Manager-layer failure contract for deleting a flat; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IDeleteFlatFailureEvent {
    String getMessage();
}
