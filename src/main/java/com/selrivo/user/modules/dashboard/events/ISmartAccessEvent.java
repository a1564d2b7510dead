package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;

/** Event-bus event of the dashboard engine and manager. */
public interface ISmartAccessEvent {
    SmartAccessStatus getSmartAccessStatus();
}
