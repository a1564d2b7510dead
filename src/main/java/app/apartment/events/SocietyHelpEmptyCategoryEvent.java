/*
 * Stateless shared success event that stands for an empty category list.
 */
package app.apartment.events;

import com.selrivo.user.modules.apartment.entity.SocietyHelpListData;
import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents;

import java.util.ArrayList;

public final class SocietyHelpEmptyCategoryEvent implements SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListSuccessEngineEvent {
    public static final SocietyHelpEmptyCategoryEvent INSTANCE = new SocietyHelpEmptyCategoryEvent();

    @Override // com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListSuccessEngineEvent
    public final SocietyHelpListData getSocietyHelpListCategory() {
        return new SocietyHelpListData(new ArrayList<>());
    }
}
