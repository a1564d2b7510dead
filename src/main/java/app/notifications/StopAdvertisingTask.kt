package app.notifications

import com.selrivo.user.common.platform.BLEHandler

/** Stops the advertising that StartAdvertisingTask began; nothing happens when none runs. */
class StopAdvertisingTask(private val handler: BLEHandler) : Runnable {
    override fun run() {
        handler.bleHelper?.stopAdvertising()
    }
}
