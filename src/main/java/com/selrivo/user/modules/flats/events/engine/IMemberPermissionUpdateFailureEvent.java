/*
 * Failure contract for a member permission update, exposing one message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IMemberPermissionUpdateFailureEvent {
    String getMessage();
}
