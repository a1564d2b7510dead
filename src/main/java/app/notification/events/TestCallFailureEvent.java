/*
 * An ITestCallEngineFailureEvent holding one message string. The constructor stores it unchecked,
 * and getMessage returns that same value.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ITestCallEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class TestCallFailureEvent implements ITestCallEngineFailureEvent {
    public final String message;

    public TestCallFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
