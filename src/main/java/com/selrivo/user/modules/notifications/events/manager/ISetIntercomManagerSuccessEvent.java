package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;

/**
 * The e-intercom numbers were saved.
 */
public interface ISetIntercomManagerSuccessEvent {
    SetIntercomPojo getIntercom();
}
