/*
 * Exposes the message text of a failed SelriVoUser engine call.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface ISelriVoUserEngineFailed {
    String getMessage();
}
