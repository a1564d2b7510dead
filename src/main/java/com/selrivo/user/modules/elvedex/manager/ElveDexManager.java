/*
 * Connects callers with the elvedex engine in both directions. Request methods take screen
 * arguments, add the user id and active flat from the cached profile, and call the engine. The
 * @Subscribe handlers receive engine success and failure events and repost them on the same bus as
 * manager events. Calls must follow the lifecycle: onStart wires the bus, registers this object,
 * starts the engine and fetches the database controller. onUserProfileLoaded or
 * onUserProfileUpdated must then supply a profile before any request method that reads it, and
 * initialize drops the profile and clears stored data. Two handlers turn visit details into in/out
 * log entries before reposting.
 */
package com.selrivo.user.modules.elvedex.manager;

import com.selrivo.user.modules.elvedex.entity.DailyHelpSearchRequest;

import androidx.annotation.NonNull;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.entity.BaseResponseModel;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.elvedex.engine.ElveDexEngine;
import com.selrivo.user.modules.elvedex.engine.IElveDexEngine;
import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.entity.EditProfileAuthResponse;
import com.selrivo.user.modules.elvedex.entity.GatepassHistory;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.entity.ElveDexDbController;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.entity.VisitDetail;
import com.selrivo.user.modules.elvedex.entity.VisitLog;
import com.selrivo.user.modules.elvedex.events.IAuthOtpEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthOtpEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IAuthOtpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthOtpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IAuthPasscodeManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.ICovidDataFailureEngineEvent;
import com.selrivo.user.modules.elvedex.events.ICovidDataFailureManagerEvent;
import com.selrivo.user.modules.elvedex.events.ICovidDataSuccessEngineEvent;
import com.selrivo.user.modules.elvedex.events.ICovidDataSuccessManagerEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpSetAddressFailureEngineEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpSetAddressFailureManagerEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpSetAddressSuccessEngineEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpSetAddressSuccessManagerEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeleteTransStatusManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IEditRatingEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IEditRatingEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IEditRatingManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IEditRatingManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetAllTransManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyTransManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpProfileManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetInItPaymentEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetInItPaymentManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetInitPaymentEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetInitPaymentManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectFailureEngineEvent;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectFailureManagerEvent;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectSuccessEngineEvent;
import com.selrivo.user.modules.elvedex.events.INumberIsCorrectSuccessManagerEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberFailureEngineEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberFailureManagerEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberSuccessEngineEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateNumberSuccessManagerEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusEngineFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusEngineSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateTransStatusManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.ui.SetAddressData;
import com.selrivo.user.modules.elvedex.ui.TemperatureRecordData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*Main hub which connects with eventbus, relays engine events as manager events
and propagates requests to the concerned module engine*/
public class ElveDexManager implements IElveDexManager, IManager {

    /**
     * Shared instance created when the class loads. At that point only the engine exists; the bus,
     * executor and database controller stay null until onStart.
     */
    public static ElveDexManager instance = new ElveDexManager();
    /**
     * Cached profile of the signed-in user. It is null until onUserProfileLoaded or
     * onUserProfileUpdated runs, and initialize resets it to null. Request methods that read it
     * throw a NullPointerException while it is null.
     */
    public UserProfile userProfile;
    /**
     * Target of every public request method below; it is built in the constructor and started in
     * onStart.
     */
    public IElveDexEngine engine;
    /**
     * Used both to receive engine events and to post manager events. It is assigned in onStart
     * just before this object registers on it, so handlers only fire once it is set.
     */
    public IEventbus eventBus;
    /**
     * Assigned from the shared executor in onStart, together with the bus.
     */
    public IBusinessExecutor businessExecutor;
    /**
     * Local store handle fetched at the end of onStart. initialize and the four task classes in
     * this package read it through the manager, so all of them need onStart to have returned
     * first.
     */
    public ElveDexDbController dbController;


    /**
     * Only the engine is built here; wiring to the bus and the database is left to onStart.
     */
    public ElveDexManager() {
        engine = new ElveDexEngine();

    }

