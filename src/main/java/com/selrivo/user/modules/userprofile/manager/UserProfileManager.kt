/*
 * Keeps the signed-in user's profile in memory and in shared preferences, and relays results
 * between the profile engine and the rest of the app over an event bus. Request methods such as
 * fetchProfile, requestStaticData, registerForGcm and updateDeviceInfo hand work to the engine.
 * The engine answers with engine events, and the @Subscribe handlers turn those into manager
 * events, often after writing preferences or the static-data box first. onStart must run before
 * anything else, because it sets the lateinit database controller and the bus and registers this
 * object as a subscriber. The userProfile field is the shared state: user-info responses are
 * merged into it field by field, and several handlers dereference it with !!.
 */
package com.selrivo.user.modules.userprofile.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrivo.user.app.AppController
import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.common.interfaces.business.IManager
import com.selrivo.user.common.interfaces.platform.IFcmTokenRefreshEvent
import com.selrivo.user.common.platform.FcmInstanceIdHandler
import com.selrivo.user.common.platform.NotificationHelper
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitSuccessManagerEvent
import com.selrivo.user.modules.shared.Overlay
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.userprofile.engine.IUserProfileEngine
import com.selrivo.user.modules.userprofile.engine.UserProfileEngine
import com.selrivo.user.modules.userprofile.entity.CommunityProfileEntity
import com.selrivo.user.modules.userprofile.entity.NonMGFlat
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.events.engine.ICommunityProfileDataEngineFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.ICommunityProfileStaticDataEngineSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.IEditInfoFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IEditInfoSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IFcmSentFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.IFcmSentSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetAvailableSubscriptionInfoFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetAvailableSubscriptionInfoSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetProfileEngineFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetProfileSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionInfoFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionInfoSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IGetSubscriptionStatusEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.ILogoutFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.ILogoutRequestEngine
import com.selrivo.user.modules.userprofile.events.engine.IPasswordRecoverEngineFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.IPasswordRecoverEngineSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.IRequestOtpEngineFailure
import com.selrivo.user.modules.userprofile.events.engine.IRequestOtpEngineSuccess
import com.selrivo.user.modules.userprofile.events.engine.IResentOtpFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IResentOtpSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.ISendReminderFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.ISendReminderSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.ISignUpEngineFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.ISignUpEngineSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.ISimpleSignUpEngineSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.ISubmitOtpFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.ISubmitOtpSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IUnAuthorizedEvent
import com.selrivo.user.modules.userprofile.events.engine.IUpdateProfileSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserErrorEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserExistInfoFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserExistInfoSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserImageUploadFailureEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserImageUploadSuccessEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserInfoFailureEngineEvent
import com.selrivo.user.modules.userprofile.events.engine.IUserInfoSuccessEngineEvent
import com.selrivo.user.modules.userprofile.events.manager.ICommunityProfileStaticDataManagerFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.ICommunityProfileStaticDataManagerSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IDeleteNonMGAddressEngineEvent
import com.selrivo.user.modules.userprofile.events.manager.IDeleteNonMGAddressManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IEditInfoFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IEditInfoSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenClearedEvent
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenRefreshFail
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenRefreshedEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetAvailableSubscriptionInfoFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetAvailableSubscriptionInfoSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetProfileManagerFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetProfileSuccessManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetSubscriptionInfoFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetSubscriptionInfoSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IGetSubscriptionStatusEvent
import com.selrivo.user.modules.userprofile.events.manager.ILoginFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.ILoginStatusUpdateEvent
import com.selrivo.user.modules.userprofile.events.manager.ILogoutCompletedEvent
import com.selrivo.user.modules.userprofile.events.manager.ILogoutEvent
import com.selrivo.user.modules.userprofile.events.manager.ILogoutFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IPasswordRecoverFailure
import com.selrivo.user.modules.userprofile.events.manager.IPasswordRecoverSuccess
import com.selrivo.user.modules.userprofile.events.manager.IRequestOtpFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.IRequestOtpSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpFailure
import com.selrivo.user.modules.userprofile.events.manager.IResendOtpSuccess
import com.selrivo.user.modules.userprofile.events.manager.ISendReminderFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.ISendReminderSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.ISignUpManagerFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.ISignUpManagerSuccessEvent
import com.selrivo.user.modules.userprofile.events.manager.ISimpleSignUpManagerFailureEvent
import com.selrivo.user.modules.userprofile.events.manager.ISubmitOtpFailure
import com.selrivo.user.modules.userprofile.events.manager.ISubmitOtpSuccess
import com.selrivo.user.modules.userprofile.events.manager.IUpdateProfileSuccessManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserExistInfoFailureManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserExistInfoSuccessManagerEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserHasNoAccessEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadFailure
import com.selrivo.user.modules.userprofile.events.manager.IUserImageUploadSuccess
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoFailedEvent
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoRefreshEvent
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers
import userprofile.managerevents.ProfileUpdatedEventForManager
import userprofile.managerevents.ProfileUpdatedEventForLogin
import userprofile.managerevents.UserProfileGeneratedEvent
import userprofile.managerevents.ProfileUpdatedEventForEdit
import userprofile.managerevents.ProfileUpdatedEventForRefresh
import userprofile.managerevents.UserProfileCreatedEvent
import userprofile.managerevents.SimpleSignUpSuccessEvent

/**
 * Implements IUserManager and IManager: applyConfig, initialize, onStart, onUserProfileLoaded and
 * onUserProfileUpdated are their overrides. Every other public method either calls the engine or
 * handles an event. greenrobot EventBus delivers each event to every registered method whose
 * parameter type matches, so one event can reach more than one handler here.
 */
class UserProfileManager: IUserManager, IManager {

