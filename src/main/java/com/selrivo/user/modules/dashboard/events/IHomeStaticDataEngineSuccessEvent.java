package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.HomeStaticData;

/** Event-bus event of the dashboard engine and manager. */
public interface IHomeStaticDataEngineSuccessEvent {
    HomeStaticData getStaticData();
    String getUserId();
}
