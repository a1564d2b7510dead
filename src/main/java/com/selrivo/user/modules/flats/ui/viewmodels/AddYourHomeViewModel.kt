/*
 * Holds the state of the add-home flow as LiveData fields that screens of one activity write and
 * observe. The fields cover the chosen country, city, society, building and flat, label and hint
 * texts, upload and preview data, and flags for progress, submit state and validity. Nothing in
 * this class derives one field from another, so each field changes only when a caller or handler
 * sets it. The two @Subscribe handlers are called by the event bus; one forwards a value with
 * postValue, which works from any thread, and the other only logs. publishCalendarData uses
 * setValue instead, so it must run on the main thread.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.entity.CountryModel
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.modules.flats.entity.PreviewItem
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.events.engine.IOwnerDetailExistsEngineEvent
import com.selrivo.user.modules.flats.events.manager.IGetFlatListFailureManagerEvent
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class AddYourHomeViewModel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(
    eventBus,
    businessExecutor
) {
    /**
     * Used only as the log tag in the subscriber methods below.
     */
    val tag = AddYourHomeViewModel::class.java.simpleName

    val isProgressVisible: MutableLiveData<Boolean> = MutableLiveData()
    val fragmentTransition: MutableLiveData<FragmentTransition?> = MutableLiveData()
    val toolbarConfig = MutableLiveData<ToolbarConfig>()

    //owner exist
    val ownerDetailExists: MutableLiveData<Boolean> = MutableLiveData()

    val searchBarChanges: MutableLiveData<SearchBarChanges?> = MutableLiveData()

    val societyType: MutableLiveData<SocietyType> = MutableLiveData()

    /**
     * SubCityFragment posts the city chosen in its dialog here.
     */
    val selectedCity: MutableLiveData<CityListPojo> = MutableLiveData()
    val countryModel = MutableLiveData<CountryModel>()
    val selectedCountry = MutableLiveData<CountryModel>()
    val selectedSociety: MutableLiveData<SocietyPojo> = MutableLiveData()
    val selectedBuilding: MutableLiveData<BuildingPojo> = MutableLiveData()
    val flatList: MutableLiveData<FlatListPojo> = MutableLiveData()

    val primaryText: MutableLiveData<String?> = MutableLiveData()
    val secondaryText: MutableLiveData<String?> = MutableLiveData()
    val ownerShip: MutableLiveData<OwnerShip?> = MutableLiveData()
    val submitButtonState: MutableLiveData<SubmitButtonState?> = MutableLiveData()

    val isSubmitEnabled = MutableLiveData<Boolean?>()

    val errorMessage = MutableLiveData<String>()

    /**
     * Kept apart from selectedCity; nothing in this class copies one into the other.
     */
    val pendingCity = MutableLiveData<CityListPojo>()

    val fragmentData =  MutableLiveData<FragmentData>()

    val imagePickerCallback: MutableLiveData<ImagePickerDialog.ImagePickerCallback> = MutableLiveData()

    val uploadedDocuments: MutableLiveData<UploadedDocumnents> = MutableLiveData()

    val previewItem: MutableLiveData<PreviewItem> = MutableLiveData()

    val calendarDialogData: MutableLiveData<CalendarDialogData> = MutableLiveData()

    val isUploading = MutableLiveData<Boolean>()

    val moveInOutConfig: MutableLiveData<MoveInOutConfigResponse> = MutableLiveData()

    val selectedIndex = MutableLiveData<Int>()

    val subTitle = MutableLiveData<String>()

    val actionLabel = MutableLiveData<String>()

    val hintText = MutableLiveData<String>()

    val footerText = MutableLiveData<String>()

    val helperText = MutableLiveData<String>()

    val isFormValid = MutableLiveData<Boolean>()

    /**
     * When the source is "move_in_flat_signup", the date is changed in place on the caller's own
     * object before it is published. The division is integer division, so 5999 becomes 5. Passing
     * the same object twice divides it twice. Any other source is published unchanged.
     */
    fun publishCalendarData(calendarDialogData: CalendarDialogData) {
        if("move_in_flat_signup" == calendarDialogData.source){
            // scale the selected date from milliseconds to seconds
            calendarDialogData.selectedDate = calendarDialogData.selectedDate / 1000L
            // setValue notifies observers at once and must be called on the main thread.
            this.calendarDialogData.value = calendarDialogData
        }else{
            this.calendarDialogData.value = calendarDialogData
        }
    }

    /**
     * Forwards the event's isExisting flag to ownerDetailExists.
     */
    @Subscribe
    fun isOwnerDetailExist(event: IOwnerDetailExistsEngineEvent) {
        Log.instance.d(tag, "isOwnerDetailExist")
        ownerDetailExists.postValue(event.isExisting)
    }

    /**
     * Only logs, so observers see no change when the flat list fails to load.
     */
    @Subscribe
    fun onFlatListManagerFailure(event: IGetFlatListFailureManagerEvent) {
        Log.instance.d(tag, "onFlatListManagerFailure")
    }
}
