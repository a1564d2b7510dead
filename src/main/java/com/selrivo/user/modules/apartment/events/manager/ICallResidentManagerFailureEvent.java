/*
 * Manager-level failure event of a call-resident request, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface ICallResidentManagerFailureEvent {
    String getMessage();
}
