/*
 * Wraps an engine bank-list success event so that it satisfies the manager success interface and
 * exposes the same bank list.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.response.Bank
import com.selrivo.user.modules.welvovel.events.engine.IBankListSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.manager.IBankListSuccessManagerEvent

class BankListSuccessEvent(
    private val event: IBankListSuccessEngineEvent
) : IBankListSuccessManagerEvent {
    /**
     * There is no backing field, so each read returns whatever list the engine event returns.
     */
    override val data: List<Bank>
        get() = event.data
}