    /**
     * Set by applyConfig. registerForGcm returns early while it is null, and the engine refresh
     * calls pass it on as it is, null included.
     */
    @JvmField
    var appConfig: AppConfig? = null
    /**
     * Assigned only in onStart. Reading it earlier throws UninitializedPropertyAccessException, so
     * initialize, requestStaticData and onGetProfileStaticDataSuccess all depend on onStart having
     * run.
     */
    lateinit var dbController: UserProfileDbController
    /**
     * Created together with the manager, so the engine object exists before onStart. Its own
     * onStart is called only after this object has registered on the bus.
     */
    @JvmField
    val userProfileEngine: IUserProfileEngine = UserProfileEngine()
    /**
     * Null until onStart assigns the shared bus. Every post goes through eventBus!!, so any method
     * here that posts before onStart throws a NullPointerException.
     */
    @JvmField
    var eventBus: IEventbus? = null
    /**
     * The in-memory profile shared by all handlers. onUserProfileLoaded and onUserProfileUpdated
     * set it and initialize clears it. onReceiveUserInfo, onSubmitOtpSuccess,
     * onEditInfoSuccessEvent and onUserImageUploadSuccess change it in place. clearUserSession
     * leaves it as it is.
     */
    @JvmField
    var userProfile: UserProfile? = null

    companion object {
        @JvmField
        val instance = UserProfileManager()
        @JvmField
        val INSTANCE = instance
    }

    /**
     * Only stores the config; nothing is recomputed. The next registerForGcm or profile refresh
     * picks up the new value.
     */
    override fun applyConfig(appConfig: AppConfig?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onAppConfigUpdated")
        this.appConfig = appConfig
    }

    /**
     * Resets the session side of the manager in a fixed order. The profile is dropped, splash
     * theme 1 is written both to preferences and to the live AppController config,
     * ILogoutCompletedEvent is posted, and then every cached static-data row is removed. After
     * that, the next requestStaticData call goes back to the engine. Both eventBus and
     * dbController must already be set by onStart.
     */
    override fun initialize() {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onAuthenticationLost")
        userProfile = null
        SavePref().setSplashTheme(1)
        AppController.getInstance().appConfig.splashTheme = 1
        eventBus!!.post(object : ILogoutCompletedEvent {})
        Log.instance.log("UserProfileDbController", "clearAll")
        dbController.boxStoreData.removeAll()
    }

