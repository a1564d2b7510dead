/*
 * Holds the flat-details step's move-in date, stored in seconds, with a loading flag, and handles
 * date changes from the picker. SetData stores the date and userData. A ChangeDate from the
 * move_in_flat_details source compares the picked and stored dates in display form. Only if they
 * differ does it set loading and run ChangeDateTask with the current state on the business
 * executor. The outcome returns over the event bus, where the subscribers clear loading and either
 * store the new date with a green toast or show the failure message in a red toast.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import app.welvovel.toDisplayDate
import welvovel.tasks.ChangeDateTask
import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsViewState
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class FlatDetailsViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {

    /**
     * Starts not loading, with a date of 0 and null as the third field.
     */
    val viewState: MutableLiveData<FlatDetailsViewState> = MutableLiveData(FlatDetailsViewState(false, 0L, null))
    val viewEffects: MutableLiveData<ViewEffect> = MutableLiveData<ViewEffect>()


    fun handleAction(action: Action) {
        val currentState = viewState.value ?: return
        when (action) {
            is FlatDetailsAction.SetData -> {
                // postValue applies on a later main-thread pass, so an action handled right after
                // this one can still read the previous state.
                viewState.postValue(
                    currentState.copy(
                        date = action.date,
                        userData = action.userData,
                    )

                )
            }
            is FlatDetailsAction.ChangeDate -> {
                // Any other source is ignored.
                when (action.source) {
                    "move_in_flat_details" -> {
                        // The picked date is in milliseconds, the stored date in seconds
                        val toolbarDate = Date(action.date).toDisplayDate()
                        // The stored seconds are scaled to milliseconds before formatting. A pick
                        // that formats the same as the stored date, such as 86400000 ms against a
                        // stored 86400 s, sends no request and leaves loading off.
                        val bookingDate =
                            Date(currentState.date * 1000).toDisplayDate()
                        if (toolbarDate != bookingDate) {
                            viewState.value = currentState.copy(
                                loading = true
                            )
                            // The task receives currentState, which is the state from before
                            // loading was set.
                            businessExecutor.execute(
                                ChangeDateTask(currentState, action)
                            )
                        }
                    }
                }
            }

        }
    }

    fun emitEffect(effect: ViewEffect) {
        viewEffects.value = effect
    }

    @Subscribe
    fun onMoveInDateUpdateFailure(event: IUserDataUpdateFailureManagerEvent) {
        Log.e(TAG, "onMoveInDateUpdateFailure")
        // Only loading is cleared; the previous date stays in place.
        viewState.value?.let { viewState.value = it.copy(loading = false) }
        emitEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onMoveInDateUpdateSuccess(event: IUserDataUpdateSuccessManagerEvent) {
        Log.e(TAG, "onMoveInDateUpdateSuccess")
        viewState.value?.let {
            viewState.value = it.copy(
                loading = false,
                date = event.date
            )
        }
        // The green toast is emitted even when the state is null and no date was stored.
        emitEffect(ParentViewEffect.ShowGreenToast("Move-In date updated"))

    }


    companion object {
        private val TAG = DocumentsViewModel::class.java.simpleName
    }
}
