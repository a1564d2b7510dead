/*
 * Exposes the message text of a failed invite-edit engine call.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface IVisitorInviteEditFailureEngineEvent {
    String getMessage();
}
