/*
 * An ITestCallEngineSuccessEvent holding the validation id passed to its constructor.
 * getValidationId returns that string as stored, with no check for null or empty.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ITestCallEngineSuccessEvent;

/**
 * A started test call.
 */
public final class TestCallSuccessEvent implements ITestCallEngineSuccessEvent {
    public final String validationId;

    public TestCallSuccessEvent(String validationId) {
        this.validationId = validationId;
    }

    @Override
    public String getValidationId() {
        return validationId;
    }
}
