/*
 * Exposes the message text of a failed invite manager call.
 */
package com.selrivo.user.modules.visitors.events.manager;

public interface IVisitorInviteFailureEvent {
    String getMessage();
}
