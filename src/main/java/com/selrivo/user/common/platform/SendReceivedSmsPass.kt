package com.selrivo.user.common.platform

import com.selrivo.user.utilities.SMSReceiver

/**
 * Retrieved sms event carrying the given text.
 */
class SendReceivedSmsPass(smsBody: String) : SMSReceiver.IPassRetrievedSms {
    /**
     * Returns the SMS text given to the constructor, unchanged.
     */
    override fun getPass(): String {
        return smsBody
    }

    private val smsBody: String

    init {
        this.smsBody = smsBody
    }
}
