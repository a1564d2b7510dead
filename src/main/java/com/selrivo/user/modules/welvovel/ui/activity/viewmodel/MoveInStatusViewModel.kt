/*
 * Drives the move-in status screen. UI actions come into handleAction, which marks the shared view
 * state as busy and hands the work to businessExecutor or to MIMOManager. Results come back
 * through the event-bus handlers, which clear the busy flags, store the returned data and emit
 * one-shot effects. Status fetches use loadingFullScreen and the other requests use loading. Some
 * handlers feed new actions back in: a confirmed date change leads to FinalSubmit, whose success
 * triggers Reload, and a sent reminder also triggers Reload.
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

import welvovel.tasks.GetMoveInOutUserDataTask
import welvovel.tasks.SendMoveInReminderTask
import welvovel.tasks.GetMoveInOutStatusForMoveInTask
import welvovel.tasks.ShareInvitationImageTask
import welvovel.tasks.RefreshMoveInOutStatusTask
import welvovel.tasks.ResetMoveInStatusTask

import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.json.JSONException

class MoveInStatusViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(
    eventBus,
    businessExecutor
) {
    /**
     * Starts non-null, and every write in this class copies the current value, so the early return
     * in handleAction and the ?.run guards in the handlers only satisfy the nullable type.
     * postValue is applied later on the main thread, while value = applies at once and must be
     * called on the main thread.
     */
    val viewState = MutableLiveData(MoveInOutStatusViewState(false, false, null))
    /**
     * Holds the latest one-shot effect, such as a toast or an error. As LiveData, it hands that
     * last effect to any observer that starts observing later.
     */
    val viewEffects = MutableLiveData<ViewEffect>()
    fun handleAction(action: Action) {
        val state = viewState.value ?: return
        when (action) {
            is MoveInOutStatusAction.GetMoveInOutStatus -> {
                // Because postValue is applied later, an action handled right after this one does
                // not yet see the ids stored here. Reload and FinalSubmit skip their work until
                // the ids are visible.
                viewState.postValue(
                    state.copy(
                        loadingFullScreen = true,
                        flatId = action.flatId,
                        moveInId = action.moveInId,
                        societyId = action.societyId
                    )
                )
                // The loadingFullScreen flag set above stays true until onMoveInStatusFetchSuccess
                // or onMoveInStatusFetchFailure clears it, and no other handler resets that flag.
                businessExecutor.execute(GetMoveInOutStatusForMoveInTask(action))
            }

            is MoveInOutStatusAction.ShareImage -> {
                // Changes no state and sets no flag.
                businessExecutor.post(ShareInvitationImageTask(action))
            }

            is MoveInOutStatusAction.ChangeDate -> {
                // Picks from any other source are ignored.
                if ("move_in_rejected_date" == action.source) {
                    // The picked date is milliseconds; the stored date is seconds multiplied by
                    // 1000 for Date. The !! requires the status data to be loaded already,
                    // otherwise this throws. Only a changed date for the "move_in_rejected_date"
                    // source sends an update.
                    if (Date(action.date).toDisplayDate() != Date(state.data!!.date * 1000).toDisplayDate()) {
                        // Set with value = rather than postValue, so the flag is in place before
                        // the manager call below.
                        viewState.value = state.copy(loading = true)
                        // The ids are filled in by GetMoveInOutStatus; without them loading
                        // stays true because no update event will arrive.
                        if (state.flatId != null && state.moveInId != null)
                            // Called directly, not through businessExecutor. The date goes in as
                            // whole seconds, so a pick of 90_500 ms is sent as 90 because integer
                            // division drops the remainder.
                            MIMOManager.instance.changeUserDetails(
                                "",
                                state.flatId,
                                state.moveInId,
                                null,
                                action.date / 1000
                            )
                    }
                }
            }

            is MoveInOutStatusAction.GetUserData -> {
                // Only the handlers below reset loading, and onMoveInApplicationFetchSuccess is
                // the only one that fills moveInData.
                viewState.postValue(state.copy(loading = true))
                businessExecutor.execute(GetMoveInOutUserDataTask(action))
            }

            is MoveInOutStatusAction.FinalSubmit -> {
                // Unlike the other actions, this does not set loading itself. It runs only after
                // the ids are known.
                if (state.flatId != null && state.moveInId != null)
                    // The task receives the state snapshot read at the top of handleAction,
                    // including its ids.
                    businessExecutor.execute(ResetMoveInStatusTask(state))
            }

            is MoveInOutStatusAction.Reload -> {
                // If any of the three ids is missing, the reload is dropped silently and no flag
                // changes.
                if(state.flatId != null && state.moveInId != null && state.societyId != null) {
                    viewState.value = state.copy(loadingFullScreen = true)
                    businessExecutor.execute(RefreshMoveInOutStatusTask(state))
                }
            }

            is MoveInOutStatusAction.SendReminder -> {
                // Unlike Reload and FinalSubmit, this needs no ids from the state. Either
                // send-reminder handler clears loading.
                viewState.value = state.copy(loading = true)
                businessExecutor.execute(SendMoveInReminderTask(action))
            }
        }
    }

    /**
     * Uses value =, so every caller must be on the main thread. Each handler below calls it after
     * updating viewState, so observers see the new state before the effect.
     */
    fun postEffect(effect: ViewEffect) {
        viewEffects.value = effect
    }

    /**
     * Failure clears only loading and leaves the loaded status data as it was.
     */
    @Subscribe(sticky = false)
    @Throws(JSONException::class)
    fun onFinalSubmitFailure(event: IFinalSubmitFailureManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onFinalSubmitFailure")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe(sticky = false)
    fun onFinalSubmitSuccess(event: IFinalSubmitSuccessManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onFinalSubmitSuccess")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        // loading was cleared synchronously above, so the Reload copy starts from the cleared
        // state and marks it refreshing.
        handleAction(MoveInOutStatusAction.Reload)
        postEffect(ParentViewEffect.ShowGreenToast("Move-in application re-submitted"))
    }

    @Subscribe(sticky = false)
    fun onMoveInApplicationFetchFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onMoveInApplicationFetchFailure")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        postEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    @Subscribe(sticky = false)
    fun onMoveInApplicationFetchSuccess(event: IMoveInApplicationFetchSuccessManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onMoveInApplicationFetchSuccess")
        viewState.value?.run {
            // Only this handler sets moveInData, and the status data in data is left as it was.
            viewState.value = this.copy(loading = false, moveInData = event.userData)
        }
    }

    @Subscribe(sticky = false)
    fun onMoveInDateUpdateFailure(event: IUserDataUpdateFailureManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onMoveInDateUpdateFailure")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe(sticky = false)
    fun onMoveInDateUpdateSuccess(event: IUserDataUpdateSuccessManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onMoveInDateUpdateSuccess")
        // The data.date field is replaced with the event's date only when status data is loaded;
        // otherwise data stays null.
        viewState.value?.run {
            viewState.value =
                this.copy(
                    loading = false,
                    data = data?.run { this.copy(date = event.date) })
        }
        // Chains the confirmed date into a re-submission. FinalSubmit runs ResetMoveInStatusTask
        // when both ids are known, and onFinalSubmitSuccess then reloads the status.
        handleAction(MoveInOutStatusAction.FinalSubmit)
    }

    @Subscribe(sticky = false)
    fun onMoveInStatusFetchFailure(event: IGetMoveInStatusFailureManagerEvent) {
        // Status fetches drive loadingFullScreen, not loading, so only that flag is reset here.
        Log.logger.log("MoveInStatusViewModel", "onMoveInStatusFetchFailure")
        viewState.value?.run {
            viewState.value = this.copy(loadingFullScreen = false)
        }
        postEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    @Subscribe(sticky = false)
    fun onMoveInStatusFetchSuccess(event: IGetMoveInStatusSuccessManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onMoveInStatusFetchSuccess")
        viewState.value?.run {
            // Replaces data whole. ChangeDate reads this data with !!, so a date pick can be
            // handled only after this handler has run.
            viewState.value = this.copy(loadingFullScreen = false, data = event.data)
        }
    }

    @Subscribe(sticky = false)
    fun onSendReminderFailure(event: ISendReminderFailureManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onSendReminderFailure")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe(sticky = false)
    fun onSendReminderSuccess(event: ISendReminderSuccessManagerEvent) {
        Log.logger.log("MoveInStatusViewModel", "onSendReminderSuccess")
        viewState.value?.run {
            viewState.value = this.copy(loading = false)
        }
        postEffect(ParentViewEffect.ShowGreenToast("Admin reminded through email"))
        // Runs after the toast, and it is dropped if any of the three ids is missing.
        handleAction(MoveInOutStatusAction.Reload)
    }

    companion object

}
