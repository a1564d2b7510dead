package com.selrivo.user.common.platform

import com.selrivo.user.modules.notifications.events.manager.IFetchReminderDetailsManagerEvent

/**
 * Event requesting the reminder details of a flat.
 */
class FetchReminderDetailsEvent(private val flatId: String) : IFetchReminderDetailsManagerEvent {
    /**
     * Non-null flat id whose reminder details are requested.
     */
    override fun getFlatId(): String {
        return flatId
    }
}
