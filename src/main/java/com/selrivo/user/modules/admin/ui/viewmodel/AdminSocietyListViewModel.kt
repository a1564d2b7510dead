/*
 * Exposes an admin society list and an error message as LiveData, filled by two EventBus
 * subscribers: a society-list success event posts its entity and a failure event posts its
 * message.
 */
package com.selrivo.user.modules.admin.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity
import com.selrivo.user.modules.admin.events.manager.IAdminSocietyListFailureManager
import com.selrivo.user.modules.admin.events.manager.IAdminSocietyListSuccessManager
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class AdminSocietyListViewModel internal constructor(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventbus, businessExecutor) {
    val adminSocietyList = MutableLiveData<AdminSocietyListEntity>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Only society-list failure events reach this handler, and postValue lets it run on any
     * thread.
     */
    @Subscribe
    fun onAdminDashboardFailure(event: IAdminSocietyListFailureManager) {
        errorMessage.postValue(event.message)
    }

    @Subscribe
    fun onAdminDashboardSuccess(event: IAdminSocietyListSuccessManager) {
        adminSocietyList.postValue(event.adminSocietyList)
    }

    companion object
}
