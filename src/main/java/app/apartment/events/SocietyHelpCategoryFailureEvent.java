/*
 * Failure event for the society info category list; getSocietyHelpListFailure returns the text
 * passed at construction.
 */
package app.apartment.events;

import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents;

public final class SocietyHelpCategoryFailureEvent implements SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListFailureEngineEvent {
    /**
     * Holds the failure text; null is accepted and returned as is.
     */
    public final String categoryFailure;

    public SocietyHelpCategoryFailureEvent(String categoryFailure) {
        this.categoryFailure = categoryFailure;
    }

    @Override // com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListFailureEngineEvent
    public final String getSocietyHelpListFailure() {
        return this.categoryFailure;
    }
}
