/*
 * Bridges platform BLE requests to a lazily created BleHelper, the app's business executor and its
 * event bus. isBluetoothOn and connectDevice each create the helper on first use. Starting and
 * stopping advertising run as tasks on the executor. The helper reports back through the
 * BleHelperListener callbacks, which this class turns into asynchronous event-bus posts. One
 * shared instance is held in the companion object.
 */
package com.selrivo.user.common.platform

import com.selrivo.user.common.interfaces.platform.IBleHandler
import com.selrivo.user.common.interfaces.platform.IPlatform
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor

import app.notifications.StartAdvertisingTask
import app.notifications.StopAdvertisingTask

import com.selrivo.user.common.interfaces.platform.IBleTransErrorEvent

class BLEHandler :
    IPlatform,
    IBleHandler,
    BleHelper.BleHelperListener {

    val eventbus: IEventbus
    val businessExecutor: IBusinessExecutor
    var bleHelper: BleHelper? = null

    init {
        eventbus = EventbusImpl.getInstance()
        businessExecutor = BusinessExecutor.getInstance()
    }

    /**
     * A missing adapter counts as off: if bluetoothAdapter is null, isEnabled is null and the
     * result is false rather than null.
     */
    override fun isBluetoothOn(): Boolean? {
        if (bleHelper == null) {
            bleHelper = BleHelper(this)
        }
        var isBLEOn: Boolean? = null

        bleHelper?.let {
            Log.getInstance().e("BleHelper", "isBluetoothOn")
            val isEnabled = it.bluetoothAdapter?.isEnabled
            if (isEnabled != null) {
                Log.getInstance().e("BleHelper", "isBluetoothOn ${isEnabled}")
            }
            isBLEOn = isEnabled ?: false
        }
        return isBLEOn
    }

    override fun connectDevice(data: String) {
        if (bleHelper == null) {
            bleHelper = BleHelper(this)
        }
        // The data string goes straight to StartAdvertisingTask. The outcome comes back later
        // through onAdvertiseStarted or onError, not as a return value.
        businessExecutor.execute(StartAdvertisingTask(this, data))
    }

    companion object {
        private const val Tag = "BLEHandler"
        val instance = BLEHandler()
    }

    override fun onStart() {
    }

    override fun onError(errorMessage: String?) {
        Log.getInstance().e(Tag, "onError: $errorMessage")
        // Wraps the message in an anonymous IBleTransErrorEvent so subscribers to that interface
        // receive it. A null message is passed through unchanged.
        val transErrorEvent = object : IBleTransErrorEvent {
            override val message: String?
                get() = errorMessage
        }
        eventbus.postAsync(transErrorEvent)
    }

    override fun onAdvertiseStarted() {
        Log.getInstance().e(Tag, "startedAdvertising")
        eventbus.postAsync(StartedAdvertisingEvent())
    }

    override fun stopScan() {
        Log.getInstance().e(Tag, "stopBleTrans")
        businessExecutor.execute(StopAdvertisingTask(this))
    }
}
