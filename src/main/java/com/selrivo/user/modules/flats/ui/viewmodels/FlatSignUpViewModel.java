/*
 * Turns manager-level event-bus results for the flat sign-up flow into LiveData that the UI
 * observes. Each @Subscribe handler logs, then posts the event's payload to a data field on
 * success, or the event's message to a matching error field on failure. The move-in date handlers
 * instead post true or false to one shared field. postValue hands each value to the main thread,
 * so handlers may run on any thread, but two posts made before delivery collapse into the later
 * one. Building and flat list results are reshaped before they are posted; every other payload
 * goes out as the event returns it.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel;
import com.selrivo.user.modules.flats.entity.BuildingPojo;
import com.selrivo.user.modules.flats.entity.CityListPojo;
import com.selrivo.user.modules.flats.entity.FlatListPojo;
import com.selrivo.user.modules.flats.entity.SocietyPojo;
import com.selrivo.user.modules.flats.events.manager.IAddApartmentFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IAddApartmentSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetCityListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetCityListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetFlatListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetFlatListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListSuccessManagerEvent;
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse;
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitSuccessManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchSuccessManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IUserDataUpdateSuccessManagerEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FlatSignUpViewModel extends CreateAttachViewModel {
    /**
     * Data and error fields are set independently: a later failure posts only to the error field
     * and leaves the last list in place, and a later success does not clear an earlier error.
     */
    public MutableLiveData<List<SocietyPojo>> societyList = new MutableLiveData<>();
    public MutableLiveData<String> societyListError = new MutableLiveData<>();

    /**
     * Filled from the city list events in the same way as the society pair above.
     */
    public MutableLiveData<List<CityListPojo>> cityList = new MutableLiveData<>();
    public MutableLiveData<String> cityListError = new MutableLiveData<>();

    public MutableLiveData<CalendarDialogData> calendarDialogData = new MutableLiveData<>();

    /**
     * Fed by the move-in config fetch events. The config object goes here, and a failure message
     * goes to societyRulesError.
     */
    public MutableLiveData<MoveInOutConfigResponse> moveInConfig = new MutableLiveData<>();
    public MutableLiveData<String> societyRulesError = new MutableLiveData<>();
    /**
     * Carries both outcomes of the user data update: true from the success handler and false from
     * the failure handler. No message text is kept for the failure.
     */
    public MutableLiveData<Boolean> moveInDateUpdated = new MutableLiveData<>();

    /**
     * The initial submit success posts the event's data string here, and a failure posts its
     * message to initialSubmitError. MyFlatSettingViewModel subscribes to the same event types, so
     * every registered instance of either model receives each event.
     */
    public MutableLiveData<String> initialSubmitData = new MutableLiveData<>();
    public MutableLiveData<String> initialSubmitError = new MutableLiveData<>();

    /**
     * Both flags are strings taken from the building list response. The building success handler
     * posts "0" whenever the response value is null or empty, so observers never receive an empty
     * flag from that path.
     */
    public MutableLiveData<String> moveInOutEnabled = new MutableLiveData<>();
    public MutableLiveData<String> documentUploadEnabled = new MutableLiveData<>();
    public MutableLiveData<ArrayList<BuildingPojo>> buildings = new MutableLiveData<>();
    public MutableLiveData<String> buildingListError = new MutableLiveData<>();
    /**
     * Holds the result of hasOtpKey on the add-apartment success event, so a success is reported
     * as true or false depending on whether the response carried an OTP key.
     */
    public MutableLiveData<Boolean> otpRequired = new MutableLiveData<>();
    public MutableLiveData<String> addApartmentError = new MutableLiveData<>();

    /**
     * Receives a filtered copy of the manager's flat list, not the event's own list.
     */
    public MutableLiveData<ArrayList<FlatListPojo>> flatList = new MutableLiveData<>();
    public MutableLiveData<String> flatListError = new MutableLiveData<>();


    public FlatSignUpViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Each lifecycle override calls the base first and only then logs, so the base's lifecycle
     * work runs before the trace line.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.instance.log("FlatSignUpViewModel", "onCreate");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Log.instance.log("FlatSignUpViewModel", "onCleared");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.instance.log("FlatSignUpViewModel", "onDestroy");
    }

    @Subscribe
    public void onSocietyListManagerSuccess(IGetSocietyListSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onSOcietyListManagerSuccess");
        // The list returned by the event is posted without filtering, unlike the flat list handler
        // below.
        societyList.postValue(event.getSocietyList());
    }

    @Subscribe
    public void onSocietyListManagerFailure(IGetSocietyListFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onSOcietyListManagerFailure");
        societyListError.postValue(event.getMessage());
    }

    @Subscribe
    public void onCityListManagerSuccess(IGetCityListSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onCityListManagerSuccess");
        // City results follow the same pattern, with no filtering or defaulting.
        cityList.postValue(event.getCityList());
    }

    @Subscribe
    public void onCityListManagerFailure(IGetCityListFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onCityListManagerFailure");
        cityListError.postValue(event.getMessage());
    }

    @Subscribe
    public void onSocietyRulesSuccess(IMoveInConfigFetchSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onSocietyRulesSuccess");
        // The config object is posted whole; picking fields out of it is left to observers.
        moveInConfig.postValue(event.getConfig());
    }

    @Subscribe
    public void onSocietyRulesFailure(IMoveInConfigFetchFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onSocietyRulesFailure");
        societyRulesError.postValue(event.getMessage());
    }

    @Subscribe
    public void onMoveInDateUpdateSuccess(IUserDataUpdateSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onMoveInDateUpdateSuccess");
        // A plain true is posted; the event's contents are not read.
        moveInDateUpdated.postValue(true);
    }

    @Subscribe
    public void onMoveInDateUpdateFailure(IUserDataUpdateFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onMoveInDateUpdateFailure");
        moveInDateUpdated.postValue(false);
    }

    @Subscribe
    public void onInitialSubmitSuccess(IInitialSubmitSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onIniialSubmitSuccess");
        // Only the data string from the event is forwarded.
        initialSubmitData.postValue(event.getData());
    }

    @Subscribe
    public void onInitialSubmitFailure(IInitialSubmitFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onInitialSubmitFailure");
        initialSubmitError.postValue(event.getMessage());
    }

    @Subscribe
    public void onBuildingListManagerSuccess(IGetBuildingListSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onBuildingListManagerSuccess");
        // The building array is posted first; the two flags are then derived from the same
        // response object.
        buildings.postValue(event.getBuildingList().getBuildings());
        // TextUtils.isEmpty is true for null or zero length. For example, a moveinout of "1" posts
        // "1", while "" or null posts "0".
        if (!TextUtils.isEmpty(event.getBuildingList().getMoveinout())) {
            moveInOutEnabled.postValue(event.getBuildingList().getMoveinout());
        } else {
            moveInOutEnabled.postValue("0");
        }
        // documentUpload gets the same defaulting, decided separately from moveinout, so one flag
        // can fall back to "0" while the other keeps its server value.
        if (!TextUtils.isEmpty(event.getBuildingList().getDocumentUpload())) {
            documentUploadEnabled.postValue(event.getBuildingList().getDocumentUpload());
        } else {
            documentUploadEnabled.postValue("0");
        }
    }

    @Subscribe
    public void onBuildingListManagerFailure(IGetBuildingListFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onBuildingListManagerFailure");
        buildingListError.postValue(event.getMessage());
    }

    @Subscribe
    public void onFlatListManagerSuccess(IGetFlatListSuccessManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onFlatListManagerSuccess");
        // Builds a new list that keeps, in their original order, only the flats whose name is
        // non-empty. For example, names "A-101", "" and null give a one-item list holding A-101.
        ArrayList<FlatListPojo> finalFlatArray = new ArrayList<>();
        for (FlatListPojo flat : event.getFlatList()) {
            // An input where no flat has a name, or an empty input, still reaches postValue as an
            // empty list rather than going to flatListError.
            if (!TextUtils.isEmpty(flat.getFlatName())) {
                finalFlatArray.add(flat);
            }
        }
        flatList.postValue(finalFlatArray);
    }

    @Subscribe
    public void onFlatListManagerFailure(IGetFlatListFailureManagerEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onFlatListManagerFailure");
        flatListError.postValue(event.getMessage());
    }

    @Subscribe
    public void onAddApartmentManagerSuccess(IAddApartmentSuccessEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onAddApartmentManagerSuccess");
        // Whether an OTP step follows is decided only by the presence of the key in the success
        // event.
        otpRequired.postValue(event.hasOtpKey());
    }

    @Subscribe
    public void onAddApartmentManagerFailure(IAddApartmentFailureEvent event) {
        Log.instance.log("FlatSignUpViewModel", "onAddApartmentManagerFailure");
        // The message is posted as is, with no defaulting when it is empty.
        addApartmentError.postValue(event.getMessage());
    }
}
