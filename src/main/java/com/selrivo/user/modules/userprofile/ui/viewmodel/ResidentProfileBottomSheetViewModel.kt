/*
 * Turns profile events from the event bus into LiveData for a bottom sheet. Static data for a
 * field arrives wrapped with its type as ProfileFieldSuggestions. An update result is split so
 * that success and failure reach different observers.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.userprofile.entity.ProfileFieldSuggestions
import com.selrivo.user.modules.userprofile.events.manager.ICommunityProfileStaticDataManagerSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IUpdateProfileSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class ResidentProfileBottomSheetViewModel constructor(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) :
    CreateAttachViewModel(eventBus, businessExecutor) {
    private val logTag = "ResidentProfileBottomSheetViewModel"
    val updateSuccess=MutableLiveData<Boolean>()
    val updateMessage=MutableLiveData<String>()
    val profileSuggestions=MutableLiveData<ProfileFieldSuggestions>()

    @Subscribe
    fun onGetProfileStaticDataSuccess(event: ICommunityProfileStaticDataManagerSuccessEvent) {
        Log.logger.log(logTag,"onGetProfileStaticDataSuccess")
        profileSuggestions.postValue(ProfileFieldSuggestions(event.staticData,event.staticDataType))
    }



    @Subscribe
    fun onUpdateProfileDataSuccess(event: IUpdateProfileSuccessManagerEvent) {
        Log.logger.log(logTag,"onGetProfileDataSuccess")
        // Only one of the two LiveData changes per event. On success, updateSuccess gets true and
        // updateMessage keeps its old value. On failure, only the message is posted, so
        // updateSuccess never receives false from here.
        if(event.isSuccess){
            updateSuccess.postValue(event.isSuccess)
        } else{
            updateMessage.postValue(event.message)
        }

    }

}
