/*
 * Holds the household screen's state in LiveData and turns UI actions into state changes or
 * background work. dispatchAction handles each action on the caller's thread: delete actions raise
 * the loading flag and hand a SectionSubmitRequest to the business executor, and add or update
 * results splice the item into a copied list and ask the view to redraw that row. Results of the
 * fetch and delete work come back as event-bus events, which the @Subscribe handlers turn into
 * cleared loading, new data, removed items, toasts or errors. State goes through viewState and
 * one-off effects through viewEffects, so observers of each can react separately.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewState
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionDeleteFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionDeleteSuccessManagerEvent
import com.selrivo.user.modules.welvovel.manager.MIMOManager
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadFailure
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe
import welvovel.tasks.GetMoveInApplicationByHouseholdTask
import welvovel.tasks.SaveShowVehiclesTask
import welvovel.tasks.SectionSubmitJob
import welvovel.tasks.SectionSubmitRunnable
import welvovel.tasks.SectionSubmitTask

/**
 * Every handler assigns LiveData.value directly, which Android allows only on the main thread, so
 * actions and events must arrive there.
 */
class HouseholdViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {

    /**
     * Starts with loading false and the other constructor values null, so every branch below
     * treats data and moveInData as possibly absent.
     */
    val viewState = MutableLiveData(HouseholdViewState(false, null, null, null))
    /**
     * Holds only the latest effect, and LiveData hands that value again to an observer that
     * subscribes later.
     */
    val viewEffects = MutableLiveData<ViewEffect>()

    fun postViewEffect(viewEffect: ViewEffect) {
        // Uses setValue, so active observers receive the effect before this call returns.
        viewEffects.value = viewEffect
    }

