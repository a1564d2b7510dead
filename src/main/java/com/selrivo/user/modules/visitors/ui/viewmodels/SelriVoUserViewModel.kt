/*
 * Listens for user-verification result events and republishes them as LiveData for the UI. It
 * builds on CreateAttachViewModel rather than BaseViewModel. It also holds fragment data, flat and
 * contact, which the handlers here never write, so they are set from outside. A failure event's
 * message goes to errorMessage, and a success event's user response goes to selriVoUserResponse.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse
import com.selrivo.user.modules.visitors.events.engine.ISelriVoUserEngineFailed
import com.selrivo.user.modules.visitors.events.engine.ISelriVoUserEngineSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SelriVoUserViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) : CreateAttachViewModel(eventBus, businessExecutor) {

    val selriVoUserResponse = MutableLiveData<SelriVoUserResponse>()

    val errorMessage = MutableLiveData<String>()

    val fragmentData = MutableLiveData<FragmentData>()

    val flat = MutableLiveData<Flat>()

    val contact = MutableLiveData<ContactModel>()


    @Subscribe
    fun onSelriVoUSerVerificationFailed(event: ISelriVoUserEngineFailed) {
        // Reads the event's message property.
        errorMessage.postValue(event.message)
    }


    /**
     * On success the whole user response object is forwarded to selriVoUserResponse.
     */
    @Subscribe
    fun onSelrivoUserVerifiedSuccess(event: ISelriVoUserEngineSuccess) {
        selriVoUserResponse.postValue(event.selriVoUser())
    }


}
