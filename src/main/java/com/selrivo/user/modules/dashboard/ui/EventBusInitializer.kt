/*
 * Returns the shared EventbusImpl.INSTANCE when invoked as a zero-argument function.
 */
package com.selrivo.user.modules.dashboard.ui

import com.selrivo.user.utilities.eventbus.EventbusImpl

object EventBusInitializer : Function0<EventbusImpl> {
    override fun invoke(): EventbusImpl = EventbusImpl.INSTANCE
}
