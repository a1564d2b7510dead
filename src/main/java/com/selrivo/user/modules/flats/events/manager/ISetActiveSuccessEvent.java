/*
 * Manager-layer success contract for setting the active flat, exposing only the flat id.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface ISetActiveSuccessEvent {
    String getFlatId();
}
