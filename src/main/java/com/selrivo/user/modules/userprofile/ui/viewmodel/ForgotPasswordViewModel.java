/*
 * View model that relays event-bus results into LiveData fields the UI observes. Each @Subscribe
 * handler logs once and posts one value. Password recovery outcomes go to forgetPasswordResponse.
 * Login failure and simple sign-up success go to loginResult. Sign-up failure and user-exist
 * failure share errorMessage. Full sign-up success goes to signUpResponse, user-exist success goes
 * to userExistResponse, and a retrieved SMS value goes to smsContent. Handlers use postValue so
 * they may run on whatever thread the bus delivers on, while observers still receive values on the
 * main thread.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.SignUpResponse;
import com.selrivo.user.modules.userprofile.entity.UserExistResponse;
import com.selrivo.user.modules.userprofile.events.manager.ForgetPasswordResponse;
import com.selrivo.user.modules.userprofile.events.manager.ILoginFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.IPasswordRecoverFailure;
import com.selrivo.user.modules.userprofile.events.manager.IPasswordRecoverSuccess;
import com.selrivo.user.modules.userprofile.events.manager.ISignUpManagerFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISignUpManagerSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISimpleSignUpManagerSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserExistInfoFailureManagerEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserExistInfoSuccessManagerEvent;
import com.selrivo.user.utilities.SMSReceiver;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordViewModel extends BaseViewModel {
    /**
     * Shared by the sign-up failure and user-exist failure handlers, so the value alone does not
     * tell an observer which request failed.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<NetworkResponseData> loginResult = new MutableLiveData<>();
    /**
     * Holds both recovery outcomes, so observers must check the success flag inside the response.
     */
    public final MutableLiveData<ForgetPasswordResponse> forgetPasswordResponse = new MutableLiveData<>();

    public final MutableLiveData<ForgotPwdData> forgotPwdData = new MutableLiveData<>();
    public final MutableLiveData<String>passwordText = new MutableLiveData<>();
    public final MutableLiveData<UserExistResponse> userExistResponse = new MutableLiveData<>();
    public final MutableLiveData<SignUpResponse> signUpResponse = new MutableLiveData<>();



    public final MutableLiveData<String> smsContent = new MutableLiveData<>();


    @Subscribe
    public void onForgetPasswordFailure(IPasswordRecoverFailure event) {
        Log.instance.debug("ForgotPasswordViewModel", "onForgetPasswordFailure");
        // A failure carries the event's message with false; observers should read the message only
        // when the flag is false.
        forgetPasswordResponse.postValue(new ForgetPasswordResponse(event.getMessage(),false));
    }

    @Subscribe
    public void onForgetPasswordSuccess(IPasswordRecoverSuccess event) {
        Log.instance.debug("ForgotPasswordViewModel", "onForgetPasswordSuccess");
        // Success passes a null message, so a null message here is expected and not an error.
        forgetPasswordResponse.postValue(new ForgetPasswordResponse(null,true));
    }

    @Subscribe
    public void onLoginFail(ILoginFailureEvent event) {
        Log.instance.debug("ForgotPasswordViewModel", "onLoginFail");
        // Shares loginResult with onSimpleSignUpManagerSuccess; an observer tells them apart by
        // the success flag, here false.
        loginResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onReceivedSMS(SMSReceiver.IPassRetrievedSms event) {
        Log.instance.debug("ForgotPasswordViewModel", "onReceivedSMS");
        // If several SMS events arrive before the main thread runs, postValue delivers only the
        // latest value.
        smsContent.postValue(event.getPass());
    }

    @Subscribe
    public void onSignUpFailure(ISignUpManagerFailureEvent event) {
        Log.instance.debug("ForgotPasswordViewModel", "onSignUpFailure");
        errorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onSignUpSuccess(ISignUpManagerSuccessEvent event) {
        Log.instance.debug("ForgotPasswordViewModel", "onLoginSuccess");
        signUpResponse.postValue(event.getSignUpResponse());
    }

    @Subscribe
    public void onSimpleSignUpManagerSuccess(ISimpleSignUpManagerSuccessEvent event) {
        Log.instance.debug("ForgotPasswordViewModel", "onLoginSuccess");
        // Success carries no message: AppHelpers.postNetworkData receives null and true for
        // loginResult.
        AppHelpers.postNetworkData(null, true, loginResult);
    }

    @Subscribe
    public void onUserExistFailure(IUserExistInfoFailureManagerEvent event) {
        Log.instance.debug("ForgotPasswordViewModel", "onUserExistFailure");
        errorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onUserExistSuccess(IUserExistInfoSuccessManagerEvent event) {
        Log.instance.debug("ForgotPasswordViewModel", "onUserExistSuccess");
        // Forwards the event's data as is, with no check here for null.
        userExistResponse.postValue(event.getData());
    }

    /**
     * Both dependencies go straight to BaseViewModel; this class keeps no copies of them.
     */
    public ForgotPasswordViewModel(IEventbus eventbus,
                                   IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

}
