/*
 * Shared simple sign-up failure event whose getMessage always returns the fixed servers-busy text,
 * without any details of the failure.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineFailureEvent;

public final class SimpleSignUpBusyFailureEvent implements ISimpleSignUpEngineFailureEvent {
    public static final SimpleSignUpBusyFailureEvent instance = new SimpleSignUpBusyFailureEvent();

    @Override
    public final String getMessage() {
        return "Northwind servers are busy, please wait for a moment and try again.";
    }
}
