/*
 * Drives the daily-help profile screen: public methods push work onto the business executor, where
 * it calls ElveDexManager or its engine with the user's id and active flat read at run time, and
 * answers come back later as event-bus events. Each @Subscribe handler copies one event's payload
 * into its own MutableLiveData with postValue, so the UI observes separate success and error
 * streams per operation: profile, hiring, notification status, OTP, passcode, number update,
 * number check and time slots. No method returns a result directly, and the only state declared
 * here is the set of LiveData fields.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.events.IAuthOtpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthOtpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectFailureManagerEvent;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectSuccessManagerEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberFailureManagerEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberSuccessManagerEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class HelpProfileViewModel extends BaseViewModel 
{
    /**
     * Each LiveData is written only by the handler for its event; an error field receiving a
     * message does not clear the matching success field, which keeps its last value.
     */
    public MutableLiveData<HelpProfilePojo> helpProfile = new MutableLiveData();
    public MutableLiveData<String> helpProfileError = new MutableLiveData();
    public MutableLiveData<NetworkResponseData> hireDailyHelpResult = new MutableLiveData();
    public MutableLiveData<Dhelp> dailyHelp = new MutableLiveData();
    public MutableLiveData<String> notificationStatusError = new MutableLiveData();
    /**
     * Filled by HelpProfileViewModelActiveFlatTask from loadActiveFlat, not by any event.
     */
    public MutableLiveData<Flat> activeFlat = new MutableLiveData();
    public MutableLiveData<EditProfileAuthResponse> otpResponse = new MutableLiveData();
    public MutableLiveData<String> otpError = new MutableLiveData();
    public MutableLiveData<EditProfileAuthResponse> passcodeResponse = new MutableLiveData();
    public MutableLiveData<String> passcodeError = new MutableLiveData();
    public MutableLiveData<BaseResponseModel> numberUpdateResponse = new MutableLiveData();
    public MutableLiveData<String> numberUpdateFailure = new MutableLiveData();
    public MutableLiveData<BaseResponseModel> numberCorrectResponse = new MutableLiveData();
    public MutableLiveData<String> numberCorrectFailure = new MutableLiveData();
    public MutableLiveData<BaseResponseModel> timeSlotUpdateResponse = new MutableLiveData();
    public MutableLiveData<String> timeSlotUpdateFailure = new MutableLiveData();

    public HelpProfileViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) 
    {
        // The executor passed here is the businessExecutor that every request method below
        // schedules its work on.
        super(iEventbus, iBusinessExecutor);
        // Live data instances that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public void getHelpProfileFromPassport(String passportNumber) 
    {
        // The user id and active flat are read inside the task, so the request uses the profile as
        // it is when the task runs, not when this method was called;
        // HelpProfileViewModelPassportProfileTask performs the same steps as a named class.
        this.businessExecutor.execute(() -> {
            ElveDexManager manager = ElveDexManager.instance;
            Log.instance.log("ElveDexManager", "getHelpProfileFromPassport");
            manager.engine.getHelpProfileFromPassport(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), passportNumber);
        });
    }

    /**
     * The six strings go to verifyNewContactOtp in the same order. Callers must pass them in the
     * order that method expects, because nothing here checks or reorders them.
     */
    public void updateDailyHelpProfile(final String dhelpId, final String mobileNo, final String otp, final String verificationId, final String actionType, final String freeSlots) 
    {
        // The anonymous Runnable captures the six parameters, so their values are fixed at call
        // time while the manager call happens later on the executor thread.
        this.businessExecutor.execute(new Runnable() 
        {
            @Override
            public void run() 
            {
                ElveDexManager.instance.verifyNewContactOtp(dhelpId, mobileNo, otp, verificationId, actionType, freeSlots);
            }
        });
    }

    /** Loads the helper's profile into helpProfile (or helpProfileError). */
    public void fetchHelpProfile(String helpId)
    {
        // The task's name and mobile slots get null; its run method sends only helpId, so they do
        // not affect the request.
        this.businessExecutor.execute(new HelpProfileViewModelFetchProfileTask(this, helpId, null, null));
    }

    /** Publishes the active flat in activeFlat. */
    public void loadActiveFlat()
    {
        // FlatManager is read on the executor thread rather than the caller's, and the task's
        // postValue delivers the flat to observers on the main thread.
        this.businessExecutor.execute(new HelpProfileViewModelActiveFlatTask(this));
    }

    /** Records that the user opened the screen with this name. */
    public void markScreenVisited(String screenName)
    {
        this.businessExecutor.execute(new HelpProfileViewModelDeviceInfoTask(this, screenName));
    }

    /**
     * Turns a notification kind (type, e.g. "notification") on or off for the helper; the updated
     * helper arrives in dailyHelp.
     */
    public void setDailyHelpsNotificationStatus(String type, String status, String helpId)
    {
        // Only helpId and status reach the task, in that constructor order; type is not passed on,
        // and the action name sent to the engine is the one fixed inside
        // HelpProfileViewModelNotificationStatusTask.
        this.businessExecutor.execute(new HelpProfileViewModelNotificationStatusTask(this, helpId, status));
    }

    /** Hires the helper from the given date; the result arrives in hireDailyHelpResult. */
    public void hireDailyHelp(final String helpId, final String hireDate, final String idType)
    {
        this.businessExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                ElveDexManager.instance.getHelpProfile(hireDate, helpId, idType);
            }
        });
    }

    /**
     * Only four values come from the caller. The fifth argument to sendPasscode is always an
     * empty string here.
     */
    public void hireDailyHelp(final String dhelpId, final String passcode, final String actionType, final String freeSlots) 
    {
        // Java picks between the two hireDailyHelp overloads by argument count, so adding or
        // dropping one argument at a call site switches between getHelpProfile and sendPasscode
        // without any error.
        this.businessExecutor.execute(new Runnable() 
        {
            @Override
            public void run() 
            {
                ElveDexManager.instance.sendPasscode(dhelpId, passcode, actionType, freeSlots, "");
            }
        });
    }

    @Subscribe
    public void onGetHelpProfileManagerFailure(IGetHelpProfileManagerFailureEvent iGetHelpProfileManagerFailureEvent) 
    {
        Log.instance.log("HelpProfileViewModel", "onGetHelpProfileManagerFailure");
        // Only the message is published; helpProfile keeps the last profile that loaded.
        this.helpProfileError.postValue(iGetHelpProfileManagerFailureEvent.getMessage());
    }

    @Subscribe
    public void onGetHelpProfileManagerSuccess(IGetHelpProfileManagerSuccessEvent iGetHelpProfileManagerSuccessEvent) 
    {
        Log.instance.log("HelpProfileViewModel", "onGetHelpProfileManagerSuccess");
        this.helpProfile.postValue(iGetHelpProfileManagerSuccessEvent.getHelpProfile());
    }

    /**
     * The number update, number check and time slot flows each post success and failure to two
     * different LiveData fields, so an observer needs both fields of a pair to learn the outcome.
     */
    @Subscribe
    public void onNumberFailureEvent(IUpdateNumberFailureManagerEvent iUpdateNumberFailureManagerEvent) 
    {
        this.numberUpdateFailure.postValue(iUpdateNumberFailureManagerEvent.getBaseResponseModel());
    }

    @Subscribe
    public void onNumberIsCorrectFailureEvent(INumberIsCorrectFailureManagerEvent iNumberIsCorrectFailureManagerEvent) 
    {
        this.numberCorrectFailure.postValue(iNumberIsCorrectFailureManagerEvent.getBaseResponseModel());
    }

    @Subscribe
    public void onNumberIsCorrectSuccessEvent(INumberIsCorrectSuccessManagerEvent iNumberIsCorrectSuccessManagerEvent) 
    {
        this.numberCorrectResponse.postValue(iNumberIsCorrectSuccessManagerEvent.getBaseResponseModel());
    }

    @Subscribe
    public void onNumberSuccessEvent(IUpdateNumberSuccessManagerEvent iUpdateNumberSuccessManagerEvent) 
    {
        this.numberUpdateResponse.postValue(iUpdateNumberSuccessManagerEvent.getBaseResponseModel());
    }

    @Subscribe
    public void onUpdateTimeSlotsFailureEvent(IUpdateTimeSlotManagerFailureEvent iUpdateTimeSlotManagerFailureEvent) 
    {
        this.timeSlotUpdateFailure.postValue(iUpdateTimeSlotManagerFailureEvent.getBaseResponseModel());
    }

    @Subscribe
    public void onUpdateTimeSlotsSuccessEvent(IUpdateTimeSlotManagerSuccessEvent iUpdateTimeSlotManagerSuccessEvent) 
    {
        this.timeSlotUpdateResponse.postValue(iUpdateTimeSlotManagerSuccessEvent.getBaseResponseModel());
    }

    @Subscribe
    public void onhireDailyHelpManagerFailure(IHireDailyHelpManagerFailureEvent iHireDailyHelpManagerFailureEvent) 
    {
        Log.instance.log("HelpProfileViewModel", "onhireDailyHelpManagerFailure");
        // Failure pairs the event message with false, while success below pairs null with true, so
        // the boolean is what tells the two outcomes apart in one LiveData.
        this.hireDailyHelpResult.postValue(new NetworkResponseData(iHireDailyHelpManagerFailureEvent.getMessage(), false));
    }

    @Subscribe
    public void onhireDailyHelpManagerSuccess(IHireDailyHelpManagerSuccessEvent iHireDailyHelpManagerSuccessEvent) 
    {
        Log.instance.log("HelpProfileViewModel", "onhireDailyHelpManagerSuccess");
        this.hireDailyHelpResult.postValue(new NetworkResponseData(null, true));
    }

    @Subscribe
    public void onsetDailyHelpsNotificationStatusManagerFailure(ISetDailyHelpNotificationStatusManagerFailureEvent iSetDailyHelpNotificationStatusManagerFailureEvent) 
    {
        Log.instance.log("HelpProfileViewModel", "onsetDailyHelpsNotificationStatusManagerFailure");
        this.notificationStatusError.postValue(iSetDailyHelpNotificationStatusManagerFailureEvent.getMessage());
    }

    @Subscribe
    public void onsetDailyHelpsNotificationStatusManagerSuccess(ISetDailyHelpNotificationStatusManagerSuccessEvent iSetDailyHelpNotificationStatusManagerSuccessEvent) 
    {
        Log.instance.log("HelpProfileViewModel", "onsetDailyHelpsNotificationStatusManagerSuccess");
        // The helper returned in the event replaces dailyHelp; this is how the result of
        // setDailyHelpsNotificationStatus reaches the screen.
        this.dailyHelp.postValue(iSetDailyHelpNotificationStatusManagerSuccessEvent.dhelp());
    }

    @Subscribe
    public void otpFailureEvent(IAuthOtpManagerFailureEvent iAuthOtpManagerFailureEvent) 
    {
        // OTP and passcode results follow the same split: the failure message goes to the error
        // field and the success response to the response field.
        this.otpError.postValue(iAuthOtpManagerFailureEvent.getMessage());
    }

    @Subscribe
    public void otpSuccessEvent(IAuthOtpManagerSuccessEvent iAuthOtpManagerSuccessEvent) 
    {
        this.otpResponse.postValue(iAuthOtpManagerSuccessEvent.getResponse());
    }

    @Subscribe
    public void passCodeFailureEvent(IAuthPasscodeManagerFailureEvent iAuthPasscodeManagerFailureEvent) 
    {
        this.passcodeError.postValue(iAuthPasscodeManagerFailureEvent.getMessage());
    }

    @Subscribe
    public void passCodeSuccessEvent(IAuthPasscodeManagerSuccessEvent iAuthPasscodeManagerSuccessEvent) 
    {
        this.passcodeResponse.postValue(iAuthPasscodeManagerSuccessEvent.getResponse());
    }
}
