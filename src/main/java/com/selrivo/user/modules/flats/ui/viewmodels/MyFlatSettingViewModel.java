/*
 * Feeds the flat settings screen by turning manager events from the flat, move-in/out, user
 * profile and household modules into LiveData, posted through postValue so that handlers may run
 * on any thread. Several unrelated failures share networkResponse: resend OTP, user info, set
 * active flat, delete flat and non-MG address deletion. That field alone therefore does not
 * identify which request failed. Occupancy, move-in/out deletion, initial submit and household
 * settings keep their own error fields. Two user-info paths both fill userInfo, and userInfoLoaded
 * tells them apart.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.common.ui.viewmodel.ResumeAttachBaseViewModel;
import com.selrivo.user.modules.flats.entity.AllFlat;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.entity.HouseholdSettingsModel;
import com.selrivo.user.modules.flats.events.manager.IDeleteFlatFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IDeleteFlatSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IHouseholdDataSettingsManagerFailure;
import com.selrivo.user.modules.flats.events.manager.IHouseholdDataSettingsManagerSuccess;
import com.selrivo.user.modules.flats.events.manager.IOccupancyStatusChangeSuccess;
import com.selrivo.user.modules.flats.events.manager.IOccupancyStatusFailure;
import com.selrivo.user.modules.flats.events.manager.ISetActiveFailureEvent;
import com.selrivo.user.modules.flats.events.manager.ISetActiveSuccessEvent;
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IDeleteMoveInOutSuccessManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitSuccessManagerEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData;
import com.selrivo.user.modules.userprofile.events.manager.IDeleteNonMGAddressManagerEvent;
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpFailure;
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpSuccess;
import com.selrivo.user.modules.userprofile.events.manager.IUserHasNoAccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoFailedEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every LiveData field is final, so observers stay attached to the same instances for the whole
 * life of the model.
 */
public class MyFlatSettingViewModel extends ResumeAttachBaseViewModel {

    /**
     * Failures here are wrapped as a message plus false. Only the user-info failure adds a third
     * argument, true.
     */
    public final MutableLiveData<NetworkResponseData> networkResponse = new MutableLiveData<>();
    public final MutableLiveData<Boolean> userInfoLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> occupancyPending = new MutableLiveData<>();
    public final MutableLiveData<UserInfoLiveData> userInfo = new MutableLiveData<>();
    /**
     * Shared by two flows: flat deletion posts the deleted flat's id, while a successful non-MG
     * address deletion posts an empty string in place of an id.
     */
    public final MutableLiveData<String> deletedFlatId = new MutableLiveData<>();
    public final MutableLiveData<String> resendOtpFlatId = new MutableLiveData<>();
    /**
     * No handler shown here posts to flatIds, flat, occupancyPending, allFlats, householdFlag,
     * householdPending or settingsUpdated.
     */
    public final MutableLiveData<List<String>> flatIds = new MutableLiveData<>();
    public final MutableLiveData<Flat> flat = new MutableLiveData<>();
    public final MutableLiveData<String> activeFlatId = new MutableLiveData<>();
    /**
     * Occupancy outcomes are split: success posts true to occupancyUpdated, and failure posts a
     * wrapped message here instead of to networkResponse.
     */
    public final MutableLiveData<NetworkResponseData> occupancyError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> occupancyUpdated = new MutableLiveData<>();
    public final MutableLiveData<AllFlat> allFlats = new MutableLiveData<>();
    public final MutableLiveData<Boolean> moveInOutDeleted = new MutableLiveData<>();
    public final MutableLiveData<String> deleteMoveInOutError = new MutableLiveData<>();

    public final MutableLiveData<String> householdFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> householdPending = new MutableLiveData<>();
    public final MutableLiveData<String> initialSubmitData = new MutableLiveData<>();
    public final MutableLiveData<String> initialSubmitError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> settingsUpdated = new MutableLiveData<>();
    public final MutableLiveData<HouseholdSettingsModel> householdSettings = new MutableLiveData<>();
    /**
     * Unlike the other error fields, this one holds a BaseResponseModel pairing the event's getEs
     * value with its message.
     */
    public final MutableLiveData<BaseResponseModel> householdError = new MutableLiveData<>();




