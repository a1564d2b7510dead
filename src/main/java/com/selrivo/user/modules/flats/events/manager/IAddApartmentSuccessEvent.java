/*
 * Manager-layer success contract for adding an apartment, exposing only the hasOtpKey flag.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IAddApartmentSuccessEvent {
    boolean hasOtpKey();
}
