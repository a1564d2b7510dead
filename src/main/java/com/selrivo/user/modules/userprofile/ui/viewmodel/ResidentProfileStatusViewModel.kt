/*
 * Mirrors each profile update from the event bus into userProfile through postValue, so observers
 * get the latest UserProfile on the main thread.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class ResidentProfileStatusViewModel constructor(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) :
    CreateAttachViewModel(eventBus, businessExecutor) {

    private val logTag = "ResidentProfileStatusViewModel"
    val userProfile:MutableLiveData<UserProfile> = MutableLiveData()
    /**
     * Nothing in this class writes isAddMember, so it starts unset and changes only when other
     * code sets it.
     */
    val isAddMember:MutableLiveData<Boolean> = MutableLiveData()
    @Subscribe
    fun onUserProfileUpdated(event: IUserProfileUpdatedEvent) {
        Log.logger.log(logTag,"onUserProfileUpdated")
        // postValue can merge two quick updates into one, so observers may see only the last
        // profile.
        userProfile.postValue(event.userProfile)
    }

}