    public MyFlatSettingViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }


    @Subscribe
    public void onResendOtpSuccess(IResendOtpSuccess event) {
        Log.instance.log("MyFlatSettingViewModel", "onResendOtpSuccess");
        // The flat id comes from the success event, so observers learn which flat the OTP was
        // resent for.
        resendOtpFlatId.postValue(event.getFlatId());
    }

    @Subscribe
    public void onResendOtpFailure(IResendOtpFailure event) {
        Log.instance.log("MyFlatSettingViewModel", "onResendOtpFailure");
        // A resend failure carries only a message, which is wrapped with false into the shared
        // networkResponse.
        networkResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onUserInfo(IUserInfoEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onUserInfo: ");
        // Marks a full load; onUserHasNoAccessEvent posts false to this same field on its path.
        userInfoLoaded.postValue(true);
        // Bundles the profile, active flat, flat list and raw user info from the event into one
        // object. The non-MG flats are assigned to a field after construction, and only then is
        // the snapshot posted.
        UserInfoLiveData userInfoLiveData = new UserInfoLiveData(event.getUserProfile(), event.getActiveFlat(), event.getFlats(), event.userInfo());
        userInfoLiveData.nonMGFlats = event.getNoMGFlats();
        userInfo.postValue(userInfoLiveData);

    }

    @Subscribe
    public void onUserHasNoAccessEvent(IUserHasNoAccessEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onUserHasNoAccessEvent");
        userInfoLoaded.postValue(false);
        // Takes the profile from AppController instead of the event, unlike onUserInfo; the active
        // flat, flats and user info still come from the event.
        UserInfoLiveData userInfoLiveData = new UserInfoLiveData(AppController.getInstance().userProfile, event.getActiveFlat(), event.getFlats(), event.getUserInfo());
        // The non-MG flats are copied over the same way as in onUserInfo.
        userInfoLiveData.nonMGFlats = event.getNoMGFlats();
        userInfo.postValue(userInfoLiveData);
    }

    @Subscribe
    public void onUserInfoFailed(IUserInfoFailedEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onUserInfoFailed");
        // This third argument, true, is passed by no other failure in this class.
        networkResponse.postValue(new NetworkResponseData(event.getMessage(), false, true));
    }

    @Subscribe
    public void onOccupancyUpdateSuccess(IOccupancyStatusChangeSuccess event) {
        Log.instance.log("MyFlatSettingViewModel", "onOccupancyUpdateSuccess");
        occupancyUpdated.postValue(true);
    }

    @Subscribe
    public void onOccupancyUpdateFailure(IOccupancyStatusFailure event) {
        Log.instance.log("MyFlatSettingViewModel", "onOccupancyUpdateFailure");
        occupancyError.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onSetActiveFlatSuccess(ISetActiveSuccessEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onSetActiveFlatSuccess");
        // Observers receive the id of the flat that became active, as reported by the event.
        activeFlatId.postValue(event.getFlatId());
    }

    @Subscribe
    public void onSetActiveFlatFailure(ISetActiveFailureEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onSetActiveFlatFailure");
        networkResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onDeleteFlatSuccess(IDeleteFlatSuccessEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onDeleteFlatSuccess");
        // The deleted flat's id from the event is posted.
        deletedFlatId.postValue(event.getFlatId());
    }

    @Subscribe
    public void onDeleteFlatFailed(IDeleteFlatFailureEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onDeleteFlatFailed");
        networkResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onDeleteNonMgAddress(IDeleteNonMGAddressManagerEvent event) {
        // A single event carries both outcomes, split by isSuccess. This handler writes no log,
        // unlike the others.
        if (event.isSuccess()) {
            deletedFlatId.postValue("");
        } else {
            // A failed non-MG address deletion joins the shared networkResponse channel.
            networkResponse.postValue(new NetworkResponseData(event.getMessage(), false));
        }
    }

    @Subscribe
    public void onDeleteMoveInOutSuccess(IDeleteMoveInOutSuccessManagerEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onDeleteMoveInOutSuccess");
        // A plain true is posted; the event's contents are not read.
        moveInOutDeleted.postValue(true);
    }

    @Subscribe
    public void onDeleteMoveInOutFailure(IDeleteMoveInOutFailureManagerEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onDeleteMoveInOutFailure");
        // The move-in/out deletion error keeps its own string field rather than using
        // networkResponse.
        deleteMoveInOutError.postValue(event.getMessage());
    }

    @Subscribe
    public void onInitialSubmitSuccess(IInitialSubmitSuccessManagerEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onInitialSubmitSuccess");
        // The same initial submit events also feed FlatSignUpViewModel; each registered model
        // receives them independently.
        initialSubmitData.postValue(event.getData());
    }

    @Subscribe
    public void onInitialSubmitFailure(IInitialSubmitFailureManagerEvent event) {
        Log.instance.log("MyFlatSettingViewModel", "onInitialSubmitFailure");
        initialSubmitError.postValue(event.getMessage());
    }

    @Subscribe
    public void onHouseholdDataSuccess(IHouseholdDataSettingsManagerSuccess event) {
        Log.instance.log("MyFlatSettingViewModel", "onHouseholdDataSuccess");
        // The household settings model from the event is posted whole.
        householdSettings.postValue(event.getData());
    }
    @Subscribe
    public void onHouseholdDataFailure(IHouseholdDataSettingsManagerFailure event) {
        Log.instance.log("MyFlatSettingViewModel", "onInitialSubmitFailure");
        // The getEs value and the message are wrapped together, so observers get both rather than
        // a bare string.
        householdError.postValue(new BaseResponseModel(event.getEs(), event.getMessage()));
    }


}