    /**
     * Forgets the cached profile and wipes what the database controller holds. dbController is set
     * in onStart, so calling this earlier throws a NullPointerException.
     */
    @Override
    public void initialize() {
        Log.instance.log("ElveDexManager", "onAuthenticationLost");
        userProfile = null;
        dbController.clearAll();
    }

    /**
     * Relay pattern used by the handlers below: the manager event is an anonymous wrapper whose
     * getter calls the engine event's getter on each read. It therefore reflects the engine event
     * itself rather than a value captured when this handler ran.
     */
    @Subscribe
    public void authOtpFailureEvent(IAuthOtpEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "authOtpFailureEvent() called with: event = [" + event + "]");
        eventBus.post(new IAuthOtpManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Passes the engine's EditProfileAuthResponse through unchanged under the manager success
     * type.
     */
    @Subscribe
    public void authOtpSuccessEvent(IAuthOtpEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "authOtpSuccessEvent() called with: event = [" + event + "]");
        eventBus.post(new IAuthOtpManagerSuccessEvent() {
            @Override
            public EditProfileAuthResponse getResponse() {
                return event.getResponse();
            }
        });
    }

    /**
     * Passcode failure is relayed with the engine's message, read lazily as described above.
     */
    @Subscribe
    public void authPasscodeFailureEvent(IAuthPasscodeEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "authPasscodeFailureEvent() called with: event = [" + event + "]");
        eventBus.post(new IAuthPasscodeManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Success for the passcode check started by sendPasscode; the EditProfileAuthResponse is
     * passed through unchanged.
     */
    @Subscribe
    public void authPasscodeSuccessEvent(IAuthPasscodeEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "authPasscodeFailureEvent() called with: event = [" + event + "]");
        eventBus.post(new IAuthPasscodeManagerSuccessEvent() {
            @Override
            public EditProfileAuthResponse getResponse() {
                return event.getResponse();
            }
        });
    }

    /**
     * Stores the loaded profile; from here on the request methods can read the user id and active
     * flat.
     */
    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {

        Log.instance.log("ElveDexManager", "onAuthenticated");
        this.userProfile = userProfile;
    }

    /**
     * Replaces the cached profile, so later requests use the new user id and active flat. Requests
     * already sent were built from the values read at call time.
     */
    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {

        Log.instance.log("ElveDexManager", "onUserProfileUpdated");
        this.userProfile = userProfile;
    }

    /**
     * The config argument is not read; the method only writes a log line.
     */
    @Override
    public void applyConfig(AppConfig config) {

        Log.instance.log("ElveDexManager", "onAppConfigUpdated");
    }

    /**
     * Relays a failed transaction delete with the engine's message.
     */
    @Subscribe
    public void deleteTransFailureEvent(IDeleteTransStatusEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "deleteTransFailureEvent");
        eventBus.post(new IDeleteTransStatusManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The success carries only the transaction id, taken from the engine event each time it is
     * read.
     */
    @Subscribe
    public void deleteTransSuccessEvent(IDeleteTransStatusEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "deleteTransSuccessEvent: ");
        eventBus.post(new IDeleteTransStatusManagerSuccessEvent() {
            @Override
            public String transactionId() {
                return event.transactionId();
            }
        });
    }

    /**
     * Searches the local services for the user's active flat: one type, with an optional key
     * (name, mobile or code), visit status and free-slot filter; tag comes back on the result.
     * The answer arrives as a local-services list event.
     */
    public void getLocalServicesList(String dailyHelpType, String dailyHelpKey, String visitStatus, String freeslots, String tag) {
        DailyHelpSearchRequest request = new DailyHelpSearchRequest();
        // userProfile must be set before this call; otherwise this dereference throws before any
        // request reaches the engine.
        request.setUserid(userProfile.getUserid());
        request.setFlatId(userProfile.getActiveFlat());
        request.setDailyHelpType(dailyHelpType);
        request.setDailyHelpKey(dailyHelpKey);
        request.setVisitStatus(visitStatus);
        request.setFreeslots(freeslots);
        request.setTag(tag);
        // The filled request goes to the engine and nothing is returned here. The result comes
        // back later through onGetLocalServicesListEngineSuccess or its failure counterpart.
        engine.searchDailyHelpsByRequest(request);
    }

