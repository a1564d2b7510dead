/*
 * Wraps a failure message as an ITestNotificationEngineFailureEvent. The string is stored once in
 * the constructor and returned unchanged by getMessage, empty or null included.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ITestNotificationEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class TestNotificationFailureMessage implements ITestNotificationEngineFailureEvent {
    public final String message;

    public TestNotificationFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
