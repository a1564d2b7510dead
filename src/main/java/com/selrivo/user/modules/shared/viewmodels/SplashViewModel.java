/*
 * The view model for the splash screen. startSplashFlow hands a profile refresh task to the
 * business executor, and outcomes come back as event bus events that the @Subscribe handlers turn
 * into LiveData values. Every handler uses postValue, so it may run on any thread while observers
 * receive values on the main thread. Success and failure of one operation share a single LiveData,
 * told apart by NetworkResponseData.success or, for activeFlatId, by a null id. Handlers fire only
 * while this object is registered on the bus given to the base constructor.
 */
package com.selrivo.user.modules.shared.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.ResumeAttachBaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.events.manager.ISetActiveFailureEvent;
import com.selrivo.user.modules.flats.events.manager.ISetActiveSuccessEvent;
import com.selrivo.user.modules.shared.FlatData;
import com.selrivo.user.modules.userprofile.events.manager.ILoginFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ILogoutCompletedEvent;
import com.selrivo.user.modules.userprofile.events.manager.ILogoutFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISimpleSignUpManagerSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserHasNoAccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoFailedEvent;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;
import com.selrivo.user.utilities.threading.MainExecutor;

import app.profile.tasks.ProfileRefreshTask;

import org.greenrobot.eventbus.Subscribe;

public class SplashViewModel extends ResumeAttachBaseViewModel {
    public MutableLiveData<NetworkResponseData> userInfoFailure = new MutableLiveData<>();
    /**
     * Posted when the user has no access, with a FlatData built from false and the event's flats.
     */
    public MutableLiveData<FlatData> noAccessFlats = new MutableLiveData<>();
    public MutableLiveData<UserInfoLiveData> userInfoResult = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> loginResult = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> logoutResult = new MutableLiveData<>();
    /**
     * Holds the new flat id on success and null on failure, so observers must check for null.
     */
    public MutableLiveData<String> activeFlatId = new MutableLiveData<>();
    /**
     * Set to "1" by SplashActiveFlatTask when the app controller is not initialized.
     */
    public MutableLiveData<String> splashState = new MutableLiveData<>();
    /**
     * Posted by SplashActiveFlatTask with the flat manager's active flat once the app controller
     * is initialized.
     */
    public MutableLiveData<Flat> activeFlat = new MutableLiveData<>();


    public SplashViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    /**
     * Returns at once and gives no result. Any outcome can only arrive later as bus events.
     */
    public void startSplashFlow() {
        businessExecutor.execute(ProfileRefreshTask.instance);
    }

    @Subscribe
    public void onUserInfo(final IUserInfoEvent event) {
        Log.instance.debug("SplashViewModel", "onUserInfo");
        // Copies four values from the event. nonMGFlats on the result stays null, because this
        // constructor never sets it.
        userInfoResult.postValue(new UserInfoLiveData(event.getUserProfile(), event.getActiveFlat(), event.getFlats(), event.userInfo()));
    }

    @Subscribe
    public void onUserInfoFailed(final IUserInfoFailedEvent event) {
        Log.instance.debug("SplashViewModel", "onUserInfoFailed");
        // Only the event message is kept. isForceFinish stays false and tag stays null.
        userInfoFailure.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onSetActiveFlatSuccess(ISetActiveSuccessEvent event) {
        Log.instance.debug("SplashViewModel", "onSetActiveFlatSuccess");
        activeFlatId.postValue(event.getFlatId());
    }

    @Subscribe
    public void onSetActiveFlatFailure(ISetActiveFailureEvent event) {
        Log.instance.debug("SplashViewModel", "onSetActiveFlatFailure");
        // Failure is posted as a null id, not through a separate LiveData.
        activeFlatId.postValue(null);
    }

    @Subscribe
    public void onUserHasNoAccessEvent(IUserHasNoAccessEvent event) {
        Log.instance.debug("SplashViewModel", "onUserHasNoAccessEvent");
        noAccessFlats.postValue(new FlatData(false, event.getFlats()));
    }

    @Subscribe
    public void onSimpleSignUpManagerSuccess(ISimpleSignUpManagerSuccessEvent event) {
        Log.instance.debug("SplashViewModel","onLoginSuccess");
        // The log text says login, but this handles the sign-up success event. It posts a
        // successful result with no message to loginResult.
        loginResult.postValue(new NetworkResponseData(null, true));
    }

    @Subscribe
    public void onLoginFail(ILoginFailureEvent event) {
        Log.instance.debug("SplashViewModel","onLoginFail");
        // Shares loginResult with the success handler, with success false and the event message.
        loginResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onLogoutCompletedEvent(ILogoutCompletedEvent event) {
        // Observers get the result first. Clearing notifications and opening sign-in is then
        // queued on the main handler instead of running inline in this handler.
        logoutResult.postValue(new NetworkResponseData(null, true));
        CommonUtility.resetAndOpenForgotPassword();
    }

    @Subscribe
    public void onLogoutFailed(ILogoutFailureEvent event) {
        // Only reports the failure. Unlike the completed path, no reset or navigation follows.
        logoutResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

}
