/*
 * Stateless owner-detail-exists result whose isExisting returns null rather than true or false;
 * one shared instance serves every use.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IOwnerDetailExistsEngineEvent;

public final class OwnerDetailExistsEmptyEvent implements IOwnerDetailExistsEngineEvent {

    public static final OwnerDetailExistsEmptyEvent instance = new OwnerDetailExistsEmptyEvent();

    @Override
    public Boolean isExisting() {
        return null;
    }
}
