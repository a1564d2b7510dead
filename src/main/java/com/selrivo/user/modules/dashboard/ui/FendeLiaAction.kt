/*
 * An Action callback. On success it ignores the response and runs a CommunicationSendTask, built
 * from the stored guest name, phone, flat, building and call type, on the home view model's
 * businessExecutor. On failure it does nothing.
 */
package com.selrivo.user.modules.dashboard.ui

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.lib.Action
import app.async.tasks.CommunicationSendTask

class FendeLiaAction(
    private val activity : HomeActivity,
    private val guestName: String,
    private val guestPhone: String,
    private val flatId: String,
    private val buildingId: String,
    private val callType: String
) : Action {

    override fun failure() = Unit

    override fun success(response: Any?) {
        // The view model comes from the activity at the time of the callback, not when the action
        // is constructed.
        val viewModel: CreateAttachViewModel = activity.getHomeViewModel()
        viewModel.businessExecutor
            .execute(
                CommunicationSendTask(
                    guestName,
                    guestPhone,
                    flatId,
                    buildingId,
                    callType
                )
            )
    }

}
