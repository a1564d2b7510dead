/*
 * Manager-layer counterparts of the security guard engine events, with the same guard list and
 * message shapes.
 */
package com.selrivo.user.modules.apartment.events.manager

import com.selrivo.user.modules.apartment.entity.SecurityGuard

class ISecurityGuardsManagerEvents {

    public interface ISecurityGuardsSuccessEvent {
        fun getSecurityGuards() : ArrayList<SecurityGuard>
    }

    public interface ISecurityGuardsFailureEvent {
        fun getMessage(): String
    }
}