    /**
     * Unlike the other requests, the ids here come from the caller. The cached profile is handed
     * along as well, and this method does not dereference it.
     */
    public void deactivateDailyHelpService(String societyId, String flatId, String userId, String id) {
        Log.instance.log("ElveDexManager", "deactivateDailyHelpService");
        engine.deactivateDailyHelpService(societyId, flatId, userId, id, userProfile);
    }

    /**
     * Arguments are forwarded with the cached profile inserted after group. The engine call's
     * order is therefore name, phone, group, profile, notiMask, then cleanliness, puntuality and
     * behaviour.
     */
    public void editRating(String name, String phone, String group, int notiMask, int cleanliness, int puntuality, int behaviour) {
        Log.instance.log("ElveDexManager", "editRating");
        engine.editRating(name, phone, group, userProfile, notiMask, cleanliness, puntuality, behaviour);
    }

    public void getHelpProfile(String name, String id, String group) {
        Log.instance.log("ElveDexManager", "getHelpProfile");
        engine.hireDailyHelp(userProfile.getUserid(), userProfile.getActiveFlat(), name, id, group);
    }


    /**
     * Relays a failed transaction list request with the engine's message.
     */
    @Subscribe
    public void getAllTransFailureEvent(IGetAllTransEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "getAllTransFailureEvent");
        eventBus.post(new IGetAllTransManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The PaymentItem list is handed through exactly as the engine event returns it; nothing is
     * filtered or sorted here.
     */
    @Subscribe
    public void getAllTransSuccessEvent(IGetAllTransEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "getAllTransSuccessEvent");
        eventBus.post(new IGetAllTransManagerSuccessEvent() {
            @Override
            public List<PaymentItem> getAllTrans() {
                return event.getAllTrans();
            }
        });
    }

    /**
     * Relays a failed daily transaction request with the engine's message.
     */
    @Subscribe
    public void getDailyTransFailureEvent(IGetDailyTransEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "getDailyTransFailureEvent");
        eventBus.post(new IGetDailyTransManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Daily transactions reuse the getAllTrans accessor name, and the list comes straight from the
     * engine event.
     */
    @Subscribe
    public void getDailyTransSuccessEvent(IGetDailyTransEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "getDailyTransSuccessEvent");
        eventBus.post(new IGetDailyTransManagerSuccessEvent() {
            @Override
            public List<PaymentItem> getAllTrans() {
                return event.getAllTrans();
            }
        });
    }

    /**
     * Reads user id and active flat from the cached profile, which must be non-null. The remaining
     * arguments keep their order: the helper's code check (helper id, code, action type, free
     * slots, verification id), answered with the passcode events.
     */
    public void sendPasscode(String dhelpId, String passcode, String actionType, String freeSlots, String verificationId) {
        engine.sendPasscode(userProfile.getUserid(), userProfile.getActiveFlat(), dhelpId, passcode, actionType, freeSlots, verificationId);
    }

    /**
     * Same profile precondition as above. The six values (helper id, mobile, OTP, verification id,
     * action type, free slots) go to the engine's contact-OTP request in the order received.
     */
    public void verifyNewContactOtp(String dhelpId, String mobileNo, String otp, String verificationId, String actionType, String freeSlots) {
        engine.verifyNewContactOtp(userProfile.getUserid(), userProfile.getActiveFlat(), dhelpId, mobileNo, otp, verificationId, actionType, freeSlots);
    }


    /**
     * Relays a failed payment initialisation with the engine's message.
     */
    @Subscribe
    public void initPaymentFailureEvent(IGetInitPaymentEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "initPaymentFailureEvent");
        eventBus.post(new IGetInitPaymentManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The initialised PaymentItem is exposed through getEvent and read from the engine event when
     * called.
     */
    @Subscribe
    public void initPaymentSuccessEvent(IGetInItPaymentEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "initPaymentSuccessEvent: ");
        eventBus.post(new IGetInItPaymentManagerSuccessEvent() {
            @Override
            public PaymentItem getEvent() {
                return event.getEvent();
            }
        });
    }

