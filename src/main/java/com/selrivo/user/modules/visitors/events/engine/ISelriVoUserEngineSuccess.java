/*
 * Exposes the SelriVoUserResponse that a successful engine call returns.
 */
package com.selrivo.user.modules.visitors.events.engine;

import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse;

public interface ISelriVoUserEngineSuccess {
    SelriVoUserResponse selriVoUser();
}
