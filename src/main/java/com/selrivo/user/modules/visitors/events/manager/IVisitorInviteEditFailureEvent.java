/*
 * Exposes the message text of a failed invite-edit manager call.
 */
package com.selrivo.user.modules.visitors.events.manager;

public interface IVisitorInviteEditFailureEvent {
    String getMessage();
}
