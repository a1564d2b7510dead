package app.notifications

import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid

import com.selrivo.user.common.platform.BLEHandler

/**
 * Advertises the gate's service uuid over BLE so the gate reader sees the resident. The outcome
 * reaches the handler through the helper's callback (started) or onError.
 */
class StartAdvertisingTask(private val handler: BLEHandler, private val uuid: String) : Runnable {
    override fun run() {
        val helper = handler.bleHelper
        if (helper == null || !helper.isBleAdvertiseSupported) {
            handler.onError("Smart Access is not supported on this device")
            return
        }
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build()
        try {
            val data = AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addServiceUuid(ParcelUuid.fromString(uuid))
                .build()
            helper.advertiser.startAdvertising(settings, data, helper.advertiseCallback)
        } catch (e: IllegalArgumentException) {
            handler.onError(e.message)
        }
    }
}
