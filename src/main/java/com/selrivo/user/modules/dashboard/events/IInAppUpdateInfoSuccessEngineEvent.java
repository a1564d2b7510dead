package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.InAppUpdateInfo;

/** Event-bus event of the dashboard engine and manager. */
public interface IInAppUpdateInfoSuccessEngineEvent {
    InAppUpdateInfo getInAppUpdateInfo();
}
