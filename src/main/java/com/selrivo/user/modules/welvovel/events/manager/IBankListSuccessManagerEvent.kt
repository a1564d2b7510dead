package com.selrivo.user.modules.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.response.Bank

/**
 * Event bus event of the move-in/move-out manager: the banks a payment can be made from.
 */
interface IBankListSuccessManagerEvent {
    val data: List<Bank>
}
