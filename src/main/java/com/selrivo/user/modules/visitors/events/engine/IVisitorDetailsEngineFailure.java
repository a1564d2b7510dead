/*
 * Exposes the message text of a failed visitor-details engine call.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface IVisitorDetailsEngineFailure {
    String getMessage();
}
