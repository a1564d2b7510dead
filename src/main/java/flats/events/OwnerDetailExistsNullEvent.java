/*
 * Stateless owner-detail-exists result whose isExisting yields null, matching the empty and
 * unknown variants, so only its type tells them apart.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IOwnerDetailExistsEngineEvent;

public final class OwnerDetailExistsNullEvent implements IOwnerDetailExistsEngineEvent {

    public static final OwnerDetailExistsNullEvent instance = new OwnerDetailExistsNullEvent();

    @Override
    public Boolean isExisting() {
        return null;
    }
}
