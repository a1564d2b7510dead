/*
 * Holds the state of a delete request for a move-in/out entry and runs the request in the
 * background. The state is a loading flag plus a reason, kept in LiveData. handleAction stores the
 * reason with SetReason, and DeleteRequest sets loading and hands a task to the business executor,
 * so the reason should be set first. The outcome comes back as event-bus events. Each handler
 * clears loading and posts a one-off effect to viewEffect.
 */
package com.selrivo.user.modules.welvovel.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestViewState
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import d.h.b.d.l.c.c.welvovel.tasks.DeleteRequestTask

import org.greenrobot.eventbus.Subscribe

class DeleteRequestViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {

    /**
     * Starts out not loading and with a null reason, so a DeleteRequest sent before any SetReason
     * hands the task a null reason.
     */
    val viewState: MutableLiveData<DeleteRequestViewState> =
        MutableLiveData(DeleteRequestViewState(false, null))
    /**
     * Carries one-off effects (a toast or delete success) kept apart from the persistent
     * viewState.
     */
    val viewEffect = MutableLiveData<ViewEffect>()

    fun handleAction(action: Action) {
        val currentViewState = viewState.value

        // If the state has been set to null, every action is dropped without any effect.
        if (currentViewState != null) {
            when (action) {
                is DeleteRequestAction.DeleteRequest -> {
                    viewState.value = (currentViewState.copy(loading = true))
                    // The task gets the snapshot taken before the in-progress flag was set, so it
                    // carries the reason from SetReason with loading still false.
                    businessExecutor.execute(DeleteRequestTask(action, currentViewState))
                }

                is DeleteRequestAction.SetReason -> {
                    viewState.value = (currentViewState.copy(reason = action.reason))
                }
            }
        }
    }

    @Subscribe
    fun onDeleteMoveInOutFailure(event: IDeleteMoveInOutFailureManagerEvent) {
        Log.Companion.debug(TAG, "onDeleteMoveInOutFailure")
        viewState.value?.let {
            // Uses postValue because bus handlers may run off the main thread, where setting value
            // directly is not allowed.
            viewState.postValue(it.copy(loading = false))
        }
        // Shows the failure event's message in a red toast.
        viewEffect.postValue(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onDeleteMoveInOutSuccess(event: IDeleteMoveInOutSuccessManagerEvent?) {
        Log.Companion.debug(TAG, "onDeleteMoveInOutSuccess")
        viewState.value?.let {
            viewState.postValue(it.copy(loading = false))
        }
        // The success event itself is not read, so a null event still clears loading and signals
        // success.
        viewEffect.postValue(DeleteRequestViewEffect.DeleteSuccess)
    }

    companion object {
        const val TAG = "DeleteRequestViewModel"
    }
}
