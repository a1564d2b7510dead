/*
 * Manager-layer failure contract for adding a member; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IAddMemberFailureEvent {
    String getMessage();
}