    fun dispatchAction(action: Action) {
        // A null state drops the action, though the field starts non-null.
        val state = viewState.value ?: return

        when (action) {

            is HouseholdAction.SetHouseholdData -> {
                // Replaces the three loaded fields together and keeps loading and image unchanged.
                viewState.value = state.copy(
                    moveInData = action.userMoveInResponse,
                    data = action.householdResponse,
                    revision = action.revision
                )

            }

            is HouseholdAction.DeleteFamily -> {
                // postValue defers the loading flag to a later main-thread pass, while the request
                // below is built from the snapshot already read.
                viewState.postValue(state.copy(loading = true))
                // get throws if position is past the end of the list; a null data or familyMembers
                // list means no request is built.
                val microUser = state.data?.familyMembers?.get(action.position)
                microUser?.let {
                    state.moveInData?.moveInData?.let {

                        state.moveInData?.moveInData?.let {
                            // The section code "FAMILY" is what onSectionDeleteSuccess switches
                            // on, and the item itself rides in the request so that handler can
                            // remove it by equality; a missing userId becomes an empty string.
                            val sectionSubmitRequest =
                                SectionSubmitRequest(
                                    it.userId ?: "",
                                    it.flatid,
                                    state.revision,
                                    true,
                                    it.id,
                                    it.societyId,
                                    "FAMILY",
                                    "FAMILYINFORMATION",
                                    microUser
                                )
                            // Family deletes go through SectionSubmitRunnable, vehicle deletes
                            // through SectionSubmitJob and pet deletes through SectionSubmitTask.
                            businessExecutor.execute(SectionSubmitRunnable(sectionSubmitRequest))
                        }
                    }
                }
            }

            is HouseholdAction.DeleteVehicle -> {
                viewState.postValue(state.copy(loading = true))
                val microUser = state.data?.vehicles?.get(action.position)
                microUser?.let {
                    state.moveInData?.let {

                        // The non-null assertion rests on the check of the same snapshot one line
                        // above.
                        state.moveInData!!.moveInData?.let {


                            val sectionSubmitRequest =
                                SectionSubmitRequest(
                                    it.userId ?: "",
                                    it.flatid,
                                    state.revision,
                                    true,
                                    it.id,
                                    it.societyId,
                                    "VEHICLES",
                                    "FAMILYINFORMATION",
                                    microUser
                                )
                            businessExecutor.execute(SectionSubmitJob(sectionSubmitRequest))
                        }

                    }
                }


            }

            is HouseholdAction.DeletePet -> {
                viewState.postValue(state.copy(loading = true))
                val microUser = state.data?.pets?.get(action.position)
                microUser?.let {
                    state.moveInData?.moveInData?.let {

                        state.moveInData?.moveInData?.let {
                            val sectionSubmitRequest =
                                SectionSubmitRequest(
                                    it.userId ?: "",
                                    it.flatid,
                                    state.revision,
                                    true,
                                    it.id,
                                    it.societyId,
                                    "PETS",
                                    "FAMILYINFORMATION",
                                    microUser
                                )
                            businessExecutor.execute(SectionSubmitTask(sectionSubmitRequest))
                        }
                    }
                }


            }

            is HouseholdAction.AddUpdateFamilySuccess -> {

                // Copies the list so the list in the current state object is never mutated.
                val microUserInfoItems =
                    state.data?.familyMembers?.toMutableList() ?: mutableListOf()
                // Replace an existing entry in place, otherwise append it
                val index = microUserInfoItems.indexOf(action.data)
                // remove drops the first equal element, the same one indexOf found, so re-adding
                // at that index replaces it in place. Example: [A, B, C] with an entry equal to B
                // gives index 1 and [A, B', C], then RefreshFamily(1); a new D gives index -1 and
                // [A, B, C, D] with no effect.
                microUserInfoItems.remove(action.data)
                if (index != -1)
                    microUserInfoItems.add(index, action.data)
                else
                    microUserInfoItems.add(action.data)

                // The list is set at once, so observers get it before the refresh effect. If
                // state.data is null, data stays null and the list is dropped.
                viewState.value =
                    state.copy(
                        data = state.data?.copy(
                            familyMembers = microUserInfoItems
                        )
                    )
                // Only replacements post a row refresh; an append reaches the view through the
                // state change alone.
                if (index != -1) {
                    postViewEffect(
                        HouseholdViewEffect.RefreshFamily(
                            index
                        )
                    )
                }
            }

            is HouseholdAction.GetMoveInApplicationData -> {
                // Set synchronously so the loader shows at once; the fetch success or failure
                // handler clears it.
                viewState.value = state.copy(
                    loading = true
                )
                businessExecutor.execute(GetMoveInApplicationByHouseholdTask(action))
            }

            is HouseholdAction.AddUpdatePetSuccess -> {

                val microUserInfoItems =
                    state.data?.pets?.toMutableList() ?: mutableListOf()
                // Pets are matched by id rather than by equality
                val index = microUserInfoItems.indexOfFirst {
                    it.id == action.data.id
                }
                // Example: pets [p1, p2] and incoming data with p2's id give index 1, so p2 is
                // swapped for the new object even if its other fields differ.
                if (index != -1) {
                    microUserInfoItems.removeAt(index)
                    microUserInfoItems.add(index, action.data)
                } else {

                    microUserInfoItems.add(action.data)
                }
                viewState.value =
                    state.copy(
                        data = state.data?.copy(
                            pets = microUserInfoItems
                        )
                    )
                if (index != -1) {
                    postViewEffect(
                        HouseholdViewEffect.RefreshPet(
                            index
                        )
                    )
                }
                // Leaves dispatchAction at once; no code follows the when, so the other branches
                // behave the same without it.
                return
            }

            is HouseholdAction.AddUpdateVehicleSuccess -> {

                val microUserInfoItems =
                    state.data?.vehicles?.toMutableList() ?: mutableListOf()
                // Vehicles are matched by equality, like family members and unlike pets.
                val index = microUserInfoItems.indexOf(action.data)
                microUserInfoItems.remove(action.data)
                if (index != -1)
                    microUserInfoItems.add(index, action.data)
                else
                    microUserInfoItems.add(action.data)
                viewState.value =
                    state.copy(
                        data = state.data?.copy(
                            vehicles = microUserInfoItems
                        )
                    )
                if (index != -1) {
                    postViewEffect(
                        HouseholdViewEffect.RefreshVehicle(
                            index
                        )
                    )
                }
            }


            is HouseholdAction.SaveShouldShowVehicles -> {

                // The database task gets the snapshot from before the change along with the
                // action, and the state is updated without waiting for it; if data is null the
                // flag is saved but not kept in state.
                businessExecutor.executeDbTask(SaveShowVehiclesTask(state, action))
                viewState.value =
                    state.copy(
                        data = state.data?.copy(
                            shouldShowVehicles = action.boolean
                        )
                    )
            }
            is HouseholdAction.UploadImage->
                viewState.value = state.copy(image = 0)

            is HouseholdAction.SaveShouldShowPets -> {
                Log.d("MIMOManager", "saveShowPets")
                // Writes through MIMOManager's dbController on the calling thread rather than
                // through executeDbTask; a null dbController skips the write, and a missing
                // move-in id becomes an empty string.
                MIMOManager.instance.dbController?.saveShowPets(
                    state.moveInData?.moveInData?.id ?: "",
                    action.boolean
                )
                viewState.value = state.copy(
                    data = state.data?.copy(
                        shouldShowPets = action.boolean
                    )
                )
            }
        }
    }

