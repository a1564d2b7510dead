package com.selrivo.user.modules.userprofile.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.events.engine.IUserErrorEngineEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

import app.userprofile.tasks.ResidentFlatUpdateTask

import org.greenrobot.eventbus.Subscribe

/**
 * The business executor runs ResidentFlatUpdateTask, not the caller. The task gets this view model
 * itself, so it keeps a reference to it for as long as it runs.
 */
class ResidentProfileViewModel(eventBus: IEventbus?, businessExecutor: IBusinessExecutor?) :
    CreateAttachViewModel(eventBus, businessExecutor) {

    val flat = MutableLiveData<Flat>()
    val errorData = MutableLiveData<ErrorHandlerData>()
    /** The same progress and error state, under the name the profile screens post it to. */
    val errorHandlerData: MutableLiveData<ErrorHandlerData> get() = errorData
    val isLoading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val isSubmitting = MutableLiveData<Boolean>()

    val profileData = MutableLiveData<ProfileData>()
    val updatedProfile = MutableLiveData<ProfileData>()
    /** The signed-in resident's own profile, which opens in the editable form. */
    val selfProfileData = MutableLiveData<ProfileData>()
    /** true asks the editable profile to load again. */
    val reloadProfile = MutableLiveData<Boolean>()
    val isProfilePictureUpdated = MutableLiveData<Boolean>()

    fun loadProfile() {
        businessExecutor.execute(ResidentFlatUpdateTask(this))
    }

    @Subscribe
    fun sampleMethod(event: IUserErrorEngineEvent) {
    }
}