    /**
     * No log line is written here. The TemperatureRecordData is read from the engine event on each
     * call.
     */
    @Subscribe
    public void onCovidDataSuccess(ICovidDataSuccessEngineEvent event) {
        eventBus.post(new ICovidDataSuccessManagerEvent() {

            @NotNull
            @Override
            public TemperatureRecordData getCovidDetails() {
                return event.getCovidDetails();
            }
        });
    }

    @Subscribe
    public void onCovidDetailFailure(ICovidDataFailureEngineEvent event) {
        eventBus.post(new ICovidDataFailureManagerEvent() {

            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Relays a failed deactivation with the engine's message.
     */
    @Subscribe
    public void onDeactivateDailyHelpServiceEngineFailure(IDeactivateDailyHelpEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onDeactivateDailyHelpServiceEngineFailure");
        eventBus.post(new IDeactivateDailyHelpManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The manager success event overrides no getters, so subscribers learn only that the
     * deactivation went through.
     */
    @Subscribe
    public void onDeactivateDailyHelpServiceEngineSuccess(IDeactivateDailyHelpEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onDeactivateDailyHelpServiceEngineSuccess");
        eventBus.post(new IDeactivateDailyHelpManagerSuccessEvent() {
        });
    }

    /**
     * The engine failure exposes its text through getString, and it is re-exposed here as
     * getMessage.
     */
    @Subscribe
    public void onEditRatingEngineFailure(IEditRatingEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onEditRatingEngineFailure");
        eventBus.post(new IEditRatingManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getString();
            }
        });
    }

    /**
     * Rating success carries no data, in the same way as the deactivation success.
     */
    @Subscribe
    public void onEditRatingEngineSuccess(IEditRatingEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onEditRatingEngineSuccess");
        eventBus.post(new IEditRatingManagerSuccessEvent() {
        });
    }

    /**
     * Gatepass failures use getErrorMessage on both event types instead of getMessage.
     */
    @Subscribe
    public void onGatepassHistoryEngineFailure(IGatepassHistoryEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onGatepassHistoryEngineFailureEvent");
        eventBus.post(new IGatepassHistoryManagerFailureEvent() {
            @Override
            public String getErrorMessage() {
                return event.getErrorMessage();
            }
        });
    }

    /**
     * The GatepassHistory object is passed through as the engine event returns it.
     */
    @Subscribe
    public void onGatepassHistoryEngineSuccess(IGatepassHistoryEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onGatepassHistoryEngineSuccessEvent");
        eventBus.post(new IGatepassHistoryManagerSuccessEvent() {
            @Override
            public GatepassHistory getGatepassHistory() {
                return event.getGatepassHistory();
            }
        });
    }

    /**
     * Relayed without a log line; the message is read from the engine event on each call.
     */
    @Subscribe
    public void onGetDailyLocalHelpsListEngineFailure(IGetDailyLocalHelpsListEngineFailureEvent event) {

        eventBus.post(new IGetDailyLocalHelpsListManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onGetDailyLocalHelpsListEngineSuccess(IGetDailyLocalHelpsListEngineSuccessEvent event) {
        eventBus.post(new IGetDailyLocalHelpsListManagerSuccessEvent() {
            @Override
            @NonNull
            public DailyLocalHelp getDailyLocalHelp() {
                return event.getDailyLocalHelp();
            }
        });
    }

    /**
     * Attendance failure text comes from getString and is exposed as getMessage.
     */
    @Subscribe
    public void onGetHelpAttendanceEngineFailure(IGetHelpAttendanceEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onGetHelpAttendanceEngineFailure");
        eventBus.post(new IGetHelpAttendanceManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getString();
            }
        });
    }

    /**
     * Builds visit logs from the engine's current visit details before relaying. The Attendance
     * object itself passes through untouched.
     */
    @Subscribe
    public void onGetHelpAttendanceEngineSuccess(IGetHelpAttendanceEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onGetHelpAttendanceEngineSuccess");
        // Created even when the engine sends no details, so subscribers receive an empty list
        // rather than null.
        List<VisitLog> visitLogs = new ArrayList<>();
        if (event.getCurrentVisitDetails() != null) {
            for (VisitDetail visitDetail : event.getCurrentVisitDetails()) {
                // Each detail gives up to two entries, in-time first. For inTime "1000" and
                // outTime "1600", the list gets {inout 1, 1000} then {inout 0, 1600}. A detail
                // with only an inTime gives a single entry.
                if (visitDetail.getInTime() != null) {
                    VisitLog visitLog = new VisitLog();
                    visitLog.setInout(1);
                    // Long.parseLong throws NumberFormatException on a non-numeric time, which
                    // leaves the handler before anything is posted.
                    visitLog.setTimestamp(Long.parseLong(visitDetail.getInTime()));
                    visitLogs.add(visitLog);
                }
                if (visitDetail.getOutTime() != null) {
                    VisitLog visitLog = new VisitLog();
                    // 0 is used for the out time, and 1 (above) for the in time.
                    visitLog.setInout(0);
                    visitLog.setTimestamp(Long.parseLong(visitDetail.getOutTime()));
                    visitLogs.add(visitLog);
                }
            }
        }
        // The list is complete before posting, so getCurrentVisitDetails returns the same finished
        // list on every call.
        eventBus.post(new IGetHelpAttendanceManagerSuccessEvent() {

            @Override
            public Attendance getAttendance() {
                return event.getAttendance();
            }

            @Override
            public List<VisitLog> getCurrentVisitDetails() {
                return visitLogs;
            }
        });
    }

    /**
     * Relays a failed help profile request with the engine's message.
     */
    @Subscribe
    public void onGetHelpProfileEngineFailure(IGetHelpProfileEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onGetHelpProfileEngineFailure");
        eventBus.post(new IGetHelpProfileManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The engine event's getHelpProile getter supplies the profile, which is exposed here as
     * getHelpProfile.
     */
    @Subscribe
    public void onGetHelpProfileEngineSuccess(IGetHelpProfileEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onGetHelpProfileEngineSuccess");
        eventBus.post(new IGetHelpProfileManagerSuccessEvent() {
            @Override
            public HelpProfilePojo getHelpProfile() {
                return event.getHelpProile();
            }
        });
    }

    /**
     * Relays a failed local helps list request with the engine's message.
     */
    @Subscribe
    public void onGetLocalHelpsListEngineFailure(IGetLocalHelpsListEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onGetLocalHelpsListEngineFailure");
        eventBus.post(new IGetLocalHelpsListManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The LocalHelpsPojo list is passed through as the engine event returns it.
     */
    @Subscribe
    public void onGetLocalHelpsListEngineSuccess(IGetLocalHelpsListEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onGetLocalHelpsListEngineSuccess");
        eventBus.post(new IGetLocalHelpsListManagerSuccessEvent() {
            @Override
            public List<LocalHelpsPojo> getLocalHelps() {
                return event.getLocalHelps();
            }
        });
    }

    /**
     * Failure of the search started by getLocalServicesList, relayed with the engine's message.
     */
    @Subscribe
    public void onGetLocalServicesListEngineFailure(IGetLocalServicesListEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onGetLocalServicesListEngineFailure");
        eventBus.post(new IGetLocalServicesListManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The LocalServicePojo from that search passes through unchanged.
     */
    @Subscribe
    public void onGetLocalServicesListEngineSuccess(IGetLocalServicesListEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onGetLocalServicesListEngineSuccess");
        eventBus.post(new IGetLocalServicesListManagerSuccessEvent() {
            @Override
            public LocalServicePojo getLocalServicesList() {
                return event.getLocalServicesList();
            }
        });
    }

    /**
     * The message is logged each time a subscriber calls getMessage, not at the moment the event
     * is posted.
     */
    @Subscribe
    public void onHireDailyHelpEngineFailure(IHireDailyHelpEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onGetHelpProfileEngineFailure");
        eventBus.post(new IHireDailyHelpManagerFailureEvent() {
            @Override
            public String getMessage() {
                Log.instance.log("ElveDexManager", "messaeg: " + event.getMessage());
                return event.getMessage();
            }
        });
    }

    /**
     * Hire success carries no data.
     */
    @Subscribe
    public void onHireDailyHelpEngineSuccess(IHireDailyHelpEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onGetHelpProfileEngineSuccess");
        eventBus.post(new IHireDailyHelpManagerSuccessEvent() {
        });
    }

    /**
     * Address failure is relayed without a log line, and the message may be null.
     */
    @Subscribe
    public void onSetDailyHelpAddressFailure(IDailyHelpSetAddressFailureEngineEvent event) {
        eventBus.post(new IDailyHelpSetAddressFailureManagerEvent() {
            @Nullable
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The SetAddressData from the engine passes through unchanged.
     */
    @Subscribe
    public void onSetDailyHelpAddressSuccess(IDailyHelpSetAddressSuccessEngineEvent event) {
        eventBus.post(new IDailyHelpSetAddressSuccessManagerEvent() {
            @Override
            public SetAddressData getDailyHelpSetAddressDetails() {
                return event.getDailyHelpSetAddressDetails();
            }
        });
    }

    /**
     * The order of these steps matters, and initialize and the task classes only work after this
     * method returns.
     */
    @Override
    public void onStart() {
        Log.instance.log("ElveDexManager", "onStart");
        // The bus is assigned before register, so handlers never see a null eventBus.
        eventBus = EventbusImpl.instance;
        businessExecutor = BusinessExecutor.instance;
        // This object subscribes before engine.onStart runs, so the relay handlers are already in
        // place when the engine starts.
        eventBus.register(this);
        engine.onStart();
        // Fetched last; initialize and the four tasks read it through the manager.
        dbController = ElveDexDbController.getInstance();
    }

    /**
     * The number update failure carries a String, exposed under getBaseResponseModel on both event
     * types.
     */
    @Subscribe
    public void onUpdateNumberFailure(IUpdateNumberFailureEngineEvent event) {
        eventBus.post(new IUpdateNumberFailureManagerEvent() {
            @Override
            public String getBaseResponseModel() {
                return event.getBaseResponseModel();
            }
        });
    }

    /**
     * The success carries the full BaseResponseModel from the engine.
     */
    @Subscribe
    public void onUpdateNumberSuccess(IUpdateNumberSuccessEngineEvent event) {
        eventBus.post(new IUpdateNumberSuccessManagerEvent() {
            @Override
            public BaseResponseModel getBaseResponseModel() {
                return event.getBaseResponseModel();
            }
        });
    }

    /**
     * Uses the same String-typed payload as the number update failure.
     */
    @Subscribe
    public void onVerifyNumberIsCorrectFailure(INumberIsCorrectFailureEngineEvent event) {
        eventBus.post(new INumberIsCorrectFailureManagerEvent() {
            @Override
            public String getBaseResponseModel() {
                return event.getBaseResponseModel();
            }
        });
    }

    /**
     * The BaseResponseModel from the number check passes through unchanged.
     */
    @Subscribe
    public void onVerifyNumberIsCorrectSuccess(INumberIsCorrectSuccessEngineEvent event) {
        eventBus.post(new INumberIsCorrectSuccessManagerEvent() {
            @Override
            public BaseResponseModel getBaseResponseModel() {
                return event.getBaseResponseModel();
            }
        });
    }

    /**
     * Converts visit details into in/out logs in the same way as the attendance handler. The
     * difference is that a null event or a null detail list ends the method without posting, so
     * subscribers get no event at all in that case.
     */
    @Subscribe
    public void onVisitDetailsEngineSuccess(IDailyHelpVisitDetailsEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onVisitDetailsEngineSuccess");
        if (event != null) {
            if (event.getVisitDetails() == null) {
                return;
            }

            List<VisitLog> visitLogs = new ArrayList<>();
            // Each detail is handled in-then-out, and a non-numeric time throws before anything is
            // posted.
            for (VisitDetail visitDetail : event.getVisitDetails()) {
                if (visitDetail.getInTime() != null) {
                    VisitLog visitLog = new VisitLog();
                    visitLog.setInout(1);
                    visitLog.setTimestamp(Long.parseLong(visitDetail.getInTime()));
                    visitLogs.add(visitLog);
                }
                if (visitDetail.getOutTime() != null) {
                    VisitLog visitLog = new VisitLog();
                    visitLog.setInout(0);
                    visitLog.setTimestamp(Long.parseLong(visitDetail.getOutTime()));
                    visitLogs.add(visitLog);
                }
            }
            // Alongside the finished logs, the helper id and day timestamp are read from the
            // engine event on each call.
            eventBus.post(new IDailyHelpVisitDetailsManagerSuccessEvent() {


                @Override
                public List<VisitLog> getVisitLogs() {
                    return visitLogs;
                }

                @Override
                public String getDailyHelpId() {
                    return event.getDailyHelpId();
                }

                @Override
                public long getDayTimestamp() {
                    return event.getDayTimestamp();
                }
            });
        }
    }

    /**
     * Relays a failed visit details request with the engine's message.
     */
    @Subscribe
    public void onVisitDetialsEngineFailure(IDailyHelpVisitDetailsEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onVisitDetialsEngineFailure");
        eventBus.post(new IDailyHelpVisitDetailsManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Relays a failed notification status change with the engine's message.
     */
    @Subscribe
    public void onsetDailyHelpsNotificationStatusEngineFailure(ISetDailyHelpNotificationStatusEngineFailureEvent event) {
        Log.instance.log("ElveDexManager", "onsetDailyHelpsNotificationStatusEngineFailure");
        eventBus.post(new ISetDailyHelpNotificationStatusManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * The engine's getDhelp value is exposed as dhelp on the manager event.
     */
    @Subscribe
    public void onsetDailyHelpsNotificationStatusEngineSuccess(ISetDailyHelpNotificationStatusEngineSuccessEvent event) {
        Log.instance.log("ElveDexManager", "onsetDailyHelpsNotificationStatusEngineSuccess");
        eventBus.post(new ISetDailyHelpNotificationStatusManagerSuccessEvent() {
            @Override
            public Dhelp dhelp() {
                return event.getDhelp();
            }
        });
    }

    /**
     * The time slot failure carries a String under getBaseResponseModel.
     */
    @Subscribe
    public void onupdateTimeSlotsFailure(IUpdateTimeSlotEngineFailureEvent event) {
        eventBus.post(new IUpdateTimeSlotManagerFailureEvent() {
            @Override
            public String getBaseResponseModel() {
                return event.getBaseResponseModel();
            }
        });
    }

    /**
     * The BaseResponseModel from the time slot update passes through unchanged.
     */
    @Subscribe
    public void onupdateTimeSlotsSuccess(IUpdateTimeSlotEngineSuccessEvent event) {
        eventBus.post(new IUpdateTimeSlotManagerSuccessEvent() {
            @Override
            public BaseResponseModel getBaseResponseModel() {
                return event.getBaseResponseModel();
            }
        });
    }

    /**
     * Relays a failed attendance update with the engine's message.
     */
    @Subscribe
    public void updateAttendanceFailureEvent(IUpdateAttendanceEngineFailureEvent event) {

        Log.instance.log("ElveDexManager", "updateTransStatusFailureEvent");
        eventBus.post(new IUpdateAttendanceManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * No data is carried; subscribers learn only that the attendance update succeeded.
     */
    @Subscribe
    public void updateAttendanceSuccessEvent(IUpdateAttendanceEngineSuccessEvent event) {

        Log.instance.log("ElveDexManager", "updateAttendanceSuccessEvent: ");

        eventBus.post(new IUpdateAttendanceManagerSuccessEvent() {
        });

    }

    /**
     * Relays a failed transaction status update with the engine's message.
     */
    @Subscribe
    public void updateTransStatusFailureEvent(IUpdateTransStatusEngineFailureEvent event) {

        Log.instance.log("ElveDexManager", "updateTransStatusFailureEvent");
        eventBus.post(new IUpdateTransStatusManagerFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    /**
     * Transaction status success carries no data.
     */
    @Subscribe
    public void updateTransStatusSuccessEvent(IUpdateTransStatusEngineSuccessEvent event) {

        Log.instance.log("ElveDexManager", "updateTransStatusSuccessEvent: ");

        eventBus.post(new IUpdateTransStatusManagerSuccessEvent() {
        });

    }


}
