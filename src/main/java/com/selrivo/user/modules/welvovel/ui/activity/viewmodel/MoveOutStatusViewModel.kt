/*
 * Drives a move-out application status view by keeping one viewState and one viewEffect stream. UI
 * actions enter handleAction, which sets loading flags and hands the work to businessExecutor
 * tasks or to MIMOManager. Results come back as event-bus events to the @Subscribe handlers, which
 * clear those flags, merge returned data and post toasts or full-screen errors. The flat, move-in
 * and society ids stored by GetMoveInOutStatus are the shared state that Reload, FinalSubmit and
 * ChangeDate need before they do anything. Handlers also chain actions: a date update success
 * triggers FinalSubmit, and a final-submit or reminder success triggers Reload.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import app.welvovel.toDisplayDate
import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusViewState
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IGetMoveInStatusFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IGetMoveInStatusSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISendReminderFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISendReminderSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateSuccessManagerEvent
import com.selrivo.user.modules.welvovel.manager.MIMOManager
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import java.util.Date

import org.greenrobot.eventbus.Subscribe
import welvovel.tasks.GetMoveInOutStatusTask
import welvovel.tasks.MoveInOutStatusFetchTask
import welvovel.tasks.MoveInOutStatusSyncTask
import welvovel.tasks.MoveInStatusTask
import welvovel.tasks.SendReminderTask
import welvovel.tasks.ShareImageTask
import org.json.JSONException

class MoveOutStatusViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor,
) : BaseViewModel(eventBus, businessExecutor) {

    /**
     * Starts non-null, and no code here ever clears it. handleAction and every handler act only on
     * a present value, so this initial state is what lets the first action run.
     */
    val viewState = MutableLiveData(MoveInOutStatusViewState(false, false, null))
    /**
     * Carries one-off effects such as toasts and full-screen errors, kept apart from the
     * persistent viewState.
     */
    val viewEffect = MutableLiveData<ViewEffect>()

    /**
     * Each branch reads the current state once, updates flags, then starts the matching work.
     * GetUserData and GetMoveInOutStatus assign value directly, which LiveData allows only on the
     * main thread. The remaining state-changing branches use postValue, so handlers can re-enter
     * this method from their own thread.
     */
    fun handleAction(action: Action) {
        viewState.value?.let { state ->
            when (action) {
                is MoveInOutStatusAction.GetUserData -> {
                    Log.log("MoveOutStatusViewModel", "GetUserData")
                    viewState.value = state.copy(loading = true)
                    businessExecutor.execute(
                        MoveInStatusTask(
                            action
                        )
                    )
                }
                is MoveInOutStatusAction.GetMoveInOutStatus -> {
                    Log.log("MoveOutStatusViewModel", "GetMoveInOutStatus")
                    // These three ids are what Reload, FinalSubmit and ChangeDate later check, so
                    // this action has to run before any of them can act.
                    viewState.value =
                        state.copy(
                            loadingFullScreen = true,
                            flatId = action.flatId,
                            moveInId = action.moveInId,
                            societyId = action.societyId
                        )
                    businessExecutor.execute(
                        GetMoveInOutStatusTask(
                            action
                        )
                    )
                }
                is MoveInOutStatusAction.ShareImage -> {
                    // Changes no state and sets no loading flag, and it goes through submit rather
                    // than execute.
                    businessExecutor.submit(ShareImageTask(action))
                }
                is MoveInOutStatusAction.FinalSubmit -> {

                    // Without both ids the resubmit is skipped and loading is left unchanged.
                    if (state.flatId != null && state.moveInId != null)
                        businessExecutor.execute(MoveInOutStatusSyncTask(state))
                }
                MoveInOutStatusAction.Reload -> {
                    // Needs all three ids; without them the reload is ignored, including when it
                    // is triggered by onFinalSubmitSuccess or onSendReminderSuccess.
                    if (state.flatId != null && state.moveInId != null && state.societyId != null) {
                        Log.log("MoveOutStatusViewModel", "Reload")
                        viewState.postValue(state.copy(loading = false, loadingFullScreen = true))
                        businessExecutor.execute(
                            MoveInOutStatusFetchTask(state)
                        )
                    }
                }
                is MoveInOutStatusAction.ChangeDate -> {
                   // Only this source is handled; a ChangeDate action from any other source does
                   // nothing.
                   if( action.source == "move_out_rejected_date") {
                       // The picked date is milliseconds; the stored date is seconds, scaled by
                       // 1000 for Date. If the two display dates are equal, nothing is sent. The !!
                       // throws when no status data has been loaded.
                       if (Date(action.date).toDisplayDate() != Date(state.data?.date!! * 1000).toDisplayDate()) {
                           Log.log("MoveOutStatusViewModel", "MOVE_OUT_REJECTED_DATE")
                           viewState.postValue(state.copy(loading = true))
                           if (state.flatId != null && state.moveInId != null)
                               // Integer division turns the picked milliseconds back into seconds,
                               // truncating: a pick of 5999 ms is sent as 5. The outcome arrives
                               // as an IUserDataUpdateSuccessManagerEvent or
                               // IUserDataUpdateFailureManagerEvent.
                               MIMOManager.instance.changeUserDetails("", state.flatId, state.moveInId, null, action.date / 1000)
                       }
                   }
                }
                is MoveInOutStatusAction.SendReminder ->{
                    Log.log("MoveOutStatusViewModel", "SendReminder")
                    // Sets loading before the task starts; onSendReminderSuccess or
                    // onSendReminderFailure clears it.
                    viewState.postValue(state.copy(loading = true))
                    businessExecutor.execute(
                        SendReminderTask(action)
                    )
                }

            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread; if several effects are posted before
     * the main thread runs, LiveData delivers only the last.
     */
    fun postEffect(effect: ViewEffect) {
        viewEffect.postValue(effect)
    }

    /**
     * Clears only the full-screen loader and replaces data with the fetched status; the loading
     * flag is left as it is.
     */
    @Subscribe
    fun onMoveInStatusFetchSuccess(event: IGetMoveInStatusSuccessManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onMoveInStatusFetchSuccess")
        viewState.value?.let {
            viewState.postValue(
                it.copy(loadingFullScreen = false, data = event.data))
        }
    }

    /**
     * Keeps the previous data and shows a full-screen error instead of a toast.
     */
    @Subscribe
    fun onMoveInStatusFetchFailure(event: IGetMoveInStatusFailureManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onMoveInStatusFetchFailure")
        viewState.value?.let {
            viewState.postValue(
                it.copy(loadingFullScreen = false))
        }
        postEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    /**
     * Stores the returned application data in moveInData and clears the inline loading flag.
     */
    @Subscribe
    fun onMoveInApplicationFetchSuccess(event: IMoveInApplicationFetchSuccessManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onMoveInApplicationFetchSuccess")
        viewState.value?.let {
            viewState.postValue(
                it.copy(loading = false, moveInData = event.userData))
        }
    }

    /**
     * Writes the new date into the existing status data; when no data was loaded, data stays null.
     * The handler then triggers FinalSubmit, continuing the ChangeDate flow with a resubmission.
     */
    @Subscribe
    fun onMoveInDateUpdateSuccess(event: IUserDataUpdateSuccessManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onMoveInDateUpdateSuccess")
        viewState.value?.let {
            viewState.postValue(
                it.copy(loading = false, data = it.data?.copy(date = event.date)))
        }

        handleAction(MoveInOutStatusAction.FinalSubmit)
    }


    /**
     * Only clears loading; the displayed date keeps its previous value.
     */
    @Subscribe
    fun onMoveInDateUpdateFailure(event: IUserDataUpdateFailureManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onMoveInDateUpdateFailure")
        viewState.value?.let {
            viewState.postValue(
                it.copy(loading = false))
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    /**
     * Clears loading and, like a status fetch failure, shows a full-screen error.
     */
    @Subscribe
    fun onMoveInApplicationFetchFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onMoveInApplicationFetchFailure")
        viewState.value?.let {
            viewState.postValue(
                it.copy(loading = false))
        }
        postEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    /**
     * Ends the resubmission chain that starts with ChangeDate: clears loading, reloads the status
     * and confirms with a green toast.
     */
    @Subscribe
    fun onFinalSubmitSuccess(event: IFinalSubmitSuccessManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onFinalSubmitSuccess")
        viewState.value?.let {
            viewState.postValue(it.copy(loading = false))
        }
        // Reload posts loadingFullScreen, so this runs safely from the event handler's thread. It
        // reloads the status only when all three ids are set.
        handleAction(MoveInOutStatusAction.Reload)
        postEffect(ParentViewEffect.ShowGreenToast("Move-out application re-submitted"))


    }

    /**
     * Clears loading and shows the failure message as a red toast; the state is not reloaded.
     */
    @Subscribe
    @Throws(JSONException::class)
    fun onFinalSubmitFailure(event: IFinalSubmitFailureManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onFinalSubmitFailure")
        viewState.value?.let {
            viewState.postValue(it.copy(loading = false))
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    /**
     * The toast is posted before the Reload, which then shows the full-screen loader.
     */
    @Subscribe
    fun onSendReminderSuccess(event: ISendReminderSuccessManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onSendReminderSuccess")
        viewState.value?.let {
            viewState.postValue(it.copy(loading = false))
        }
        postEffect(ParentViewEffect.ShowGreenToast("Admin reminded through email"))
        handleAction(MoveInOutStatusAction.Reload)
    }

    /**
     * Clears loading and shows the message as a red toast, with no reload.
     */
    @Subscribe
    fun onSendReminderFailure(event: ISendReminderFailureManagerEvent) {
        Log.log("MoveOutStatusViewModel", "onSendReminderFailure")
        viewState.value?.let {
            viewState.postValue(it.copy(loading = false))
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    companion object
}
