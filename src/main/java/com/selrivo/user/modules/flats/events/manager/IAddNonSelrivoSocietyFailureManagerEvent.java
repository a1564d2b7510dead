/*
 * Manager-layer failure contract for adding a non-Selrivo society; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IAddNonSelrivoSocietyFailureManagerEvent {
    String getMessage();
}
