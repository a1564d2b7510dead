/*
 * Passes event-bus results for two flows to the screen: adding a non-Selrivo society and loading
 * user info. Each handler only posts to LiveData that the screen observes and starts no request
 * itself.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.events.manager.IAddNonSelrivoSocietyFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.IAddNonSelrivoSocietySuccessManagerEvent
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoFailedEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

/**
 * Listens for the result of adding a non-Selrivo society and for user info loads. Each outcome has
 * its own LiveData, so a failure never overwrites an earlier success value.
 */
class ResidencySizeSelectionViewModel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(
    eventBus,
    businessExecutor
) {

    val logTag = "ResidencySizeSelectionViewModel"
    /**
     * Only ever set to true. A failure goes to errorMessageLiveData and never sets this to false,
     * so an observer sees true only after a success.
     */
    val addSocietySuccessLiveData = MutableLiveData<Boolean>()
    val errorMessageLiveData = MutableLiveData<String>()
    val userInfoLiveData = MutableLiveData<UserInfoLiveData>()
    val userInfoFailureLiveData = MutableLiveData<NetworkResponseData>()


    @Subscribe
    fun onAddNonSelrivoSocietyFailure(event: IAddNonSelrivoSocietyFailureManagerEvent) {
        Log.i(logTag, "onAddNonSelrivoSocietyFailure")
        // postValue can be called off the main thread; if several posts arrive before the main
        // thread runs, only the last message reaches observers.
        errorMessageLiveData.postValue(event.message)
    }

    @Subscribe
    fun onAddNonSelrivoSocietySuccess(event: IAddNonSelrivoSocietySuccessManagerEvent) {
        Log.i(logTag, "onAddNonSelrivoSocietySuccess")
        addSocietySuccessLiveData.postValue(true)
    }

    @Subscribe
    fun onUserInfo(event: IUserInfoEvent) {
        // Bundles the profile, the active flat, the flat list and the event's userInfo() result
        // into one value, so observers receive them together rather than in separate updates.
        userInfoLiveData.postValue(
            UserInfoLiveData(
                event.userProfile,
                event.activeFlat,
                event.flats,
                event.userInfo()
            )
        )
    }

    @Subscribe
    fun onUserInfoFailed(event: IUserInfoFailedEvent) {
        // Only failures reach this LiveData. A later successful load posts to userInfoLiveData and
        // leaves the last failure here unchanged.
        userInfoFailureLiveData.postValue(
            NetworkResponseData(
                event.message, false
            )
        )
    }
}
