/*
 * View model for personal settings that turns event-bus results into LiveData and runs small jobs
 * on the business executor. User-image success and failure, and file-upload failure, all feed
 * imageUploadResult. Profile updates, edit-info outcomes, OTP submit and resend outcomes, BLE
 * errors and retrieved SMS values each have their own field. A file-upload success posts nothing;
 * it submits a ProfilePhotoUploadTask built from the event. flatData is filled from outside by
 * PostActiveFlatTask, and the other tasks in this package also take this view model in their
 * constructors.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.interfaces.platform.IBleTransErrorEvent;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IEditInfoFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.IEditInfoSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpFailure;
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpSuccess;
import com.selrivo.user.modules.userprofile.events.manager.ISubmitOtpFailure;
import com.selrivo.user.modules.userprofile.events.manager.ISubmitOtpSuccess;
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadFailure;
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadSuccess;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.utilities.SMSReceiver;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;
import app.userprofile.tasks.ProfilePhotoUploadTask;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class PersonalSettingViewModel extends BaseViewModel {
    public MutableLiveData<Flat> flatData = new MutableLiveData<>();
    /**
     * Results from both the user-image events and the generic file-upload failure event land here,
     * so observers cannot tell the two paths apart.
     */
    public MutableLiveData<NetworkResponseData> imageUploadResult = new MutableLiveData<>();
    public MutableLiveData<UserProfile> userProfileData = new MutableLiveData<>();

    /**
     * Edit failures go here while successes go to editInfoData, so the screen watches two fields
     * for one edit request.
     */
    public MutableLiveData<NetworkResponseData> editErrorResult = new MutableLiveData<>();
    public MutableLiveData<EditInfo> editInfoData = new MutableLiveData<>();
    public MutableLiveData<String> bleErrorMessage = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> submitOtpResult = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> resendOtpResult = new MutableLiveData<>();
    public MutableLiveData<String>smsContent = new MutableLiveData<>();



    public PersonalSettingViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        new MutableLiveData<>();
    }


    /**
     * Deletion runs on the business executor, not on the caller's thread, so the file may still
     * exist when this method returns.
     */
    public void deleteTempFile(File file) {
        getBusinessExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Log.instance.debug("PersonalEditViewModel", "deleteTempFile");

                // A null reference or a file that no longer exists is skipped quietly.
                if (file != null && file.exists()) {
                    Log.instance.debug("PersonalEditViewModel", "deleteTempFile: " + file.getAbsolutePath());
                    file.delete();
                }
            }
        });
    }

    @Subscribe
    public void onUserImageUpdated(IUserImageUploadSuccess event){
        Log.instance.debug("PersonalEditViewModel", "onUserImageUpdated");
        // Success carries no message: AppHelpers.postNetworkData receives null and true.
        AppHelpers.postNetworkData( null,true,imageUploadResult);
    }
    @Subscribe
    public void onUserImageFailed(IUserImageUploadFailure event){
        Log.instance.debug("PersonalEditViewModel", "onUserImageFailed");

        // Unlike the file-upload failure below, this failure keeps the event's message.
        imageUploadResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }


    @Subscribe
    public void onUserProfileUpdated(IUserProfileUpdatedEvent event){
        Log.instance.debug("PersonalEditViewModel", "onUserProfileUpdated");

        // Replaces the observed profile with the event's profile object.
        userProfileData.postValue(event.getUserProfile());
    }


    @Subscribe
    public void onEditInfoError(IEditInfoFailureEvent event){
        Log.instance.debug("PersonalEditViewModel", "onEditInfoError");

        editErrorResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }
    @Subscribe
    public void onEditInfoSuccess(IEditInfoSuccessEvent event){
        Log.instance.debug("PersonalEditViewModel", "onEditInfoSuccess");

        // Packs the sent JSON with the name, email and mobile from the event into one EditInfo for
        // the UI.
        editInfoData.postValue(new EditInfo(event.getParamJson(),event.getName(),event.getEmail(),event.getMobile()));
    }

    @Subscribe
    public void onFileUploadFailure(IFileUploadFailureManagerEvent event) {
        Log.instance.debug("PersonalEditViewModel", "onFileUploadSuccess: ");
        // Posts no message here, only false, so observers get a failure flag without text.
        AppHelpers.postNetworkData(null, false, imageUploadResult);
    }
    @Subscribe
    public void onFileUploadSuccess(IFileUploadSuccessManagerEvent event) {
        Log.instance.debug("PersonalEditViewModel", "onFileUploadSuccess: ");
        // The event goes to a ProfilePhotoUploadTask on the executor; this handler does not change
        // imageUploadResult.
        getBusinessExecutor().submit(new ProfilePhotoUploadTask(event));
    }

    @Subscribe
    public void onSmartBleErrorEvent(IBleTransErrorEvent event) {
        // BLE errors carry only a message string, which is posted with no flag or wrapper.
        bleErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onSubmitOtpFailure(ISubmitOtpFailure event){
        Log.instance.debug("PersonalEditViewModel", "onSubmitOtpFailure");

        // OTP submit and resend results use separate fields, so a resend outcome is never read as
        // a verification outcome.
        submitOtpResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }
    @Subscribe
    public void onSubmitOtpSuccess(ISubmitOtpSuccess event){
        Log.instance.debug("PersonalEditViewModel", "onSubmitOtpSuccess");

        AppHelpers.postNetworkData( null,true,submitOtpResult);
    }

    @Subscribe
    public void onResendOtpFailure(IResendOtpFailure event){
        Log.instance.debug("PersonalEditViewModel", "onResendOtpFailure");

        resendOtpResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }
    @Subscribe
    public void onResendOtpSuccess(IResendOtpSuccess event){
        Log.instance.debug("PersonalEditViewModel", "onResendOtpSuccess");

        // Like the submit path, success is reported as null and true through
        // AppHelpers.postNetworkData.
        AppHelpers.postNetworkData( null,true,resendOtpResult);
    }

    @Subscribe
    public void onReceivedSMS(SMSReceiver.IPassRetrievedSms event) {
        Log.instance.debug("PersonalEditViewModel", "onReceivedSMS");

        // Only the latest value reaches observers if several SMS events arrive before the main
        // thread runs.
        smsContent.postValue(event.getPass());
    }
}
