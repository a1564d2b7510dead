/*
 * Runs the R2R call request built in BaseFlutterActivity. success hands the five caller fields to
 * a CommunicationSendRunnable on the activity's businessExecutor, and failure does nothing.
 */
package com.selrivo.user.common.ui.flutter

import app.background.tasks.CommunicationSendRunnable
import com.selrivo.user.lib.Action

class FendeLiaAction(
    private val activity: BaseFlutterActivity,
    private val rUserIdCal: String,
    private val toCallerNameCal: String,
    private val toCallerFlatNameCal: String,
    private val toCallerSocietyNameCal: String,
    private val toCallImageCal: String
) : Action {

    override fun success(`object`: Any?) {
        activity.flutterViewModel.businessExecutor.execute(
            CommunicationSendRunnable(
                rUserIdCal,
                toCallerNameCal,
                toCallerFlatNameCal,
                toCallerSocietyNameCal,
                toCallImageCal
            )
        )
    }

    override fun failure() {
    }
}
