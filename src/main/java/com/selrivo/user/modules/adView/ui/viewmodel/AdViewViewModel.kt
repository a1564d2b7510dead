/*
 * Exposes ad outcomes to the UI as LiveData and passes tracking and metrics work to the business
 * executor so it runs off the caller. Failure and success arrive as manager events through
 * greenrobot EventBus, and the @Subscribe handlers get them only while this object is registered
 * on the bus. Each handler writes to LiveData for observers.
 */
package com.selrivo.user.modules.adView.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import app.adview.tasks.MetricsDataRunnable

import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.adView.events.manager.IAdSuccessManagerEvent
import com.selrivo.user.modules.adView.events.manager.IAdViewFailureManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import dagger.hilt.android.lifecycle.HiltViewModel

import app.adview.tasks.TrackCreativeRunnable
import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

@HiltViewModel
class AdViewViewModel @Inject constructor(eventbus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventbus, businessExecutor) {
    val successUrl: MutableLiveData<String> = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    fun publishEventsEligibleForCreativeId(creativeId: String, source: String) {
        businessExecutor.execute(TrackCreativeRunnable(creativeId, source))
    }

    fun publishAdData(data: String) {
        businessExecutor.execute(MetricsDataRunnable(data))
    }

    @Subscribe
    fun onAdViewFailureManagerEvent(event: IAdViewFailureManagerEvent) {
        Log.instance.debug("AdViewViewModel", "onAdViewFailureManagerEvent")
        // postValue is used because the default thread mode runs the handler on whichever thread
        // posted the event. Posts that come close together can merge into the last value.
        errorMessage.postValue(event.message)
    }

    @Subscribe
    fun onAdViewSuccessManagerEvent(event: IAdSuccessManagerEvent) {
        Log.instance.debug("AdViewViewModel", "onAdViewSuccessManagerEvent...1")
        // A null url is dropped, so successUrl keeps its old value and observers are not notified.
        event.url?.let {
            Log.instance.debug("AdViewViewModel", "onAdViewSuccessManagerEvent...2")
            successUrl.postValue(it)
        }
    }
}
