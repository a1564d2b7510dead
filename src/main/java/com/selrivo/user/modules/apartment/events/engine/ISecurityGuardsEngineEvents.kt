/*
 * Engine-layer result contracts for loading security guards: success exposes a guard list and
 * failure a non-null message.
 */
package com.selrivo.user.modules.apartment.events.engine

import com.selrivo.user.modules.apartment.entity.SecurityGuard

class ISecurityGuardsEngineEvents {
    public interface ISecurityGuardsSuccessEngineEvent {
        fun getSecurityGuards() : ArrayList<SecurityGuard>
    }

    public interface ISecurityGuardsFailureEngineEvent {
        fun getMessage(): String
    }
}
