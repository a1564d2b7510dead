/*
 * Success contract for adding an apartment, exposing only the boolean flag hasOtpKey.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IAddApartmentSuccessEngineEvent {
    boolean hasOtpKey();
}
