/*
 * Receives SMS Retriever broadcasts and forwards a one-time code. On a successful retrieval it
 * pulls the first six-digit run from the message text and passes it to SMSHandler's shared
 * instance.
 */
package com.selrivo.user.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.selrivo.user.common.platform.SMSHandler
import java.util.regex.Matcher
import java.util.regex.Pattern

class SMSReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {


        // Other actions are ignored, and so is any status other than SUCCESS, such as a timeout.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val code = status?.statusCode
            when (code) {
                CommonStatusCodes.SUCCESS -> {
                    // A null message sends nothing.
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    message?.let {
                        // The first six-digit number in the message is taken as the OTP
                        val pattern: Pattern = Pattern.compile("(\\d{6})")
                        val matcher: Matcher = pattern.matcher(it)
                        var otp = ""
                        // Seven digits "1234567" yield "123456"; with no six-digit run an empty
                        // string is still sent.
                        if (matcher.find()) {
                            otp = matcher.group(0)
                        }
                        SMSHandler.instance.sendReceievdSms(otp)
                    }

                }
            }
        }
    }

    interface IPassRetrievedSms {
        fun getPass(): String
    }
}
