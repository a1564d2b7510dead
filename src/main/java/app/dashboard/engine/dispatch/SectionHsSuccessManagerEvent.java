/*
 * Adapts a successful engine section load into a manager success event. This is the same interface
 * CommerceSectionTask posts for cached data, so subscribers handle fresh and cached sections
 * alike.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.SectionData;
import com.selrivo.user.modules.dashboard.events.ISectionHSSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISectionHSSuccessManagerEvent;

public final class SectionHsSuccessManagerEvent implements ISectionHSSuccessManagerEvent {
    public final ISectionHSSuccessEngineEvent engineEvent;

    @Override
    public SectionData getSectionData() {
        return engineEvent.getSectionData();
    }

    public SectionHsSuccessManagerEvent(ISectionHSSuccessEngineEvent engineEvent) {
        this.engineEvent = engineEvent;
    }
}
