/*
 * Carries section data read from the local database to subscribers as a section success manager
 * event. The getter returns the same instance passed to the constructor.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.entity.SectionData;
import com.selrivo.user.modules.dashboard.events.ISectionHSSuccessManagerEvent;

public final class SectionDataSuccessEvent implements ISectionHSSuccessManagerEvent {
    public final SectionData sectionData;

    @Override
    public SectionData getSectionData() {
        return sectionData;
    }

    public SectionDataSuccessEvent(SectionData sectionData) {
        this.sectionData = sectionData;
    }
}
