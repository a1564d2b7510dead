/*
 * Drives gatepass sharing: performAction marks the view state as loading and passes the work, as a
 * ShareImageTask, to the business executor.
 */
package com.selrivo.user.modules.welvovel.ui.fragment.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.ParentViewState
import com.selrivo.user.utilities.threading.IBusinessExecutor

import d.h.b.d.l.c.c.welvovel.tasks.ShareImageTask

class ShareGatepassViewModel(val businessExecutor: IBusinessExecutor): ViewModel(),
    LifecycleObserver {

    val viewState = MutableLiveData(ParentViewState(loading = false))
    val viewEffects = MutableLiveData<ViewEffect>()

    /**
     * Uses setValue, so it must be called on the main thread. The task receives the state captured
     * before loading was set, plus this view model.
     */
    fun performAction(action: Action) {
        viewState.value?.let {state ->
            viewState.value = state.copy(loading = true)
            businessExecutor.e(ShareImageTask(action, this, state))
        }
    }
}
