/*
 * Supplies the shared EventbusImpl instance as a function, so BaseFlutterActivity can pass it to
 * lazy.
 */
package com.selrivo.user.common.ui.flutter

import com.selrivo.user.utilities.eventbus.EventbusImpl

internal class EventBusProvider : () -> EventbusImpl {
    companion object {
        val instance = EventBusProvider()
    }

    override fun invoke(): EventbusImpl {
        return EventbusImpl.getInstance()
    }
}
