/*
 * Failure contract for adding a member; implementers supply a single message string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IAddMemberFailureEngineEvent {
    String getMessage();
}
