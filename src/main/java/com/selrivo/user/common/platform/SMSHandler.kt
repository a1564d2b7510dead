package com.selrivo.user.common.platform

import com.selrivo.user.common.interfaces.platform.IPlatform
import com.selrivo.user.utilities.SMSReceiver
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import org.greenrobot.eventbus.Subscribe

/**
 * SMS Handler subscribes to retrieved sms events.
 */
class SMSHandler : IPlatform {

    private val eventBus: IEventbus = EventbusImpl.getInstance()

    override fun onStart() {
        Log.getInstance().log(TAG, "onStart")
        // Registering on the bus delivers posted IPassRetrievedSms events to onReceivedSMS.
        eventBus.register(this)
    }

    /**
     * With no thread mode given, this runs on the posting thread.
     */
    @Subscribe
    fun onReceivedSMS(event: SMSReceiver.IPassRetrievedSms) {
    }

    /** Hands the one-time code read from an SMS to the screens that wait for it, on the bus. */
    fun sendReceievdSms(otp: String) {
        eventBus.post(SendReceivedSmsPass(otp))
    }

    companion object {
        private const val TAG = "SMSHandler"

        val instance = SMSHandler()
    }
}
