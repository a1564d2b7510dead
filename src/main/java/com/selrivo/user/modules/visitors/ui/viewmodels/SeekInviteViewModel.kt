/*
 * Listens on the event bus for seek-invite outcomes and exposes them as LiveData: success text
 * goes to message and failure text to errorMessage. No request is started here. postValue lets the
 * handlers be called from a background thread.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.events.engine.IVisitorSeekInviteEngineSuccess
import com.selrivo.user.modules.visitors.events.engine.IVistorSeekInviteEngineFailed
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SeekInviteViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventBus, businessExecutor) {

    val message = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()

    val flat = MutableLiveData<Flat>()


    @Subscribe
    fun onSeekInviteFailed(event: IVistorSeekInviteEngineFailed) {
        errorMessage.postValue(event.errorMessage)
    }

    @Subscribe
    fun onSeekInviteSuccess(event: IVisitorSeekInviteEngineSuccess) {

        message.postValue(event.message)
    }
}
