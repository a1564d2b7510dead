/*
 * Exposes inactive flat data and an error message as LiveData for the UI, filled by two EventBus
 * subscribers: the success event posts its inactive flat entity and the failure event posts its
 * message, each through postValue so observers receive it on the main thread.
 */
package com.selrivo.user.modules.admin.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.admin.entity.InactiveFlatEntity
import com.selrivo.user.modules.admin.events.manager.IInActiveFlatFailureManager
import com.selrivo.user.modules.admin.events.manager.IInActiveFlatSuccessManager
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class InActiveFlatsViewModel internal constructor(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventbus, businessExecutor) {
    val inactiveFlatList = MutableLiveData<InactiveFlatEntity>()
    val errorMessage = MutableLiveData<String>()

    @Subscribe
    fun onInActiveFlatFailure(event: IInActiveFlatFailureManager) {
        errorMessage.postValue(event.message)
    }

    @Subscribe
    fun onInActiveFlatSuccess(event: IInActiveFlatSuccessManager) {
        inactiveFlatList.postValue(event.inActiveFlatList)
    }
}
