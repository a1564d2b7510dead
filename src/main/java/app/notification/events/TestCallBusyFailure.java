/*
 * A stateless ITestCallEngineFailureEvent whose getMessage always returns one fixed busy-servers
 * text. Because it has no fields, the single INSTANCE serves every such reply.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ITestCallEngineFailureEvent;

/**
 * A test call reply without a validation id.
 */
public final class TestCallBusyFailure implements ITestCallEngineFailureEvent {
    public static final TestCallBusyFailure INSTANCE = new TestCallBusyFailure();

    @Override
    public String getMessage() {
        return "Acme servers are busy, please wait for a moment and try again.";
    }
}
