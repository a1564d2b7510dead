/*
 * Stateless owner-detail-exists result returning null from isExisting; one shared instance serves
 * all uses, and only its type separates it from the other null variants.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IOwnerDetailExistsEngineEvent;

public final class OwnerDetailExistsUnknownEvent implements IOwnerDetailExistsEngineEvent {

    public static final OwnerDetailExistsUnknownEvent instance = new OwnerDetailExistsUnknownEvent();

    @Override
    public Boolean isExisting() {
        return null;
    }
}
