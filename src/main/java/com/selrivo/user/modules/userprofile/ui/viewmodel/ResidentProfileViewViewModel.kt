/*
 * Turns results posted on the event bus into LiveData for the profile view screen, mostly by
 * logging under tag and posting one value per handler. Profile fetch, profile update, field
 * suggestions, call-resident and opt-in results each have their own fields. Profile and
 * static-data failures share profileError, and all upload outcomes share uploadStatus. A
 * file-upload success is the one event that posts nothing here; it is handed to a task on the
 * business executor instead.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.apartment.entity.CallResident
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerFailureEvent
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerSuccessEvent
import com.selrivo.user.modules.apartment.events.manager.IOptInManagerFailureEvent
import com.selrivo.user.modules.apartment.events.manager.IOptInManagerSuccessEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.entity.ProfileFieldSuggestions
import com.selrivo.user.modules.userprofile.events.manager.ICommunityProfileStaticDataManagerFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.ICommunityProfileStaticDataManagerSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetProfileManagerFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetProfileSuccessManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IUpdateProfileSuccessManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadFailure
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import app.userprofile.tasks.FileUploadSuccessTask

import org.greenrobot.eventbus.Subscribe

class ResidentProfileViewViewModel(eventBus: IEventbus?, businessExecutor: IBusinessExecutor?) :
    CreateAttachViewModel(eventBus, businessExecutor) {

    /**
     * Log tag used by every Log.debug call in the handlers below.
     */
    val tag = "ResidentProfileViewViewModel"

    val profileData = MutableLiveData<ProfileData>()
    val updateSuccess = MutableLiveData<Boolean>()
    val fieldSuggestions = MutableLiveData<ProfileFieldSuggestions>()
    val profileError = MutableLiveData<String>()
    /**
     * Shared by three handlers, each posting a message and a success flag: a failed file upload
     * posts a fixed message with false, a failed image upload posts the event's message with
     * false, and a finished image upload posts null with true.
     */
    val uploadStatus = MutableLiveData<NetworkResponseData>()
    val callResidentError = MutableLiveData<String>()
    val callResident = MutableLiveData<CallResident>()
    val optInSuccessMessage = MutableLiveData<String>()
    val optInErrorMessage = MutableLiveData<String>()

    /**
     * postValue is used throughout because a bus handler may run off the main thread; if several
     * values are posted before the main thread runs, observers see only the last one.
     */
    @Subscribe
    fun callResidentManagerFailure(event: ICallResidentManagerFailureEvent) {
        Log.debug(tag,"callResidentManagerFailure")
        callResidentError.postValue(event.message)
    }

    @Subscribe
    fun callResidentManagerSuccess(event: ICallResidentManagerSuccessEvent) {
        Log.debug(tag,"callResidentManagerSuccess")
        callResident.postValue(event.callResident())
    }

    @Subscribe
    fun onFileUploadFailure(event: IFileUploadFailureManagerEvent) {
        Log.debug(tag, "onFileUploadSuccess: ")
        // The user gets a fixed busy message here, not any text carried by the failure event.
        uploadStatus.postValue(NetworkResponseData("Hubly servers are busy, please wait for a moment and try again.", false))
    }

    @Subscribe
    fun onFileUploadSuccess(event: IFileUploadSuccessManagerEvent) {
        Log.debug(tag, "onFileUploadSuccess: ")
        // No uploadStatus value is posted by this handler; the event is passed unchanged to a task
        // run on the business executor.
        businessExecutor.execute(FileUploadSuccessTask(event))
    }

    @Subscribe
    fun onGetProfileDataFailure(event: IGetProfileManagerFailureEvent) {
        Log.debug(tag,"onGetProfileDataFailure")
        // Shares profileError with the static-data failure handler, so the field alone does not
        // say which request failed.
        profileError.postValue(event.message)
    }

    @Subscribe
    fun onGetProfileDataSuccess(event: IGetProfileSuccessManagerEvent) {
        Log.debug(tag,"onGetProfileDataSuccess")
        profileData.postValue(event.profileData)
    }

    @Subscribe
    fun onGetProfileStaticDataFailure(event: ICommunityProfileStaticDataManagerFailureEvent) {
        Log.debug(tag,"onGetProfileStaticDataFailure")
        profileError.postValue(event.message)
    }

    @Subscribe
    fun onGetProfileStaticDataSuccess(event: ICommunityProfileStaticDataManagerSuccessEvent) {
        Log.debug(tag,"onGetProfileStaticDataSuccess")
        // The data type travels with the data, so the one fieldSuggestions field can carry
        // suggestions for different kinds of static data.
        fieldSuggestions.postValue(ProfileFieldSuggestions(event.staticData,event.staticDataType))
    }

    @Subscribe
    fun onUpdateProfileDataSuccess(event: IUpdateProfileSuccessManagerEvent) {
        Log.debug(tag,"onGetProfileDataSuccess")
        // Posts the event's flag as it is, so observers of updateSuccess receive false as well as
        // true.
        updateSuccess.postValue(event.isSuccess)
    }

    @Subscribe
    fun onUserImageFailed(event: IUserImageUploadFailure) {
        Log.debug(tag,"onUserImageFailed")
        uploadStatus.postValue(NetworkResponseData(event.message,false))
    }

    @Subscribe
    fun onUserImageUpdated(event: IUserImageUploadSuccess?) {
        Log.debug(tag,"onUserImageUpdated")
        // The event is never read and may be null; only the success flag is posted, with no
        // message.
        uploadStatus.postValue(NetworkResponseData(null, true))
    }
    @Subscribe
    fun optInManagerFailure(event: IOptInManagerFailureEvent) {
        Log.debug(tag,"optInManagerFailure")
        optInErrorMessage.postValue(event.message)
    }

    @Subscribe
    fun optInManagerSuccess(event: IOptInManagerSuccessEvent) {
        Log.debug(tag,"optInManagerSuccess")
        // Reads the event's property under its own name, massage.
        optInSuccessMessage.postValue(event.massage)
    }
}
