/*
 * View model for the sign-up screens: it queues engine work on the business executor and turns the
 * result events that come back into LiveData values the UI observes. The @Subscribe handlers use
 * postValue, so events may arrive on any thread. The two post methods use setValue and must run on
 * the main thread. The view model holds no state except its LiveData fields, and each handler only
 * overwrites its own field.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.entity.ContentWrapper;
import com.selrivo.user.common.extensions.ViewEffect;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.shared.viewmodels.SingleLiveEvent;
import com.selrivo.user.modules.userprofile.entity.SignUpResponse;
import com.selrivo.user.modules.userprofile.events.manager.IRequestOtpFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.IRequestOtpSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpFailure;
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpSuccess;
import com.selrivo.user.modules.userprofile.events.manager.ISignUpManagerFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISignUpManagerSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISimpleSignUpManagerFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISimpleSignUpManagerSuccessEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.SMSReceiver;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.userprofile.tasks.ProfileRefreshTask;

import org.greenrobot.eventbus.Subscribe;

public class SimpleSignUpViewModel extends BaseViewModel {
  public MutableLiveData<String> signUpErrorMessage = new MutableLiveData<>();
  public MutableLiveData<SignUpInfoData> signUpInfo = new MutableLiveData<>();
  public MutableLiveData<SignupOtpData> otpData = new MutableLiveData<>();
  /**
   * These two result fields are declared as MutableLiveData but built as SingleLiveEvent, unlike
   * the other fields, which keep their last value for new observers.
   */
  public MutableLiveData<NetworkResponseData> requestOtpResult = new SingleLiveEvent<>();
  public MutableLiveData<NetworkResponseData> resendOtpResult = new SingleLiveEvent<>();
  public MutableLiveData<UserSignUpData> userSignUpData = new MutableLiveData<>();
  public MutableLiveData<ContentWrapper<ViewEffect>> viewEffect = new MutableLiveData<>();
  public MutableLiveData<SignUpResponse> signUpResponse = new MutableLiveData<>();
  public MutableLiveData<String> smsCode = new MutableLiveData<>();

  public SimpleSignUpViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
    super(iEventbus, iBusinessExecutor);
  }


  /**
   * Returns at once with no result; requestOtpResult changes only later, when an OTP success or
   * failure event reaches the handlers below.
   */
  public void submitSimpleSignUp(String mobileNumber, String countryCode, String email, String token) {
    getBusinessExecutor().execute(new Runnable() {
      @Override
      public void run() {
        UserProfileManager.instance.userProfileEngine.requestOtp(mobileNumber, countryCode, email, null);
      }
    });
  }


  public void postOtpData(String countryCode, String mobileNumber, int flagVisibility) {
    // setValue updates observers synchronously, so a call from a worker thread would throw; this
    // holds for postUserSignUp too.
    otpData.setValue(new SignupOtpData(countryCode, mobileNumber, flagVisibility));
  }

  public void postUserSignUp(String name, String mobileNumber, String email, String countryCode, boolean mobileFirst) {
    // All five values are stored exactly as given; nothing is checked or trimmed here.
    userSignUpData.setValue(new UserSignUpData(name, mobileNumber, email, countryCode, mobileFirst));
  }


  @Subscribe
  public void onSimpleSignUpManagerFailure(ISimpleSignUpManagerFailureEvent failureEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onSimpleSignUpManagerFailure");
    // The event's message is forwarded as is, so a null message reaches observers as null.
    signUpErrorMessage.postValue(failureEvent.getMessage());
  }

  @Subscribe
  public void onSimpleSignUpManagerSuccess(ISimpleSignUpManagerSuccessEvent successEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onSimpleSignUpManagerSuccess");
    // A signUpStatus of 7 posts SignUpInfoData with false as its first field, and any other status
    // posts true; the profile name is included in both cases.
    if (AppController.getInstance().appConfig.signUpStatus == 7) {
      signUpInfo.postValue(new SignUpInfoData(false, successEvent.getUserProfile().getName()));
    } else {
      signUpInfo.postValue(new SignUpInfoData(true, successEvent.getUserProfile().getName()));
    }
    // The refresh is queued on the executor after signUpInfo is posted, so it does not block the
    // thread that delivered the event.
    getBusinessExecutor().execute(ProfileRefreshTask.INSTANCE);
  }

  @Subscribe
  public void onSignUpFailure(ISignUpManagerFailureEvent failureEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onSignUpFailure");
    // Failures of the full and the simple sign-up both write to signUpErrorMessage, so an observer
    // cannot tell from this field which flow failed.
    signUpErrorMessage.postValue(failureEvent.getMessage());
  }

  @Subscribe
  public void onSignUpSuccess(ISignUpManagerSuccessEvent successEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onSignUpSuccess");
    // The whole response object from the event is posted unchanged for the screen to read.
    signUpResponse.postValue(successEvent.getSignUpResponse());
  }

  @Subscribe
  public void onRequestOtpFailure(IRequestOtpFailureEvent failureEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onRequestOtpFailure");
    // A failure is NetworkResponseData(message, false) and a success is (null, true), so observers
    // branch on the flag rather than on the message.
    requestOtpResult.postValue(new NetworkResponseData(failureEvent.getMessage(), false));
  }

  @Subscribe
  public void onRequestOtpSuccess(IRequestOtpSuccessEvent successEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onRequestOtpSuccess");
    requestOtpResult.postValue(new NetworkResponseData(null, true));
  }

  @Subscribe
  public void onResendOtpFailure(IResendOtpFailure failureEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onResendOtpFailure");
    // Resend results go to their own field, so a resend outcome never overwrites the result of the
    // first OTP request.
    resendOtpResult.postValue(new NetworkResponseData(failureEvent.getMessage(), false));
  }

  @Subscribe
  public void onResendOtpSuccess(IResendOtpSuccess successEvent) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onResendOtpSuccess");
    resendOtpResult.postValue(new NetworkResponseData(null, true));
  }

  @Subscribe
  public void onReceivedSMS(SMSReceiver.IPassRetrievedSms retrievedSms) {
    Log.INSTANCE.log("SimpleSignUpViewModel", "onReceivedSMS");
    // Posts the code taken from the received SMS, which lets the screen fill in the OTP without
    // the user typing it.
    smsCode.postValue(retrievedSms.getPass());
  }
}
