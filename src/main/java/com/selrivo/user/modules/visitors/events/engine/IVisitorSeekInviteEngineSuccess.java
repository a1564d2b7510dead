/*
 * Exposes the message text of a successful seek-invite engine call.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface IVisitorSeekInviteEngineSuccess {
    String getMessage();
}
