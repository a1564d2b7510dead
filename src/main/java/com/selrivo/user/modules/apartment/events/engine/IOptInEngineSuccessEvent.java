/*
 * Engine-level success event of an opt-in change; its text comes from getMassage.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IOptInEngineSuccessEvent {
    String getMassage();
}
