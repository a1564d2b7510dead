/*
 * Exposes the error message text of a failed seek-invite engine call.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface IVistorSeekInviteEngineFailed {
    String getErrorMessage();
}
