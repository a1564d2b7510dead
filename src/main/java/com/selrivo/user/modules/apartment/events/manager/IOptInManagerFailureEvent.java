/*
 * Manager-level failure event of an opt-in change, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface IOptInManagerFailureEvent {
    String getMessage();
}
