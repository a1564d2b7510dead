/*
 * Edit-info failure event holding a message fixed at construction, which getMessage returns
 * unchanged, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IEditInfoFailureEngineEvent;

public final class EditInfoResponseFailureEvent implements IEditInfoFailureEngineEvent {
    public final String message;

    public EditInfoResponseFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
