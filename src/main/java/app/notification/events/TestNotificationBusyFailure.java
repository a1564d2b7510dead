/*
 * A stateless ITestNotificationEngineFailureEvent whose getMessage always returns one fixed
 * busy-servers text, not a server message. Because it has no fields, the one INSTANCE is shared.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ITestNotificationEngineFailureEvent;

/**
 * A test notification reply without a validation id.
 */
public final class TestNotificationBusyFailure implements ITestNotificationEngineFailureEvent {
    public static final TestNotificationBusyFailure INSTANCE = new TestNotificationBusyFailure();

    @Override
    public String getMessage() {
        return "Acme servers are busy, please wait for a moment and try again.";
    }
}
