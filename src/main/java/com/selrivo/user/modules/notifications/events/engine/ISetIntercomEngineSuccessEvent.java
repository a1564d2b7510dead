package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;

/**
 * The e-intercom numbers were saved.
 */
public interface ISetIntercomEngineSuccessEvent {
    SetIntercomPojo getIntercom();
}
