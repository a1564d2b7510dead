/*
 * Success event for the society info category list that carries one SocietyHelpListData and
 * returns that same object from getSocietyHelpListCategory.
 */
package app.apartment.events;

import com.selrivo.user.modules.apartment.entity.SocietyHelpListData;
import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents;

public final class SocietyHelpCategorySuccessEvent implements SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListSuccessEngineEvent {
    /**
     * Set once in the constructor; a null argument is kept and handed back, so listeners receive
     * null in that case.
     */
    public final SocietyHelpListData societyHelpCategory;

    public SocietyHelpCategorySuccessEvent(SocietyHelpListData societyHelpListData) {
        this.societyHelpCategory = societyHelpListData;
    }

    @Override // com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListSuccessEngineEvent
    public final SocietyHelpListData getSocietyHelpListCategory() {
        return this.societyHelpCategory;
    }
}
