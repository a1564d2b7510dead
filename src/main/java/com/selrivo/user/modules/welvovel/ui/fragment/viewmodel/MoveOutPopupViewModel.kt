/*
 * Tracks the move-out popup through LiveData: the view state starts as not loading, and event-bus
 * handlers for the move-in config fetch stop the loading and emit a one-off view effect. A failure
 * posts a red toast carrying the event's message. A success stores the move-out rules taken from
 * the config, then posts an effect that dismisses the popup with those rules and the config
 * revision.
 */
package com.selrivo.user.modules.welvovel.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.response.getMoveOutRulesFromConfig
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupViewState
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class MoveOutPopupViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventBus,businessExecutor) {

    companion object {
        private const val TAG = "MoveOutPopupViewModel"
    }

    val viewState = MutableLiveData(MoveOutPopupViewState(false))
    val viewEffect = MutableLiveData<ViewEffect>()

    @Subscribe
    fun getMoveOutRulesFailure(event: IMoveInConfigFetchFailureManagerEvent){
        Log.d(TAG, "getMoveOutRulesFailure")

        // The state is updated only when a current value exists; postValue lets this run from a
        // background thread.
        viewState.value?.let {
            viewState.postValue(it.copy(loading = false))
        }

        viewEffect.postValue(ParentViewEffect.ShowRedToast(event.message))
    }
    @Subscribe
    fun getMoveOutRulesSuccess(event: IMoveInConfigFetchSuccessManagerEvent){
        Log.d(TAG, "getMoveOutRulesSuccess")

        viewState.value?.let {
            // The rules are extracted from the config here and again for the effect below, so each
            // success call extracts them twice.
            viewState.postValue(it.copy(loading = false,data = event.config.config.getMoveOutRulesFromConfig()))
        }

        viewEffect.postValue(MoveOutPopupViewEffect.DismissPopup(event.config.config.getMoveOutRulesFromConfig(),event.config.config.revision))
    }


}