    /**
     * EventBus picks this handler by its parameter type.
     */
    @Subscribe
    fun onMoveInApplicationFetchFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.d("MoveInApplicationViewModel", "onMoveInApplicationFetchFailure")
        // Clears loading only if a state exists, but the error effect is posted either way.
        viewState.value?.let {
            viewState.value = it.copy(
                loading = false
            )
        }
        postViewEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    @Subscribe
    fun onMoveInApplicationFetchSuccess(event: IMoveInApplicationFetchSuccessManagerEvent) {
        Log.d("MoveInApplicationViewModel", "onMoveInApplicationFetchSuccess")
        // Takes the revision from the event's config, so later delete requests carry this
        // revision.
        viewState.value?.let {
            viewState.value = it.copy(
                loading = false,
                data = event.data.householdResponse,
                revision = event.config.revision,
                moveInData = event.userData
            )
        }
    }

    /**
     * Only loading is cleared; the list still holds the item the user tried to delete.
     */
    @Subscribe
    fun onSectionDeleteFailure(event: ISectionDeleteFailureManagerEvent) {
        Log.d("HouseholdViewModel", "onSectionDeleteFailure")
        viewState.value?.let {
            viewState.value = it.copy(
                loading = false

            )


        }
        postViewEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onSectionDeleteSuccess(event: ISectionDeleteSuccessManagerEvent) {
        Log.d("HouseholdViewModel", "onSectionDeleteSuccess")

        // The section codes here are the strings set in the delete requests; any other code leaves
        // the state, including the loading flag, untouched.
        viewState.value?.let { state ->
            when (event.request.sectionCode) {
                "VEHICLES" -> {
                    state.data?.vehicles?.let {
                        val microUserInfoItems = it.toMutableList()
                        val microUser = event.request.moveInData
                        // Removes by equality against the object sent in the request, so only the
                        // first equal entry goes.
                        microUserInfoItems.remove(microUser)
                        // Reads viewState.value again; it is the same object as state here, so
                        // data, already checked through state.data?.vehicles, is non-null for the
                        // assertion.
                        viewState.value = viewState.value!!.copy(
                            loading = false,

                            data = viewState.value!!.data!!.copy(
                                vehicles = microUserInfoItems
                            )
                        )
                    }
                }
                "FAMILY" -> {
                    state.data?.familyMembers?.let {
                        val microUserInfoItems = it.toMutableList()
                        val microUser = event.request.moveInData
                        microUserInfoItems.remove(microUser)
                        // Same rule as the vehicle branch: the non-null assertion on data holds
                        // because familyMembers was read from it above.
                        viewState.value = viewState.value!!.copy(
                            loading = false,
                            data = viewState.value!!.data!!.copy(
                                familyMembers = microUserInfoItems
                            )
                        )
                    }
                }
                "PETS" -> {
                    state.data?.pets?.let {
                        val microUserInfoItems = it.toMutableList()
                        val microUser = event.request.moveInData
                        microUserInfoItems.remove(microUser)
                        // Same rule again for pets, with the list read from state.data above.
                        viewState.value = viewState.value!!.copy(
                            loading = false,
                            data = viewState.value!!.data!!.copy(
                                pets = microUserInfoItems
                            )
                        )

                    }
                }
            }

        }
    }


   @Subscribe
    fun onUserImageFailed(event: IUserImageUploadFailure)
    {
        Log.d("HouseholdViewModel", "onUserImageFailed")

            // The toast text is loaded from the application context's resources, not from the
            // event.
            postViewEffect(
                ParentViewEffect.ShowRedToast(
                    AppController.getAppContext().getString(
                        R.string.profilePicUpdatedFail
                    )
                )
            )

            // image becomes -1 after a failed upload; UploadImage set it to 0 while the upload was
            // running.
            viewState.value?.let {
                viewState.value = it.copy(
                    image = -1
                )
            }
    }
    @Subscribe
    fun onUserImageUpdated(event: IUserImageUploadSuccess)
    {
        Log.d("HouseholdViewModel", "onUserImageUpdated")
        // Posted even if viewState is null.
        postViewEffect(
            ParentViewEffect.ShowGreenToast(
                AppController.getAppContext().getString(
                    R.string.profilePicUpdatedSuccess

                )))

        viewState.value?.let {
            // image becomes 1 after a successful upload, the third value beside 0 while running
            // and -1 on failure.
            viewState.value = it.copy(
                image = 1
            )


        }

    }
    companion object

}
