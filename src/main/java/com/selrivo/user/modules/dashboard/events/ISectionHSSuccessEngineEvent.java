package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.SectionData;

/** Event-bus event of the dashboard engine and manager. */
public interface ISectionHSSuccessEngineEvent {
    SectionData getSectionData();
    String getFlatId();
}
