/*
 * Exposes the message text of a failed visitor-details manager call.
 */
package com.selrivo.user.modules.visitors.events.manager;

public interface IVisitorDetailsManagerFailure {
    String getMessage();
}
