/*
 * Drives a two-step verification flow for editing a daily helper's profile, with both steps run on
 * the business executor. requestOtp asks the manager to send a passcode to a phone number.
 * updateProfile asks it to verify the new contact's OTP together with an address and coordinates.
 * Neither returns anything: outcomes arrive as event-bus events, and the @Subscribe handlers post
 * them into two response/error LiveData pairs, one for OTP events and one for passcode events.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.events.IAuthOtpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthOtpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class DailyHelpEditProfileViewModel extends BaseViewModel {

    /**
     * Set from OTP success events, while otpError holds the message from OTP failure events.
     */
    public MutableLiveData<EditProfileAuthResponse> editProfileResponse = new MutableLiveData<>();

    public MutableLiveData<String> otpError = new MutableLiveData<>();

    /**
     * Set from passcode success events, while passCodeError carries the messages from passcode
     * failure events.
     */
    public MutableLiveData<EditProfileAuthResponse> passCodeResponse = new MutableLiveData<>();

    public MutableLiveData<String> passCodeError = new MutableLiveData<>();

    public DailyHelpEditProfileViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    public void updateProfile(String dailyHelpId, String userId, String flatId, String address,String latitude,String longitude){

        // The lambda captures the arguments now but reads ElveDexManager.instance only when the
        // executor runs it. Latitude and longitude are passed on as strings.
        this.businessExecutor.execute(() -> ElveDexManager.instance.verifyNewContactOtp(dailyHelpId,userId,flatId,address,latitude,longitude));
    }

    public void requestOtp(String dailyHelpId, String userId, String flatId, String phoneNo){

        // The OTP request goes through sendPasscode with a fixed fifth argument. The call runs on
        // the business executor and returns nothing directly.
        this.businessExecutor.execute(() -> ElveDexManager.instance.sendPasscode(dailyHelpId,userId,flatId,phoneNo, ""));
    }

    @Subscribe
    public void otpFailureEvent(IAuthOtpManagerFailureEvent failureEvent){
        otpError.postValue(failureEvent.getMessage());
    }

    @Subscribe
    public void otpSuccessEvent(IAuthOtpManagerSuccessEvent successEvent){
        editProfileResponse.postValue(successEvent.getResponse());
    }

    @Subscribe
    public void passCodeFailureEvent(IAuthPasscodeManagerFailureEvent failureEvent){
        passCodeError.postValue(failureEvent.getMessage());
    }

    @Subscribe
    public void passCodeSuccessEvent(IAuthPasscodeManagerSuccessEvent successEvent){
        passCodeResponse.postValue(successEvent.getResponse());
    }
}
