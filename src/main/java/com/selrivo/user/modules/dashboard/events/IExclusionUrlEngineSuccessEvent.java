package com.selrivo.user.modules.dashboard.events;

import java.util.ArrayList;

/** Event-bus event of the dashboard engine and manager. */
public interface IExclusionUrlEngineSuccessEvent {
    ArrayList<String> getExclusionUrls();
}
