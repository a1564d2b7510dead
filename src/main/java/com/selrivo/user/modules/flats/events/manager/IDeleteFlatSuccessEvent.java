/*
 * Manager-layer success contract for deleting a flat, exposing only the flat id.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IDeleteFlatSuccessEvent {
    String getFlatId();
}
