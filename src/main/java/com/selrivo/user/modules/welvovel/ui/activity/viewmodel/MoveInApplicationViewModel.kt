/*
 * Keeps the move-in application screen's state in a LiveData and turns UI actions into background
 * tasks on the business executor. Before starting a task it sets a loading flag. Results come back
 * as event-bus events, and the @Subscribe handlers clear the flags, merge any fetched data into
 * the state, and post one-shot effects such as toasts, dialogs, dismissal or opening the status
 * screen. Every state change is a copy of the current state, so no fields are lost between
 * updates.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import app.welvovel.toDisplayDate
import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewState
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IFinalSubmitSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import welvovel.tasks.ChangeMoveInDateTask
import welvovel.tasks.DeleteMoveInRequestTask
import welvovel.tasks.GetMoveInApplicationTask
import welvovel.tasks.GetMoveInConfigTask
import welvovel.tasks.RefreshMoveInDataTask
import welvovel.tasks.ReloadMoveInTask
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * ViewModel responsible for driving movein related actions & giving viewstates & vieweffects.
 */

class MoveInApplicationViewModel
internal constructor(eventBus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventBus, businessExecutor) {

    // Starts with no application loaded. Later copy calls set loading, loadingFullScreen, data,
    // moveInData and config by name.
    val viewState: MutableLiveData<MoveInViewState> =
        MutableLiveData(MoveInViewState(false, false, null, null, null))
    // Holds only the latest effect, so each post replaces the one before it.
    val viewEffects: MutableLiveData<ViewEffect> = MutableLiveData()

    /**
     * Dispatches an action to the ViewModel
     */
    fun dispatch(action: Action) {
        // If the state is null, the action is dropped. Inside the block, `this` is the current
        // state, and each copy is built from it.
        viewState.value?.run {
            when (action) {
                is MoveInAction.GetMoveInApplicationData -> {
                    // This fetch uses the inline loading flag, while the other actions use
                    // loadingFullScreen. The fetch result handlers clear both flags.
                    viewState.value = this.copy(loading = true)
                    businessExecutor.execute(GetMoveInApplicationTask(action))
                }
                is MoveInAction.GetMoveInConfigData -> {
                    viewState.value = this.copy(loadingFullScreen = true)
                    businessExecutor.execute(GetMoveInConfigTask(action))
                }
                // The source tells which date picker the date came from
                is MoveInAction.ChangeDate -> {
                    // A source matching none of the three names is ignored, and no task or effect
                    // follows.
                    when (action.source) {
                        "move_in" -> action.date.let {
                            // The picked date is treated as milliseconds, while the stored date is
                            // in seconds, hence the ×1000 below; for example, 1700000000 s becomes
                            // 1700000000000 ms. The two dates are compared by their display text,
                            // so instants that format the same start no task.
                            val pickedDate = Date(it).toDisplayDate()
                            // data!! throws if no application has been loaded yet.
                            val storedDate = Date(this.data!!.date * 1000).toDisplayDate()
                            if (pickedDate != storedDate) {
                                // Loading is shown only when a date-change task actually runs.
                                viewState.value = this.copy(loadingFullScreen = true)
                                businessExecutor.execute(ChangeMoveInDateTask(this, action))
                            }
                        }
                        "document_start_date" -> action.date.let {
                            // Document start and end dates are not kept in state. They are only
                            // forwarded to the view as effects.
                            postEffect(MoveInViewEffect.SetStartDate(it))
                        }
                        "document_end_date" -> action.date.let {
                            postEffect(MoveInViewEffect.SetEndDate(it))
                        }
                    }
                }
                is MoveInAction.Reload -> {
                    viewState.value = this.copy(loadingFullScreen = true)
                    businessExecutor.execute(ReloadMoveInTask(this, action))
                }
                is MoveInAction.FinalSubmit -> {
                    viewState.value = this.copy(loadingFullScreen = true)
                    // The task receives the current state rather than the action. Its outcome
                    // arrives as final-submit success or failure events.
                    businessExecutor.execute(RefreshMoveInDataTask(this))
                }
                is MoveInAction.DeleteRequest -> {
                    viewState.value = this.copy(loadingFullScreen = true)
                    businessExecutor.execute(DeleteMoveInRequestTask(action))
                }
            }
        }
    }

    // LiveData value assignment must run on the main thread. The handlers below use the default
    // POSTING mode, so they run on whatever thread posted the event, and their events must come
    // from the main thread.
    fun postEffect(viewEffect: ViewEffect) {
        this.viewEffects.value = viewEffect
    }

    // The failure message is shown as a red toast, and the screen stays open.
    @Subscribe
    fun onDeleteMoveInOutFailure(event: IDeleteMoveInOutFailureManagerEvent) {
        Log.instance.log("MoveInApplicationViewModel", "onDeleteMoveInOutFailure")
        viewState.value?.run {
            viewState.value = this.copy(loadingFullScreen = false)
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onDeleteMoveInOutSuccess(event: IDeleteMoveInOutSuccessManagerEvent?) {
        Log.instance.log("MoveInApplicationViewModel", "onDeleteMoveInOutSuccess")
        viewState.value?.run {
            viewState.value = this.copy(loadingFullScreen = false)
        }
        // Close the screen
        postEffect(ParentViewEffect.Dismiss)
    }

    @Subscribe
    fun onFinalSubmitFailure(event: IFinalSubmitFailureManagerEvent) {
        Log.instance.log("MoveInApplicationViewModel", "onFinalSubmitFailure")
        viewState.value?.run {
            viewState.value = this.copy(loadingFullScreen = false)
            // Reload is dispatched after loadingFullScreen is cleared. dispatch reads the updated
            // state, so the reload turns the full-screen loader back on while the dialog explains
            // why. The flat id comes from moveInData, so without it only a toast is shown.
            if (event.shouldReload() && this.moveInData != null) {
                dispatch(MoveInAction.Reload(this.moveInData.moveInData.flatid))
                postEffect(
                    ParentViewEffect.ShowDialog(
                        event.message
                    )
                )
            } else {
                postEffect(ParentViewEffect.ShowRedToast(event.message))
            }
        }
    }

    @Subscribe
    fun onFinalSubmitSuccess(event: IFinalSubmitSuccessManagerEvent) {
        Log.instance.log("MoveInApplicationViewModel", "onFinalSubmitSuccess")
        viewState.value?.run {
            viewState.value = this.copy(loadingFullScreen = false)
        }
        // On success the view is asked to open the move-in status screen.
        postEffect(MoveInViewEffect.MoveInStatusOpen)
    }

    @Subscribe
    fun onMoveInApplicationFetchFailure(
        event: IMoveInApplicationFetchFailureManagerEvent
    ) {
        Log.instance.log("MoveInApplicationViewModel", "onMoveInApplicationFetchFailure")
        viewState.value?.run {
            // Both flags are cleared because either the inline fetch or the full-screen actions
            // may have set one.
            viewState.value = this.copy(loadingFullScreen = false, loading = false)
        }
        postEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    @Subscribe
    fun onMoveInApplicationFetchSuccess(event: IMoveInApplicationFetchSuccessManagerEvent) {
        Log.instance.log("MoveInApplicationViewModel", "onMoveInApplicationFetchSuccess")
        viewState.value?.run {
            // data, moveInData and config are replaced together from the event, so all three stay
            // consistent with one fetch.
            viewState.value = this.copy(loadingFullScreen = false, loading = false,
                data = event.data, moveInData = event.userData, config = event.config)
        }
    }

    @Subscribe
    fun onMoveInDateUpdateFailure(event: IUserDataUpdateFailureManagerEvent) {
        Log.instance.log("MoveInApplicationViewModel", "onMoveInDateUpdateFailure")
        viewState.value?.run {
            // On failure data is left unchanged, so the stored date stays as it was.
            viewState.value = this.copy(loadingFullScreen = false)
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onMoveInDateUpdateSuccess(event: IUserDataUpdateSuccessManagerEvent) {
        Log.instance.log("MoveInApplicationViewModel", "onMoveInDateUpdateSuccess")
        viewState.value?.run {
            // Only the date field of data is replaced. If data is null it stays null, and the
            // toast is still shown.
            viewState.value = this.copy(
                loadingFullScreen = false,
                data = this.data?.copy(date = event.date)
            )
        }
        postEffect(ParentViewEffect.ShowGreenToast("Move-In date updated"))
    }
}
