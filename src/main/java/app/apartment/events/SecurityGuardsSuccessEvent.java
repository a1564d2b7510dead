/*
 * Success event for the security guards request that wraps a raw ArrayList.
 */
package app.apartment.events;

import com.selrivo.user.modules.apartment.events.engine.ISecurityGuardsEngineEvents;

import java.util.ArrayList;

public final class SecurityGuardsSuccessEvent implements ISecurityGuardsEngineEvents.ISecurityGuardsSuccessEngineEvent {
    public final ArrayList securityGuards;

    /**
     * The list reference is stored as given, so later changes made through the caller's reference
     * show through getSecurityGuards.
     */
    public SecurityGuardsSuccessEvent(ArrayList arrayList) {
        this.securityGuards = arrayList;
    }

    @Override // com.selrivo.user.modules.apartment.events.engine.ISecurityGuardsEngineEvents.ISecurityGuardsSuccessEngineEvent
    public final ArrayList getSecurityGuards() {
        return this.securityGuards;
    }
}
