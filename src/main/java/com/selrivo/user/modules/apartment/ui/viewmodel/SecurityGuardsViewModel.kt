/*
 * Hilt-injected view model that relays the result of a security-guard request from the event bus
 * to the UI. A success event posts its guard list to securityGuardsLiveData. A failure event posts
 * its message to messageLiveData. Both use postValue, so the handlers can run off the main thread.
 * Nothing in this class starts the request.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.SecurityGuard
import com.selrivo.user.modules.apartment.events.manager.ISecurityGuardsManagerEvents
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SecurityGuardsViewModel @Inject constructor(eventbus: IEventbus,
                                                  businessExecutor: IBusinessExecutor
                                                  ): BaseViewModel(eventbus, businessExecutor) {

    val securityGuardsLiveData = MutableLiveData<ArrayList<SecurityGuard>>()
    val messageLiveData = MutableLiveData<String>()

    @org.greenrobot.eventbus.Subscribe
    fun onSecurityGuardsFailure(event: ISecurityGuardsManagerEvents.ISecurityGuardsFailureEvent) {
        messageLiveData.postValue(event.getMessage())
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSecurityGuardsSuccess(event: ISecurityGuardsManagerEvents.ISecurityGuardsSuccessEvent) {
        // The list from the event is posted as it is, with no null check here.
        securityGuardsLiveData.postValue(event.getSecurityGuards())
    }
}
