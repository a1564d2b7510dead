/*
 * Drives the move-out application form. handleAction turns UI actions into view-state updates and
 * tasks on businessExecutor, and the event-bus handlers fold the results back into the same view
 * state and emit one-shot effects. The form data, the user's move-in response and the config
 * arrive together in onFetchMoveOutDataSuccess, and FinalSubmit does nothing until that response
 * is present. Checklist and rules changes update the state before their tasks are posted, while
 * date changes and the final submit set loading and wait for an event to clear it.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewState
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveOutAppDataFetchSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import welvovel.tasks.GetMoveOutDataTask
import welvovel.tasks.ChangeMoveOutDateTask
import welvovel.tasks.ChangeAgreeToRulesTask
import welvovel.tasks.SubmitFinalMoveOutTask
import welvovel.tasks.ClearMoveInOutEntityTask
import welvovel.tasks.ChecklistUpdateTask

import org.greenrobot.eventbus.Subscribe
import org.json.JSONException

class MoveOutApplicationViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(
    eventBus,
    businessExecutor
) {
    /**
     * Starts non-null and is only ever replaced by copies, so the null checks on its value act as
     * type guards. Only onFetchMoveOutDataSuccess fills data, userMoveInResponse and config.
     */
    val viewState = MutableLiveData(MoveOutViewState(false, false, null, null, null))
    /**
     * Holds the latest one-shot effect, and an observer that starts later receives it again.
     */
    val viewEffects = MutableLiveData<ViewEffect>()
    fun handleAction(action: Action) {
        val state = viewState.value ?: return
        when (action) {
            is MoveOutAction.ChangeDate -> {
                if (action.source == "move_out") {
                    // Sends the change when no form data is loaded or the picked date, cut to
                    // whole seconds, differs from the stored one. For example, 90_500 ms becomes
                    // 90, so a stored 90 sends nothing and a stored 91 sends the change.
                    if (state.data == null || (action.date / 1000) != state.data.date) {
                        // Because postValue is applied later, the task gets the snapshot from
                        // before loading was set. The date-update handlers below reset loading.
                        viewState.postValue(state.copy(loading = true))
                        businessExecutor.execute(ChangeMoveOutDateTask(state, action))
                    }
                }
            }

            is MoveOutAction.GetMoveOutData -> {
                // Set at once with value =, so a call from onFinalSubmitFailure builds on the copy
                // that handler has just written.
                viewState.value = state.copy(loadingFullScreen = true)
                businessExecutor.execute(GetMoveOutDataTask(action))
            }

            is MoveOutAction.ChangeAgreeToRulesStatus -> {
                val data = state.data
                // An empty moveId forces rulesChecked to true whatever action.checked holds.
                if (action.moveId.isEmpty()) {
                    viewState.postValue(state.copy(data = data?.copy(rulesChecked = true)))
                } else {
                    viewState.postValue(state.copy(data = data?.copy(rulesChecked = action.checked)))
                }
                // The state update is posted before the task, but the task gets the snapshot from
                // before that update, which still holds the old rulesChecked. If no form data is
                // loaded, data stays null and only the task sees the change.
                businessExecutor.post(ChangeAgreeToRulesTask(action, state))
            }

            is MoveOutAction.Check -> {
                state.data?.checklist?.let {
                    // The entry is replaced inside the existing list, so the old and new state
                    // share that list. The action.index value must lie within the list.
                    it[action.index] = it[action.index].copy(checked = action.checked)
                    viewState.postValue(
                        state.copy(
                            data = state.data.copy(
                                checklist = it
                            )
                        )
                    )
                }
                // Runs only when a checklist exists, and it hands over that same list, which
                // already carries the new checked value.
                state.data?.checklist?.let { list ->
                    businessExecutor.post(ChecklistUpdateTask(list, action))
                }

            }

            is MoveOutAction.FinalSubmit -> {
                // Only onFetchMoveOutDataSuccess sets userMoveInResponse, so a submit before that
                // is ignored without feedback.
                state.userMoveInResponse?.let {
                    viewState.postValue(
                        state.copy(
                            loading = true,
                        )
                    )
                    // The task receives the snapshot read before loading was posted. Either
                    // final-submit handler resets loading.
                    businessExecutor.execute(SubmitFinalMoveOutTask(it, state))
                }
            }
        }
    }

    /**
     * Uses value =, so every caller must be on the main thread.
     */
    fun postEffect(effect: ViewEffect) {
        viewEffects.value = effect
    }

    /**
     * This handler listens to the move-in application fetch failure event type, and only resets
     * loadingFullScreen.
     */
    @Subscribe(sticky = false)
    fun onFetchMoveOutDataFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.logger.log("MoveOutApplicationViewModel", "onFetchMoveOutDataFailure")
        viewState.value?.run {
            viewState.value = this.copy(loadingFullScreen = false)
        }
        postEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    @Subscribe(sticky = false)
    fun onFetchMoveOutDataSuccess(event: IMoveOutAppDataFetchSuccessManagerEvent) {
        Log.logger.log("MoveOutApplicationViewModel", "onFetchMoveOutDataSuccess")
        viewState.value?.run {
            // Replaces data, userMoveInResponse and config together, so values from an earlier
            // fetch never mix with a new one.
            viewState.value = this.copy(
                loadingFullScreen = false,
                data = event.data,
                userMoveInResponse = event.userData,
                config = event.config
            )
        }

    }

    @Subscribe(sticky = false)
    @Throws(JSONException::class)
    fun onFinalSubmitFailure(event: IFinalSubmitFailureManagerEvent) {
        Log.logger.log("MoveOutApplicationViewModel", "onFinalSubmitFailure")
        viewState.value?.run {
            // Loading is cleared first with value =, so GetMoveOutData below copies the cleared
            // state.
            viewState.value = this.copy(loading = false)
            // if the final submit failed and shouldReload is set, fetch the move-out data again
            // and show the error message in a dialog
            val data  = this.userMoveInResponse?.moveInData
            val moveInId = this.userMoveInResponse?.moveInData?.id
            // The and operator evaluates all three operands with no short-circuit, and the !!
            // below rely on the two null checks in this same condition. Without a reload request
            // or without the ids, the message shows as a toast instead of a dialog.
            if (event.shouldReload() and (data != null) and (moveInId != null)) {
                handleAction(MoveOutAction.GetMoveOutData(data!!.flatid, moveInId!!))
                postEffect(ParentViewEffect.ShowDialog(event.message))
            } else
                postEffect(ParentViewEffect.ShowRedToast(event.message))
        }
    }

    @Subscribe(sticky = false)
    fun onFinalSubmitSuccess(event: IFinalSubmitSuccessManagerEvent) {
        Log.logger.log("MoveOutApplicationViewModel", "onFinalSubmitSuccess")
        viewState.value?.run {
            viewState.value = this.copy(
                loading = false,
            )

            // The task runs only when the response carries a move-in id, and the status-screen
            // effect below is posted either way.
            userMoveInResponse?.moveInData?.id?.run {
                businessExecutor.execute(ClearMoveInOutEntityTask(this))
            }
        }
        // launch status screen upon receiving success event
        postEffect(MoveOutViewEffect.StartStatusActivity)
    }

    @Subscribe(sticky = false)
    fun onMoveInDateUpdateFailure(event: IUserDataUpdateFailureManagerEvent) {
        Log.logger.log("MoveOutApplicationViewModel", "onMoveInDateUpdateFailure")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        postEffect(ParentViewEffect.ShowRedToast("Something went wrong. Please try again!"))
    }

    @Subscribe(sticky = false)
    fun onMoveInDateUpdateSuccess(event: IUserDataUpdateSuccessManagerEvent) {
        Log.logger.log("MoveOutApplicationViewModel", "onMoveInDateUpdateSuccess")
        viewState.value?.run {
            viewState.value =
                this.copy(
                    loading = false,
                    data = data?.run { this.copy(date = event.date) })
        }
        postEffect(ParentViewEffect.ShowGreenToast("Move-out date updated"))
    }

    companion object

}
