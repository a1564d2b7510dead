/*
 * Manager-level failure event of the resident detail fetch, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface IGetResidentDetailManagerFailureEvent {
    String getMessage();
}
