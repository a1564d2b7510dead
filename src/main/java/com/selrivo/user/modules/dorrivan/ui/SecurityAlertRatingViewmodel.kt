/*
 * Turns rating result events from the event bus into LiveData updates that the rating dialog
 * observes. Failures pass along the event's message, and successes post a fixed string.
 */
package com.selrivo.user.modules.dorrivan.ui

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.dorrivan.events.engine.SecurtityAlertRatingEvents
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SecurityAlertRatingViewmodel(private val eventbus: IEventbus,
                                   private var businessExec: IBusinessExecutor)
    : BaseViewModel(eventbus,businessExec) {

    val ratingSuccess: MutableLiveData<String> = MutableLiveData()
    val ratingFailure: MutableLiveData<String> = MutableLiveData()

    @Subscribe
    fun onSubmitRatingFailure(event: SecurtityAlertRatingEvents.IRateSecurityAlertFailureManagerEvent) {
        Log.instance.log("SecurityAlertRatingViewmodel", "onSubmitRatingFailure")
        // postValue works from any thread, and LiveData then delivers the value to observers on
        // the main thread.
        ratingFailure.postValue(event.message)

    }

    @Subscribe()
    fun onSubmitRatingSuccess(event: SecurtityAlertRatingEvents.IRateSecurityAlertSuccessManagerEvent?) {
        Log.instance.log("SecurityAlertRatingViewmodel", "onSubmitRatingSuccess")
        ratingSuccess.postValue("success")

    }
}
