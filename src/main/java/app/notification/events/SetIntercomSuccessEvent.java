/*
 * Wraps one SetIntercomPojo as an ISetIntercomEngineSuccessEvent. The constructor keeps the given
 * reference in a public final field, with no copy and no null check.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ISetIntercomEngineSuccessEvent;
import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;

/**
 * The saved e-intercom numbers.
 */
public final class SetIntercomSuccessEvent implements ISetIntercomEngineSuccessEvent {
    /**
     * getIntercom returns this same object.
     */
    public final SetIntercomPojo intercom;

    public SetIntercomSuccessEvent(SetIntercomPojo intercom) {
        this.intercom = intercom;
    }

    @Override
    public SetIntercomPojo getIntercom() {
        return intercom;
    }
}
