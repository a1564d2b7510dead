/*
 * Exposes the message text of a failed invite engine call.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface IVisitorInviteFailureEngineEvent {
    String getMessage();
}