    /**
     * The profile is stored before the event is posted, so a subscriber to
     * SimpleSignUpSuccessEvent that reads the manager's userProfile sees the new value.
     */
    override fun onUserProfileLoaded(userProfile: UserProfile) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onAuthenticated")
        this.userProfile = userProfile
        eventBus!!.postAsync(SimpleSignUpSuccessEvent(this))
    }

    /**
     * Replaces the profile wholesale, null included. Nothing is posted and no preferences are
     * written.
     */
    override fun onUserProfileUpdated(userProfile: UserProfile?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUserProfileUpdated")
        this.userProfile = userProfile
    }

    /**
     * Answers a static-data request from the local box when it holds anything, and from the engine
     * otherwise. Any stored row, whatever its type, counts as cached. Only an empty box, or a null
     * result from find, sends the request to the engine, whose reply arrives in
     * onGetProfileStaticDataSuccess or onGetProfileStaticDataFailure.
     */
    fun requestStaticData(dataType: RStaticDataType) {
        val staticDataList = dbController.boxStoreData.query().build().find()
        if (staticDataList == null || staticDataList.isEmpty())
            userProfileEngine.getCommunityProfileStaticData(dataType)
        else eventBus!!.post(object : ICommunityProfileStaticDataManagerSuccessEvent {
            override fun getStaticData(): List<String>? {
                return dbController.getStaticData(dataType)
            }

            override fun getStaticDataType(): RStaticDataType {
                return dataType
            }
        })
    }

    /** Reloads the user's profile; a flat id asks for that flat's details as well. */
    @JvmOverloads
    fun fetchProfile(flatId: String? = null) {
        // Hands the current profile and config to the engine; the manager changes nothing itself.
        // A null flatId takes the same path as the no-argument overload that @JvmOverloads
        // generates for Java callers.
        userProfileEngine.cacheUserProfile(userProfile, appConfig, flatId)
    }

    /**
     * Refreshes through the engine with no flat id, the same call that fetchProfile() makes.
     */
    fun fetchProfileAfterError(deviceID: String) {
        userProfileEngine.cacheUserProfile(userProfile, appConfig, null)
    }

    /**
     * Logs the user out locally. Login status is set to false. Then every key in the "mgUserPrefs"
     * file is removed except the six names listed, which survive into the next session.
     * ILogoutEvent is posted only after commit has returned, so listeners see the cleared
     * preferences.
     */
    fun clearUserSession() {
        val sPref = SavePref()
        sPref.setLoginStatus(false)
        // Points this SavePref at the "mgUserPrefs" file, so the clearing below and any later use
        // of sPref.prefs work on that one file.
        val pref = sPref.context.getSharedPreferences("mgUserPrefs", Context.MODE_PRIVATE)
        sPref.prefs = pref
        val editor = pref.edit()
        // SharedPreferences.getAll returns a copy of the entries, so removing keys through the
        // editor does not disturb this loop.
        for (key in pref.all.keys) {
            if ("firstTime_user" != key &&
                    "deviceid" != key && "gcmToken" != key
                    && "notificationChannelCounter" != key && "next_rating_trigger_date" != key &&
                    "playServiceAvailabilityCheckDate" != key
            ) {
                editor.remove(key)
            }
        }
        editor.commit()
        eventBus!!.post(object : ILogoutEvent {})
    }

    /**
     * Registers a changed FCM token with the server. Nothing happens while appConfig, the
     * handler's token or userProfile is null, or while the token equals config.gcmToken. Otherwise
     * the stored "gcmToken" is cleared and the new token is parked under "newFcmToken" until
     * onFcmTokenRefreshSuccess stores the confirmed one. Example: the config holds "a" and the
     * handler reports "b", so the stored token is cleared, "b" is parked, IFcmTokenClearedEvent is
     * posted, and the engine registers "b" for the user's id.
     */
    fun registerForGcm() {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "registerOnGcm")
        val fcmInstanceIdHandler = FcmInstanceIdHandler.instance
        Log.instance.log(fcmInstanceIdHandler::class.java.simpleName, "getFcmToken: " + fcmInstanceIdHandler.fcmToken)
        val newToken = fcmInstanceIdHandler.fcmToken
        val config = appConfig ?: return
        val oldToken = config.gcmToken
        // This guard runs after the config check. A missing config therefore returns before the
        // token or profile is looked at, and either order leaves every preference unchanged.
        if (newToken == null || userProfile == null) return
        if (newToken != oldToken) {
            val sPref = SavePref()
            AppHelpers.putStringPreference(sPref.prefs, "gcmToken", null)
            AppHelpers.putStringPreference(sPref.prefs, "newFcmToken", newToken)
            eventBus!!.post(object : IFcmTokenClearedEvent {})
            userProfileEngine.registerOnGcm(newToken, userProfile!!.userid)
        }
    }

    /**
     * Does nothing without a profile. Otherwise it forwards the user id and the active flat, which
     * may be null, together with the event type and card id, to the engine.
     */
    fun updateDeviceInfo(eventType: String, cardId: String?) {
        if (userProfile == null) return
        userProfileEngine.sendEvent(userProfile!!.userid, userProfile!!.activeFlat, eventType,
                cardId)
    }

    /**
     * Like most handlers below, wraps the engine event in the matching manager event. The message
     * is read from the engine event each time getMessage is called, not copied at post time.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onAvailableSubscriptionInfoFailure(event: IGetAvailableSubscriptionInfoFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onAvailableSubscriptionInfo")
        eventBus!!.post(object : IGetAvailableSubscriptionInfoFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onAvailableSubscriptionInfoSuccess(event: IGetAvailableSubscriptionInfoSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onAvailableSubscriptionInfo")
        eventBus!!.post(object : IGetAvailableSubscriptionInfoSuccessEvent {
            override fun getAvailableSubscriptionInfo() = event.availableSubscriptionInfo
        })
    }

    /**
     * Passes both the message and the success flag through unchanged, so success and failure share
     * one manager event type.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onDeleteNonMGAddress(event: IDeleteNonMGAddressEngineEvent) {
        eventBus!!.post(object : IDeleteNonMGAddressManagerEvent {
            override fun getMessage(): String? {
                return event.message
            }

            override val isSuccess: Boolean
                get() = event.isSuccess
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEditInfoFailureEvent(event: IEditInfoFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onEditInfoFailureEvent")
        eventBus!!.post(object : IEditInfoFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * Only the name is reconciled with the stored profile. When a non-null name differs, it is
     * saved to preferences and set on userProfile, and ProfileUpdatedEventForManager is posted
     * before IEditInfoSuccessEvent carries all four values on. Email and mobile are only
     * forwarded. userProfile must be loaded whenever the event carries a name, because it is
     * dereferenced with !! only in that case.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEditInfoSuccessEvent(event: IEditInfoSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onEditInfoSuccessEvent")
        if (event.name != null && event.name != userProfile!!.name) {
            val sPref = SavePref()
            sPref.setUserName(event.name)
            userProfile!!.name = event.name
            eventBus!!.post(ProfileUpdatedEventForManager(this))
        }
        eventBus!!.post(object : IEditInfoSuccessEvent {
            override fun getName(): String? {
                return event.name
            }

            override fun getEmail(): String? {
                return event.email
            }

            override fun getMobile(): String? {
                return event.mobile
            }

            override fun getParamJson(): JsonObject? {
                return event.paramJson
            }
        })
    }

    /**
     * Any refresh signal, null included, triggers a fresh registerForGcm check; the event's
     * contents are never read.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onFcmTokenRefreshEvent(event: IFcmTokenRefreshEvent?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onFcmTokenRefreshEvent")
        registerForGcm()
    }

    /**
     * Counts consecutive failed token uploads. Each failure raises the stored count by one, and a
     * success resets it. Once the count read exceeds 9, a notification that opens SplashActivity
     * is shown instead and the count restarts at 0. Trace from 0: failures 1 to 10 raise it to 10
     * and each posts IFcmTokenRefreshFail. Failure 11 reads 10, shows the notification, and posts
     * nothing.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onFcmTokenRefreshFailure(event: IFcmSentFailureEvent?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onFcmTokenRefreshFailure")
        val sPref = ReadPref()
        val editor = SavePref()
        var attempts: Int
        // A value stored under "attempts" with another type makes getInt throw ClassCastException.
        // It is reported and treated as 0, so the count starts over.
        attempts = try {
            sPref.prefs.getInt("attempts", 0)
        } catch (e: ClassCastException) {
            CommonUtility.reportException("attempts", e)
            0
        }
        if (attempts > 9) {
            val context = AppController.getAppContext()
            val title = "Doorline Notification Service"
            val description = "Your notification settings are not updated. You may not receive any notifications from Doorline. To enable notifications please open the app and check the settings. Also ensure that you have a working internet connection."
            val notificationHelper = NotificationHelper(context)
            val mainActivityIntent = Intent(context, SplashActivity::class.java)
            notificationHelper.sendOverrideNotification(mainActivityIntent, true, title, description)
            // Resetting here means another 11 consecutive failures are needed before the
            // notification appears again.
            editor.setAttempts(0)
        } else {
            editor.setAttempts(attempts + 1)
            eventBus!!.post(object : IFcmTokenRefreshFail {})
        }
    }

    /**
     * Persists the confirmed token under "gcmToken", the key registerForGcm cleared before the
     * upload and clearUserSession keeps. It then resets both failure counters and the last error
     * before announcing the token. A later failure therefore counts again from zero.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onFcmTokenRefreshSuccess(event: IFcmSentSuccessEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onFcmTokenRefreshSuccess")
        val editor = SavePref()
        val gcmToken = event.token
        val pref = editor.prefs
        val edit = pref.edit()
        edit.putString("gcmToken", gcmToken)
        edit.commit()
        editor.setAttempts(0)
        editor.setTokenNotFound(0)
        AppHelpers.putStringPreference(editor.prefs, "lastTokenError", "")
        eventBus!!.post(object : IFcmTokenRefreshedEvent {
            override fun getToken(): String? {
                return event.token
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onGetProfileDataFailure(event: IGetProfileEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onGetProfileDataFailure")
        eventBus!!.post(object : IGetProfileManagerFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * The profile data is taken from the engine event whenever a subscriber calls getProfileData.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onGetProfileDataSuccess(event: IGetProfileSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onGetProfileDataSuccess")
        eventBus!!.post(object : IGetProfileSuccessManagerEvent {
            override fun getProfileData() = event.profileData
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onGetProfileStaticDataFailure(event: ICommunityProfileDataEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onGetProfileStaticDataFailure")
        eventBus!!.post(object : ICommunityProfileStaticDataManagerFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * Replaces the whole static-data cache with the response. Each non-null list becomes one row
     * holding its Gson JSON, keyed by the RStaticDataType name. A list that is null in the
     * response gets no row after the removeAll. When the response or its data is null, the box is
     * left untouched but the success event is still posted, so subscribers then read whatever was
     * cached before.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onGetProfileStaticDataSuccess(event: ICommunityProfileStaticDataEngineSuccessEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onGetProfileStaticDataSuccess")
        val staticDataResponse = event.staticData
        val staticData = staticDataResponse?.data
        if (staticDataResponse != null && staticData != null) {
            Log.instance.log("UserProfileDbController", "clearAll")
            dbController.boxStoreData.removeAll()
            val gson = Gson()
            if (staticData.interests != null) {
                val interestsJson = gson.toJson(staticData.interests)
                dbController.boxStoreData.put(CommunityProfileEntity(0L,
                        RStaticDataType.INTERESTS.name, interestsJson))
            }
            if (staticData.profession != null) {
                val professionJson = gson.toJson(staticData.profession)
                dbController.boxStoreData.put(CommunityProfileEntity(0L,
                        RStaticDataType.PROFESSION.name, professionJson))
            }
            if (staticData.salutation != null) {
                val salutationJson = gson.toJson(staticData.salutation)
                dbController.boxStoreData.put(CommunityProfileEntity(0L,
                        RStaticDataType.SALUTATION.name, salutationJson))
            }
            if (staticData.specialization != null) {
                val specializationJson = gson.toJson(staticData.specialization)
                dbController.boxStoreData.put(CommunityProfileEntity(0L,
                        RStaticDataType.SPECIALIZATION.name, specializationJson))
            }
        }
        // The type comes from the engine event, and the list is read from the box when
        // getStaticData is called, after the rows above have been written.
        eventBus!!.post(object : ICommunityProfileStaticDataManagerSuccessEvent {
            override fun getStaticData(): List<String>? {
                return dbController.getStaticData(event.selectedType)
            }

            override fun getStaticDataType(): RStaticDataType {
                return event.selectedType
            }
        })
    }

    /**
     * Refreshes the profile with flat id "1" only when both a profile and a config are present;
     * otherwise the event is ignored.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onInitialSubmitSuccessMIMO(event: IInitialSubmitSuccessManagerEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onInitialSubmitSuccessMIMO")
        if (userProfile != null)
            if (appConfig != null)
                userProfileEngine.cacheUserProfile(userProfile, appConfig,
                        "1")
    }

    @org.greenrobot.eventbus.Subscribe
    fun onLoginEngineFailure(event: ILoginEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onLoginEngineFailure")
        eventBus!!.post(object : ILoginFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * Persists the logged-in user's credentials and details to preferences. It then posts the
     * status event with login true and sign-up status 0, before UserProfileGeneratedEvent carries
     * the profile on. The manager's own userProfile field is not assigned here.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onLoginEngineSuccess(event: ILoginEngineSuccessEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onLoginEngineSuccess")
        val userProfile = event.userProfile
        val pref = SavePref()
        pref.setApiKey(userProfile.apiKey)
        val userId = userProfile.userid
        val edit = pref.prefs.edit()
        edit.putString("userId", userId)
        edit.commit()
        pref.setUserEmail(userProfile.email)
        pref.setUserName(userProfile.name)
        pref.setUserMobile(userProfile.uMobile)
        pref.setUserCountryCode(userProfile.uCountryCode)
        pref.setUserImage(userProfile.image)
        pref.setFlatId(userProfile.activeFlat)
        pref.setLoginStatus(true)
        pref.setSignUpStatus(0)
        eventBus!!.post(object : ILoginStatusUpdateEvent {
            override fun getLoginStatus(): Boolean {
                return true
            }

            override fun getSignUpStatus(): Int {
                return 0
            }
        })
        eventBus!!.post(UserProfileGeneratedEvent(userProfile))
    }

    @org.greenrobot.eventbus.Subscribe
    fun onLogoutFailureEvent(event: ILogoutFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onLogoutFailureEvent")
        eventBus!!.post(object : ILogoutFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * The logout request, onUnAuthorizedEvent and onUserInfoErrorEvent all end in the same
     * clearUserSession, which posts ILogoutEvent.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onLogoutRequest(logoutRequestEngine: ILogoutRequestEngine?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onLogoutRequest")
        clearUserSession()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPasswordRecoverFailure(event: IPasswordRecoverEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onPasswordRecoverFailure")
        eventBus!!.post(object : IPasswordRecoverFailure {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPasswordRecoverSuccess(event: IPasswordRecoverEngineSuccessEvent?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onPasswordRecoverSuccess")
        eventBus!!.post(object : IPasswordRecoverSuccess {})
    }

    /**
     * Merges a fresh user-info response into the in-memory profile and preferences, then notifies
     * the app. userProfile must already be loaded, because the current profile is dereferenced
     * with !!. Three rules apply. Most strings are copied only when the new value is non-null and
     * different, so a null in the response keeps the old value. Plans and the analytics
     * transporter are copied even when null. Several flags are copied with no check.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onReceiveUserInfo(event: IUserInfoSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onReceiveUserInfo: ")
        val userProfilePerference = SavePref()

        // Incoming userProfile
        val userProfileNew = event.getUserProfile()

        // Current user profile
        val userProfileCurrent = userProfile
        // The proactive-check flag is applied and committed before the user id comparison, so it
        // takes effect even when the response belongs to another user.
        val shouldRunProActiveNotificationCheck = userProfileNew.shouldRunProActiveNotificationCheck
        userProfileCurrent!!.shouldRunProActiveNotificationCheck = shouldRunProActiveNotificationCheck
        val run_proactive_notification_check = userProfileNew.shouldRunProActiveNotificationCheck
        val mgPreferenceEditor = userProfilePerference.prefs.edit()
        mgPreferenceEditor.putBoolean("run_proactive_notification_check", run_proactive_notification_check)
        mgPreferenceEditor.commit()
        userProfileNew.profileCompletionPercentage = event.getUserProfile().profileCompletionPercentage
        // A response for a different user id stops the merge here. Only a fresh FCM registration
        // runs, and no events are posted.
        if (userProfileCurrent.userid != userProfileNew.userid) {
            registerForGcm()
            return
        }
        val overlay = event.getOverlay()
        // Without an overlay, every overlay preference is reset (strings to null, ints to 0), so
        // values from an earlier response do not linger.
        if (overlay == null) {
            AppHelpers.putStringPreference(userProfilePerference.prefs, "action_intent", null)
            AppHelpers.putStringPreference(userProfilePerference.prefs, "pic", null)
            AppHelpers.putIntPreference(userProfilePerference.prefs, "sticky", 0)
            AppHelpers.putIntPreference(userProfilePerference.prefs, "showOverlayUpdate", 0)
            AppHelpers.putStringPreference(userProfilePerference.prefs, "html_body", null)
        } else {
            val actionIntent = overlay.actionIntent
            AppHelpers.putStringPreference(userProfilePerference.prefs, "action_intent", actionIntent)
            val actionIntentUri = overlay.pic
            AppHelpers.putStringPreference(userProfilePerference.prefs, "pic", actionIntentUri)
            val isSticky = overlay.sticky
            AppHelpers.putIntPreference(userProfilePerference.prefs, "sticky", isSticky)
            val showOverlay = overlay.showOverlay
            AppHelpers.putIntPreference(userProfilePerference.prefs, "showOverlayUpdate", showOverlay)
            val htmlbody = overlay.message
            AppHelpers.putStringPreference(userProfilePerference.prefs, "html_body", htmlbody)
        }
        // Both branches copy the new active flat. A null current flat takes the new value even if
        // that is also null; otherwise the flat is rewritten only when it changed. Either way, the
        // flat id preference follows.
        if (userProfileCurrent.activeFlat == null) {
            val newFlatId = userProfileNew.getActiveFlat()
            userProfileCurrent.activeFlat = newFlatId
            userProfilePerference.setFlatId(newFlatId)
        } else if (userProfileCurrent.activeFlat != userProfileNew.getActiveFlat()) {
            val newflatId = userProfileNew.getActiveFlat()
            userProfileCurrent.activeFlat = newflatId
            userProfilePerference.setFlatId(newflatId)
        }
        // The splash theme follows whether the event's active flat has its society id in
        // SelriVoConstant.knownObjectIds: 2 if it does, 1 otherwise. It is written to preferences
        // and to the live config, so the running app and the next launch agree.
        val objectId = event.getActiveFlat().societyid
        if (SelriVoConstant.knownObjectIds.contains(objectId)) {
            userProfilePerference.setSplashTheme(2)
            AppController.getInstance().appConfig.splashTheme = 2
        } else {
            userProfilePerference.setSplashTheme(1)
            AppController.getInstance().appConfig.splashTheme = 1
        }
        // Email, image, name, mobile, country code and api key follow the same pattern: memory and
        // preferences are updated only when the new value is non-null and different.
        if (userProfileNew.email != null) {
            if (userProfileNew.email != userProfileCurrent.email) {
                val newEmail = userProfileNew.email
                userProfileCurrent.email = newEmail
                userProfilePerference.setUserEmail(newEmail)
            }
        }
        // A percentage of -1 or lower leaves the current value alone. Example: new 80 with current
        // 60 gives 80, while new -1 keeps 60. The value is held in memory only.
        if (userProfileNew.profileCompletionPercentage > -1) {
            if (userProfileNew.profileCompletionPercentage != userProfileCurrent.profileCompletionPercentage) {
                val profileCompletePercentage = userProfileNew.profileCompletionPercentage
                userProfileCurrent.profileCompletionPercentage = profileCompletePercentage
            }
        }
        // The address changes only in memory; no preference is written for it.
        if (userProfileNew.address != null) {
            if (userProfileNew.address != userProfileCurrent.address) {
                val address = userProfileNew.address
                userProfileCurrent.address = address
            }
        }
        // The passcode is copied with no null check, so a response without one clears the
        // in-memory value.
        val passCode = userProfileNew.passcode
        userProfileCurrent.passcode = passCode
        if (userProfileNew.image != null) {
            if (userProfileNew.image != userProfileCurrent.image) {
                val image = userProfileNew.image
                userProfileCurrent.image = image
                userProfilePerference.setUserImage(image)
            }
        }
        if (userProfileNew.name != null) {
            if (userProfileNew.name != userProfileCurrent.name) {
                val name = userProfileNew.name
                userProfileCurrent.name = name
                userProfilePerference.setUserName(name)
            }
        }
        if (userProfileNew.uMobile != null) {
            if (userProfileNew.uMobile != userProfileCurrent.uMobile) {
                val uMobile = userProfileNew.uMobile
                userProfileCurrent.uMobile = uMobile
                userProfilePerference.setUserMobile(uMobile)
            }
        }
        if (userProfileNew.uCountryCode != null) {
            if (userProfileNew.uCountryCode != userProfileCurrent.uCountryCode) {
                val countryCodeNew = userProfileNew.uCountryCode
                userProfileCurrent.uCountryCode = countryCodeNew
                userProfilePerference.setUserCountryCode(countryCodeNew)
            }
        }
        if (userProfileNew.apiKey != null) {
            if (userProfileNew.apiKey != userProfileCurrent.apiKey) {
                val apiKey = userProfileNew.apiKey
                userProfileCurrent.apiKey = apiKey
                userProfilePerference.setApiKey(apiKey)
            }
        }
        // erpKey is the one string here that a null response clears. A non-empty current key is
        // removed from memory and set to null under "erp_key".
        if (userProfileNew.erpKey != null) {
            if (userProfileNew.erpKey != userProfileCurrent.erpKey) {
                val erpKey = userProfileNew.erpKey
                userProfileCurrent.erpKey = erpKey
                val prefs = userProfilePerference.prefs
                AppHelpers.putStringPreference(prefs, "erp_key", erpKey)
            }
        } else if (!TextUtils.isEmpty(userProfileCurrent.erpKey)) {
            userProfileCurrent.erpKey = null
            val prefs = userProfilePerference.prefs
            AppHelpers.putStringPreference(prefs, "erp_key", null)
        }
        // Notice and notification totals are copied whenever they differ and stay in memory only.
        if (userProfileNew.totalNotices != userProfileCurrent.totalNotices) {
            val totalNotices = userProfileNew.totalNotices
            userProfileCurrent.totalNotices = totalNotices
        }
        if (userProfileNew.totalNotifications != userProfileCurrent.totalNotifications) {
            val totalNotifications = userProfileNew.totalNotifications
            userProfileCurrent.totalNotifications = totalNotifications
        }
        // The admin flag is mirrored under "User_Is_Admin" whenever it changes.
        if (userProfileNew.isAdmin != userProfileCurrent.isAdmin) {
            val isAdmin = userProfileNew.isAdmin
            userProfileCurrent.isAdmin = isAdmin
            val prefs = userProfilePerference.prefs
            AppHelpers.putIntPreference(prefs, "User_Is_Admin", isAdmin)
        }
        // A null notification setting keeps the current one; the value is held in memory only.
        if (userProfileNew.isNotificationEnabled != null) {
            if (userProfileNew.isNotificationEnabled != userProfileCurrent.isNotificationEnabled) {
                val isNotificationEnabled = userProfileNew.isNotificationEnabled
                userProfileCurrent.isNotificationEnabled = isNotificationEnabled
            }
        }
        // The availability flag is committed under "IsUserProfileInfoAvailable", the same key that
        // onUpdateProfileDataSuccess sets to true.
        if (userProfileNew.isUserProfileInfoAvailable() != userProfileCurrent.isUserProfileInfoAvailable()) {
            val isUserProfileInfoAvailable = userProfileNew.isUserProfileInfoAvailable()
            userProfileCurrent.setIsUserProfileInfoAvailable(isUserProfileInfoAvailable)
            val profileData = userProfilePerference.prefs.edit()
            profileData.putBoolean("IsUserProfileInfoAvailable", isUserProfileInfoAvailable)
            profileData.commit()
        }
        // Plans are mirrored exactly, null included, in memory and in preferences.
        if (userProfileNew.societyHighestPlan != null) {
            val societyPlan = userProfileNew.societyHighestPlan
            userProfileCurrent.societyHighestPlan = societyPlan
            userProfilePerference.setSocietyPlan(societyPlan)
        } else {
            userProfileCurrent.societyHighestPlan = null
            userProfilePerference.setSocietyPlan(null)
        }
        if (userProfileNew.userPlan != null) {
            val userPlan = userProfileNew.userPlan
            userProfileCurrent.userPlan = userPlan
            userProfilePerference.setUserPlan(userPlan)
        } else {
            userProfileCurrent.userPlan = null
            userProfilePerference.setUserPlan(null)
        }
        // The homescreen feed and communication flags are written to preferences only when they
        // change.
        if (userProfileNew.isHomescreenFeedEnabled != userProfileCurrent.isHomescreenFeedEnabled) {
            val isHomscreenFeedEnabled = userProfileNew.isHomescreenFeedEnabled
            userProfileCurrent.isHomescreenFeedEnabled = isHomscreenFeedEnabled
            val prefs = userProfilePerference.prefs
            AppHelpers.putIntPreference(prefs, "isHomescreenFeedEnabled", isHomscreenFeedEnabled)
        }
        if (userProfileNew.isCommunicationEnabled != userProfileCurrent.isCommunicationEnabled) {
            val isCommunicationEnabled = userProfileNew.isCommunicationEnabled
            userProfileCurrent.isCommunicationEnabled = isCommunicationEnabled
            val prefs = userProfilePerference.prefs
            AppHelpers.putIntPreference(prefs, "isCommunicationEnabled", isCommunicationEnabled)
        }
        // The analytics transporter is mirrored under "Analytics", null included.
        if (userProfileNew.analyticsTransporter != null) {
            userProfileCurrent.analyticsTransporter = userProfileNew.analyticsTransporter
            val prefs = userProfilePerference.prefs
            val analyticsTransporter = userProfileNew.analyticsTransporter
            AppHelpers.putStringPreference(prefs, "Analytics", analyticsTransporter)
        } else {
            userProfileCurrent.analyticsTransporter = null
            val prefs = userProfilePerference.prefs
            AppHelpers.putStringPreference(prefs, "Analytics", null)
        }
        // The country info is compared by reference with !==. A freshly parsed object is therefore
        // stored, and its five society preferences rewritten, even when its contents match. A null
        // model writes null to all five keys.
        if (userProfileCurrent.countryInfoModel !== userProfileNew.countryInfoModel) {
            userProfileCurrent.countryInfoModel = userProfileNew.countryInfoModel
            val countryInfoModel = userProfileCurrent.countryInfoModel
            val pref = userProfilePerference.prefs
            val edit = pref.edit()
            if (countryInfoModel != null) {
                edit.putString("societyIsInternational", countryInfoModel.isInternational)
                edit.putString("societyCallingCode", countryInfoModel.callingCode)
                edit.putString("societyCountryCode", countryInfoModel.countryCode)
                edit.putString("societyCurrency", countryInfoModel.currency)
                edit.putString("societyNumberRegex", countryInfoModel.numberRegex)
            } else {
                edit.putString("societyIsInternational", null)
                edit.putString("societyCallingCode", null)
                edit.putString("societyCountryCode", null)
                edit.putString("societyCurrency", null)
                edit.putString("societyNumberRegex", null)
            }
            edit.commit()
        }
        // These five values are copied on every merge without comparison and are not written to
        // preferences.
        userProfileCurrent.enableNewAdminConsole = userProfileNew.enableNewAdminConsole
        userProfileCurrent.hasAdminRole = userProfileNew.hasAdminRole
        userProfileCurrent.isPollsDisabled = userProfileNew.isPollsDisabled
        userProfileCurrent.r2gEnabled = userProfileNew.r2gEnabled
        userProfileCurrent.sendMetricAfterDays = userProfileNew.sendMetricAfterDays
        // ProfileUpdatedEventForRefresh goes out before the access event, once every field above
        // has been merged.
        eventBus!!.post(ProfileUpdatedEventForRefresh(this))
        // Without access, the no-access event carries the event's flats, active flat and user info
        // but no profile. With access, IUserInfoEvent hands out the manager's merged profile
        // rather than the incoming one.
        if (!event.hasAccess()) {
            eventBus!!.post(object : IUserHasNoAccessEvent {
                override fun getFlats(): ArrayList<Flat> {
                    return event.flats
                }

                override fun getActiveFlat(): Flat {
                    return event.activeFlat
                }

                override fun getUserInfo(): String? {
                    return event.userInfo
                }

                override fun hasAccess(): Boolean {
                    return false
                }

                override fun getNoMGFlats(): List<NonMGFlat>? {
                    return event.noMGFlats
                }
            })
        } else {
            eventBus!!.post(object : IUserInfoEvent {
                override fun getOverlay(): Overlay? {
                    return event.overlay
                }

                override fun getUserProfile(): UserProfile? {
                    return this@UserProfileManager.userProfile
                }

                override fun getFlats(): List<Flat> {
                    return event.flats
                }

                override fun getActiveFlat(): Flat {
                    return event.activeFlat
                }

                override fun userInfo(): String? {
                    return event.userInfo
                }

                override fun getNoMGFlats(): List<NonMGFlat>? {
                    return event.noMGFlats
                }
            })
        }
    }

    /**
     * Only reports the failure; the current profile and preferences stay as they were.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onReceiveUserInfoError(event: IUserInfoFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onReceiveUserInfoError")
        eventBus!!.post(object : IUserInfoFailedEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onRequestOtpFailure(event: IRequestOtpEngineFailure) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onRequestOtpFailure")
        eventBus!!.post(object : IRequestOtpFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onRequestOtpSuccess(event: IRequestOtpEngineSuccess?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onRequestOtpSuccess")
        eventBus!!.post(object : IRequestOtpSuccessEvent {})
    }

    @org.greenrobot.eventbus.Subscribe
    fun onResendOtpFailureEvent(event: IResentOtpFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onResendOtpFailureEvent")
        eventBus!!.post(object : IResendOtpFailure {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onResendOtpSuccessEvent(event: IResentOtpSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onResendOtpSuccessEvent")
        eventBus!!.post(object : IResendOtpSuccess {
            override fun getFlatId(): String? {
                return event.flatId
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSendReminderFailure(event: ISendReminderFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSendReminderFailure")
        eventBus!!.post(object : ISendReminderFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSendReminderSuccess(event: ISendReminderSuccessEngineEvent?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSendReminderSuccess")
        eventBus!!.post(object : ISendReminderSuccessEvent {})
    }

    /**
     * This handler and onSignUpManagerFailure both subscribe to ISignUpEngineFailureEvent. One
     * engine failure therefore posts both ISignUpManagerFailureEvent and
     * IUserExistInfoFailureManagerEvent.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onSignUPEngineFailure(event: ISignUpEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSignUpEngineFailure")
        eventBus!!.post(object : ISignUpManagerFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * ISimpleSignUpEngineFailureEvent is also received by onSimpleSignUpEngineFailure, so each
     * such failure produces this user-exist failure as well as an
     * ISimpleSignUpManagerFailureEvent.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onSignUpFailure(event: ISimpleSignUpEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSignUpFailure")
        eventBus!!.post(object : IUserExistInfoFailureManagerEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSignUpManagerFailure(event: ISignUpEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSignUpFailure")
        eventBus!!.post(object : IUserExistInfoFailureManagerEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSignUpSuccess(event: ISignUpEngineSuccessEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSignUpSuccess")
        eventBus!!.post(object : ISignUpManagerSuccessEvent {
            override fun getSignUpResponse() = event.signUpResponse
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSimpleSignUpEngineFailure(event: ISimpleSignUpEngineFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSimpleSignUpEngineFailure")
        eventBus!!.post(object : ISimpleSignUpManagerFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * Marks the user as logged in and picks the sign-up status from signUp.es: "0" gives 7, and
     * any other value, null included, gives 1. The status event is posted asynchronously before
     * the api key and details below are written. The same data then builds a new UserProfile that
     * is posted in UserProfileCreatedEvent; the manager's userProfile field is not assigned here.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onSimpleSignUpEngineSuccess(event: ISimpleSignUpEngineSuccessEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSimpleSignUpEngineSuccess")
        val sPref = SavePref()
        sPref.setLoginStatus(true)
        if ("0" == event.signUp.es) {
            sPref.setSignUpStatus(7)
            eventBus!!.postAsync(object : ILoginStatusUpdateEvent {
                override fun getLoginStatus(): Boolean {
                    return true
                }

                override fun getSignUpStatus(): Int {
                    return 7
                }
            })
        } else {
            sPref.setSignUpStatus(1)
            eventBus!!.postAsync(object : ILoginStatusUpdateEvent {
                override fun getLoginStatus(): Boolean {
                    return true
                }

                override fun getSignUpStatus(): Int {
                    return 1
                }
            })
        }
        val signUpPojo = event.signUp
        sPref.setApiKey(signUpPojo.apiKey)
        val userId = signUpPojo.userid
        val mgPreferenceEditor = sPref.prefs.edit()
        mgPreferenceEditor.putString("userId", userId)
        mgPreferenceEditor.commit()
        sPref.setUserEmail(signUpPojo.email)
        sPref.setUserName(signUpPojo.name)
        sPref.setUserMobile(signUpPojo.mobile)
        sPref.setUserCountryCode(signUpPojo.uCountryCode)

        val userProfile = UserProfile()
        userProfile.apiKey =  signUpPojo.apiKey
        userProfile.userid = signUpPojo.userid
        userProfile.email = signUpPojo.email
        userProfile.name = signUpPojo.name
        userProfile.uMobile = signUpPojo.mobile
        userProfile.setuCountryCode(signUpPojo.uCountryCode)
        eventBus!!.post(UserProfileCreatedEvent(userProfile))
    }

    override fun onStart() {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onStart")
        dbController = UserProfileDbController.instance
        eventBus = EventbusImpl.instance
        eventBus!!.register(this)
        userProfileEngine.onStart()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSubmitOtpFailure(event: ISubmitOtpFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSubmitOtpFailure")
        eventBus!!.post(object : ISubmitOtpFailure {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * Copies each non-null value from the OTP event into preferences and into the profile.
     * countryCode becomes true when any of the three values arrived, and only then is
     * ProfileUpdatedEventForLogin posted. ISubmitOtpSuccess is always posted, last and
     * asynchronously. userProfile must be loaded whenever any value is present.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onSubmitOtpSuccess(event: ISubmitOtpSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSubmitOtpSuccess")
        val sPref = SavePref()
        var countryCode = false
        if (event.getEmailId() != null) {
            sPref.setUserEmail(event.getEmailId())
            userProfile!!.setEmail(event.getEmailId())
            countryCode = true
        }
        if (event.getMobileNum() != null) {
            val mobileNum = event.getMobileNum()
            sPref.setUserMobile(mobileNum)
            userProfile!!.setuMobile(mobileNum)
            countryCode = true
        }
        if (event.getCountryCode() != null) {
            val cCode = event.getCountryCode()
            sPref.setUserCountryCode(cCode)
            userProfile!!.setuCountryCode(cCode)
            countryCode = true
        }
        if (countryCode) {
            eventBus!!.post(ProfileUpdatedEventForLogin(this))
        }
        eventBus!!.postAsync(object : ISubmitOtpSuccess {})
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSubscriptionInfoFailure(event: IGetSubscriptionInfoFailureEngineEvent) {
        eventBus!!.post(object : IGetSubscriptionInfoFailureEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * The subscription data is forwarded as it is; this handler and the failure handler above log
     * nothing.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onSubscriptionInfoSuccess(event: IGetSubscriptionInfoSuccessEngineEvent) {
        eventBus!!.post(object : IGetSubscriptionInfoSuccessEvent {
            override fun getSubscriptionData() = event.subscriptionData
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onSubscriptionStatusSucces(event: IGetSubscriptionStatusEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onSubscriptionStatus")
        eventBus!!.post(object : IGetSubscriptionStatusEvent {
            override fun getSubscriptionStatus() = event.subscriptionStatus
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onUnAuthorizedEvent(event: IUnAuthorizedEvent?) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUnAuthorizedEvent")
        clearUserSession()
    }

    /**
     * On success, only the "IsUserProfileInfoAvailable" preference is set to true; the in-memory
     * profile's flag is left unchanged. The message and the success flag are passed on in either
     * case.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onUpdateProfileDataSuccess(event: IUpdateProfileSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUpdateProfileDataSuccess")
        if (event.isSuccess) {
            val pref = SavePref()
            val edit = pref.prefs.edit()
            edit.putBoolean("IsUserProfileInfoAvailable", true)
            edit.commit()
        }
        eventBus!!.post(object : IUpdateProfileSuccessManagerEvent {
            override fun getMessage(): String? {
                return event.message
            }

            override fun isSuccess(): Boolean {
                return event.isSuccess
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onUserExistFailure(event: IUserExistInfoFailureEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUserExistFailure")
        eventBus!!.post(object : IUserExistInfoFailureManagerEvent {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onUserExistSuccess(event: IUserExistInfoSuccessEngineEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUserExistSuccess")
        eventBus!!.post(object : IUserExistInfoSuccessManagerEvent {
            override fun getData() = event.data
        })
    }

    @org.greenrobot.eventbus.Subscribe
    fun onUserImageUploadFailure(event: IUserImageUploadFailureEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUserImageUploadFailure")
        eventBus!!.post(object : IUserImageUploadFailure {
            override fun getMessage(): String? {
                return event.message
            }
        })
    }

    /**
     * Updates memory and preferences with the new image first. It posts the edit event
     * synchronously and the success event asynchronously, then asks the engine for a full refresh.
     * userProfile must be loaded, since it is dereferenced with !!.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onUserImageUploadSuccess(event: IUserImageUploadSuccessEvent) {
        val tag = UserProfileManager::class.java.simpleName
        Log.instance.log(tag, "onUserImageUploadSuccess")
        val imageUrl = event.imageUrl
        userProfile!!.setImage(imageUrl)
        val edit = SavePref()
        edit.setUserImage(imageUrl)
        eventBus!!.post(ProfileUpdatedEventForEdit(this))
        eventBus!!.postAsync(object : IUserImageUploadSuccess {})
        userProfileEngine.cacheUserProfile(userProfile, appConfig, null)
    }

    /**
     * Like the unauthorized event, any user error ends the local session; the event itself is not
     * read.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onUserInfoErrorEvent(event: IUserErrorEngineEvent?) {
        Log.instance.log(UserProfileManager::class.java.simpleName, "onUserInfoErrorEvent")
        clearUserSession()
    }

    /**
     * Refreshes with flat id "1" without the null checks that onInitialSubmitSuccessMIMO makes,
     * passing userProfile and appConfig even when they are null.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onUserInfoRefresh(event: IUserInfoRefreshEvent) {
        userProfileEngine.cacheUserProfile(userProfile, appConfig, "1")
    }
}
