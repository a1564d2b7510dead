/*
 * An ITestNotificationEngineSuccessEvent holding the validation id given to its constructor.
 * getValidationId returns that string exactly as stored, with no check for null or empty.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ITestNotificationEngineSuccessEvent;

/**
 * A sent test notification.
 */
public final class TestNotificationSuccessEvent implements ITestNotificationEngineSuccessEvent {
    public final String validationId;

    public TestNotificationSuccessEvent(String validationId) {
        this.validationId = validationId;
    }

    @Override
    public String getValidationId() {
        return validationId;
    }
}
