/*
 * Manager-level success event of an opt-in change; its text comes from getMassage.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface IOptInManagerSuccessEvent {
    String getMassage();
}
