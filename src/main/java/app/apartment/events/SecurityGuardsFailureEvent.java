/*
 * Failure event for the security guards request; it holds the message from construction and
 * getMessage returns it unchanged, so a null message stays null.
 */
package app.apartment.events;

import com.selrivo.user.modules.apartment.events.engine.ISecurityGuardsEngineEvents;

public final class SecurityGuardsFailureEvent implements ISecurityGuardsEngineEvents.ISecurityGuardsFailureEngineEvent {
    public final String message;

    public SecurityGuardsFailureEvent(String message) {
        this.message = message;
    }

    @Override // com.selrivo.user.modules.apartment.events.engine.ISecurityGuardsEngineEvents.ISecurityGuardsFailureEngineEvent
    public final String getMessage() {
        return this.message;
    }
}
