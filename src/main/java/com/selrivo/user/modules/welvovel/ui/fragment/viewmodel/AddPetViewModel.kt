/*
 * Holds the form for adding or editing one pet in a move-in application, and turns UI actions into
 * state changes, an image upload or a section submit. handleAction edits petState, a single
 * PetFragmentViewState whose data is a MoveInUserFieldData of kind "PETS". When no record exists,
 * the first edit creates it. Uploads and submits finish elsewhere, and their outcomes arrive as
 * events on the @Subscribe methods. Those methods clear loading or the photo and post a one-off
 * ViewEffect. Every change copies the current state rather than mutating it, so observers receive
 * a new value each time.
 */
package com.selrivo.user.modules.welvovel.ui.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import d.h.b.d.l.c.c.welvovel.tasks.SubmitSectionTask
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.UploadType
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.AddUpdatePet
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.ChangeName
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.ChangeType
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.ChangeTypeName
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.SetPet
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.SetUri
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction.UploadImage
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetFragmentViewState
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetViewEffect
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class AddPetViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventBus, businessExecutor) {
    /**
     * Starts with a default state, so handleAction works from the first action unless null is set
     * here later.
     */
    val petState = MutableLiveData(PetFragmentViewState())
    /**
     * Carries one-off results such as toasts, image errors and submit success, always set through
     * postViewEffect.
     */
    val viewEffect = MutableLiveData<ViewEffect>()
    fun handleAction(action: Action) {

        // Any action that arrives while the state is null is dropped silently.
        val currentState = petState.value ?: return

        // Each edit branch copies the existing data. When no pet exists yet, it builds a fresh
        // "PETS" record with an empty name and only the edited field set.
        when (action) {

            is ChangeType -> {
                // A custom type name is only kept for the "Others" type
                val data = currentState.data?.copy(
                    petType = action.type,
                    petTypeName = if(action.type!="Others") null else currentState.data?.petTypeName
                ) ?: MoveInUserFieldData(
                    null, "PETS", "", null, null, null, null, null, null, null, null, null,
                    action.type, null, null, null
                )
                // Example: a pet of type "Others" named "Parrot" switched to "Dog" stores a null
                // petTypeName. Switching back to "Others" keeps that null until ChangeTypeName
                // supplies a name.
                val newState = currentState.copy(data=data)
                petState.setValue(newState)
            }
            is ChangeTypeName ->{
                // Without existing data, the new record is typed "Others" at once, because a type
                // name is only kept for that type.
                val data = currentState.data?.copy(
                    petTypeName = action.text,
                ) ?: MoveInUserFieldData(
                    null, "PETS", "", null, null, null, null, null, null, null, null, null,
                    "Others", action.text, null, null
                )
                val newState = currentState.copy(data=data)
                petState.setValue(newState)
            }
            is ChangeName -> {
                // This fallback puts the text in the name slot, where the other fallbacks leave an
                // empty name.
                val data = currentState.data?.copy(
                    name = action.text
                ) ?: MoveInUserFieldData(
                    null, "PETS", action.text, null, null, null, null, null, null, null, null, null,
                    null, null, null, null
                )
                val newState = currentState.copy(data=data)
                petState.setValue(newState)
            }
            is UploadImage -> {
                // Only starts the upload, with a single-URI list and the application's flat and
                // society ids. The URL is stored later by onImageUploadSuccess, and the failure
                // handlers clear photo and uri.
                FileUploadManager.instance.prepareFiles(listOf(action.uri), action.userData.moveInData.flatid,action.userData.moveInData.societyId,UploadType.MOVEIN,null)
            }
            is SetPet -> {
                // Replaces the whole pet record, discarding any field edits made before.
                val newState = currentState.copy(data=action.pet)
                petState.setValue(newState)
            }
            is SetUri -> {
                val newState = currentState.copy(uri=action.uri)
                // postValue applies the new state later on the main thread rather than at once,
                // and it copies the uri into the state that is current when this line runs.
                petState.postValue(newState)
            }
            is AddUpdatePet -> {
                // Nothing is submitted until an edit or SetPet has produced pet data.
                if (currentState.data == null) return
                // loading stays true until onSectionSubmitSuccess, onSectionSubmitFailure or
                // onMoveInUserDetailFailure sets it back to false.
                petState.setValue(currentState.copy(loading = true))

                // flatId comes from the action itself, while societyId and applicationId come from
                // the move-in data the action carries.
                val flatId = action.flatId
                val societyId = action.userData.moveInData.societyId
                val revision = action.revision
                val applicationId = action.userData.moveInData.id
                // Pet data is present here, since the check above returns without it.
                var sectionData = currentState.data!!
                // The request resends only id, name, photo, petType and petTypeName from the
                // current data, and sends every other field as null.
                val sectionSubmitRequestV2 = SectionSubmitRequest(
                    "",
                    flatId,
                    revision,
                    false,
                    applicationId,
                    societyId,
                    "PETS",
                    "FAMILYINFORMATION",
                    MoveInUserFieldData(
                        sectionData.id,
                        "PETS",
                        sectionData.name,
                        null,
                        null,
                        null,
                        sectionData.photo,
                        null,
                        null,
                        null,
                        null,
                        null,
                        sectionData.petType,
                        sectionData.petTypeName,
                        null,
                        null
                    )
                )
                // Returns at once; the result comes back later as a section submit success or
                // failure event.
                businessExecutor.execute(SubmitSectionTask(sectionSubmitRequestV2))
            }
        }
    }

    /**
     * setValue must run on the main thread, so every handler below that calls it has to be
     * delivered there.
     */
    fun postViewEffect(effect: ViewEffect) {
        this.viewEffect.setValue(effect)
    }

    @Subscribe
    fun onSectionSubmitSuccess(event: ISectionSubmitSuccessManagerEvent) {
        Log.debug("AddPetViewModel", "onSectionSubmitSuccess")
        val currentState = petState.value
        currentState?.let {
            petState.setValue(it.copy(loading = false))
        }
        // The success effect carries the request's move-in data with its id replaced by the id
        // returned in the event.
        postViewEffect(HouseholdViewEffect.AddUpdatePetSuccess(event.request.moveInData.copy(id=event.data.id)))
    }

    @Subscribe
    fun onSectionSubmitFailure(event: ISectionSubmitFailureManagerEvent) {
        Log.debug("AddPetViewModel", "onSectionSubmitFailure")
        val currentState = petState.value
        currentState?.let {
            petState.setValue(it.copy(loading = false))
        }
        // The failure event's content is not used; the toast text is always this fixed message.
        postViewEffect(
            ParentViewEffect.ShowRedToast(
                "SelriVo servers are busy, please wait for a moment and try again."
            )
        )
    }

    @Subscribe
    fun onImageUploadSuccess(event: IFileUploadSuccessManagerEvent) {
        Log.debug("AddPetViewModel", "onImageUploadSuccess")
        val currentState = petState.value
        currentState?.let {
            // If no pet data exists yet, data stays null and the downloaded URL is dropped;
            // otherwise only the photo is replaced.
            petState.setValue(it.copy(data=it.data?.copy(photo = event.downloadUrl)))
        }
        postViewEffect(
            PetViewEffect.ShowImageProgressbar(false)
        )
    }

    @Subscribe
    fun onImageUploadPresignedFailure(event: IPresignedUrlFetchFailureManagerEvent) {
        Log.debug("AddPetViewModel", "onImageUploadPresignedFailure")
        val currentState = petState.value
        currentState?.let {
            // Clears both the stored photo URL and the selected uri, leaving the other pet fields
            // untouched.
            petState.setValue(it.copy(data=it.data?.copy(photo = null), uri = null))
        }
        postViewEffect(
            PetViewEffect.ImageError(
                event.message
            )
        )
    }

    @Subscribe
    fun onImageUploadFailure(event: IFileUploadFailureManagerEvent?) {
        Log.debug("AddPetViewModel", "onImageUploadFailure")
        val currentState = petState.value
        currentState?.let {
            petState.setValue(it.copy(data=it.data?.copy(photo = null), uri = null))
        }
        postViewEffect(
            PetViewEffect.ImageError(
                "SelriVo servers are busy, please wait for a moment and try again."
            )
        )
    }

    @Subscribe
    fun onMoveInUserDetailFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.debug("AddPetViewModel", "onMoveInUserDetailFailure")
        val currentState = petState.value
        currentState?.let {
            // Resets loading like the submit handlers, then forwards the event's own message as a
            // red toast.
            petState.setValue(it.copy(loading = false))
        }
        postViewEffect(
            ParentViewEffect.ShowRedToast(
                event.message
            )
        )
    }

    companion object
}
