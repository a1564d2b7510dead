/*
 * Acts as the process-wide Application. onCreate restores the user profile, an overlay message and
 * many app settings from SharedPreferences, then sets up Firebase, emoji fonts, per-process
 * WebView data directories, a Flutter engine group and a notification channel, and hands startup
 * work to businessExecutor. The controller registers itself on the event bus. Most subscriber
 * methods write the new value into appConfig, userProfile or overlay, and several then dispatch a
 * task that receives this controller. The static instance and appContext are set at the very start
 * of onCreate, and getInstance and getAppContext depend on that. An inner lifecycle callback keeps
 * two static sets of created and started activities current.
 */
package com.selrivo.user.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.startup.LogoutResetTask;
import app.startup.ManagerStartupTask;
import app.startup.controller.tasks.DeviceIdUpdateTask;
import app.startup.EmojiCompatInitTask;
import app.startup.controller.tasks.FcmTokenClearTask;
import app.startup.controller.tasks.FcmTokenRefreshTask;
import app.startup.controller.tasks.FirstTimeUserUpdateTask;
import app.startup.controller.tasks.LoginStatusUpdateTask;
import app.startup.ManagerProfileUpdateTask;
import app.startup.PostLoginSetupTask;
import app.startup.SocietyAnalyticsPropertiesTask;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.selrivo.adsdk.SelrivoAdSdk;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.interfaces.platform.IDeviceUuidGeneratedEvent;
import com.selrivo.user.common.platform.FirebasePerformanceUtil;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.lifecycle.ManagerLifeCycleController;
import com.selrivo.user.lifecycle.PlatformLifeCycleController;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.entity.SocietyPlan;
import com.selrivo.user.modules.flats.events.manager.IFlatDetailLoadedEvent;
import com.selrivo.user.modules.notifications.entity.Notificationcount;
import com.selrivo.user.modules.notifications.events.manager.INotificationCountEvent;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.CountryInfoModel;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenClearedEvent;
import com.selrivo.user.modules.userprofile.events.manager.IFcmTokenRefreshedEvent;
import com.selrivo.user.modules.userprofile.events.manager.IFirstTimeUserUpdatedEvent;
import com.selrivo.user.modules.userprofile.events.manager.ILoginStatusUpdateEvent;
import com.selrivo.user.modules.userprofile.events.manager.ILogoutEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileGeneratedEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ConnectivityUtil;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;
import com.selrivo.user.utilities.threading.MainExecutor;

import dagger.hilt.android.HiltAndroidApp;

import io.flutter.embedding.engine.FlutterEngineGroup;
import io.objectbox.BoxStore;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@HiltAndroidApp
public class AppController extends Hilt_AppController {

    private static final String _TAG = "AppController";
    /**
     * Assigned at the start of onCreate and never cleared. It is null before the Application is
     * created, so getInstance returns null and getAppContext throws NullPointerException if called
     * earlier.
     */
    public static AppController instance;
    /** The application context, for Kotlin callers; set with instance. */
    public static Context appContext;

    /**
     * Holds each activity between its onActivityStarted and onActivityStopped callbacks, so an
     * empty set means no activity of this process is started. Entries are strong references,
     * removed only by the stop callback.
     */
    public static final Set<Activity> startedActivities = new HashSet<>();
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed removes it, so it lists
     * every live activity instance, including stopped ones.
     */
    public static final Set<Activity> createdActivities = new HashSet<>();
    /**
     * Created in onCreate only after appConfig and userProfile have been restored from
     * preferences.
     */
    public ManagerLifeCycleController managerLifeCycleController;
    public PlatformLifeCycleController platformLifeCycleController;

    public BoxStore boxStore;
    public IEventbus eventbus;
    /** Set when the store has a newer recommended version; screens then offer the update. */
    public final MutableLiveData<Boolean> updateAvailable = new MutableLiveData<>();

    public static synchronized AppController getInstance() {
        return instance;
    }

    public String pendingRedirect = "";
    public String pendingMessage = "";

    /**
     * Built field by field from preferences in onCreate and assigned only after every read is
     * done. The subscriber methods below write into it without a null check.
     */
    public AppConfig appConfig;
    /**
     * Null means no signed-in user. onCreate leaves it null when no api_key is stored,
     * onLogoutReceived clears it, and the two profile events replace it whole.
     */
    public UserProfile userProfile;
    /**
     * Stays non-null after onCreate: a null overlay from IUserInfoEvent resets this object's
     * fields instead of clearing the reference.
     */
    public Overlay overlay;

    /**
     * Set true at the start of onCreate, before super.onCreate() runs, so it is already true while
     * injection happens.
     */
    public boolean initialized;
    /**
     * BusinessExecutor.instance, assigned early in onCreate before the emoji task uses it. Every
     * background task in this class goes through its execute or dispatch.
     */
    public IBusinessExecutor businessExecutor;

    /**
     * Returns null whenever no user is signed in (see userProfile), so callers must check.
     */
    @Nullable
    public UserProfile getUserProfile() {
        return this.userProfile;
    }

    /**
     * Created once in onCreate from the application instance. Engines spawned from one
     * FlutterEngineGroup share resources, which makes starting further Flutter engines cheaper
     * than creating them separately.
     */
    public FlutterEngineGroup flutterEngineGroup;
    /**
     * Null until onCreate reaches the Firebase setup. updateFirebaseUserProperties checks for that
     * instead of failing.
     */
    public FirebaseAnalytics firebaseAnalytics;


    /**
     * Does nothing when the flat is null or analytics has not been created yet. Otherwise it hands
     * SocietyAnalyticsPropertiesTask, built from this controller and the flat, to businessExecutor
     * with execute.
     */
    public void updateFirebaseUserProperties(Flat activeFlat) {
        if (activeFlat == null || this.firebaseAnalytics == null) return;
        Log.logger.debug(_TAG, "saveFirebaseUserProperties");
        businessExecutor.execute(new SocietyAnalyticsPropertiesTask(this, activeFlat));
    }

    /**
     * Copies user and device details into Crashlytics custom keys so crash reports carry them.
     * userID is set whenever the profile holds one. flatID is skipped when blank: a value of "  "
     * trims to length 0 and is not sent. cpuArch comes from the os.arch system property and is
     * skipped when empty. With no profile, only cpuArch is set.
     */
    public void updateCrashlyticsKeys() {
        if (userProfile != null) {
            String userId = userProfile.getUserid();
            if (userId != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("userID", userId);
            }
            String flatId = userProfile.getActiveFlat();
            if (flatId != null && flatId.trim().length()>0) {
                FirebaseCrashlytics.getInstance().setCustomKey("flatID", flatId);
            }
        }
        String cpuArch = System.getProperty("os.arch");
        if (!TextUtils.isEmpty(cpuArch)) {
            FirebaseCrashlytics.getInstance().setCustomKey("cpuArch", cpuArch);
        }
    }

    /**
     * Pushes properties to the ad SDK. userid, flatid and access-key are added only when a profile
     * is held and the value is non-empty, and app-version whenever a profile is held. network,
     * apikey and env are added in every case. The connection type is read at call time, so calling
     * again refreshes it.
     */
    public final void addAdSdkProperties() {
        if (this.userProfile != null) {
            if (this.userProfile.getUserid() != null && !TextUtils.isEmpty(this.userProfile.getUserid())) {
                SelrivoAdSdk.INSTANCE.addProperty(this, "userid", this.userProfile.getUserid());
            }
            SelrivoAdSdk.INSTANCE.addProperty(this, "app-version", "4.2.0");
            if (this.userProfile.getActiveFlat() != null && !TextUtils.isEmpty(this.userProfile.getActiveFlat())) {
                SelrivoAdSdk.INSTANCE.addProperty(this, "flatid", this.userProfile.getActiveFlat());
            }
            if (this.userProfile.getApiKey() != null && !TextUtils.isEmpty(this.userProfile.getApiKey())) {
                SelrivoAdSdk.INSTANCE.addProperty(this, "access-key", this.userProfile.getApiKey());
            }
        }
        SelrivoAdSdk.INSTANCE.addProperty(this, "network", ConnectivityUtil.getConnectionType());
        SelrivoAdSdk.INSTANCE.addProperty(this, "apikey", "YOUR_AD_SDK_API_KEY");
        SelrivoAdSdk.INSTANCE.addProperty(this, "env", new ReadPref().getEnv());
    }

    @Override
    @AddTrace(name = "oncreate_trace_appcontroller")
    public void onCreate() {
        // Times the whole of onCreate; this trace is stopped as the very last step.
        Trace trace = FirebasePerformance.startTrace("oncreate_trace_appcontroller");
        // instance and appContext are set before super.onCreate(), which runs Hilt injection, so
        // code reached from there can already use getInstance and getAppContext.
        instance = this;
        appContext = getApplicationContext();
        initialized = true;
        // Registered before any activity can be created, so even the first activity lands in
        // createdActivities and startedActivities.
        AppController.this.registerActivityLifecycleCallbacks(new ActivityLifeCycleCallBackImpl());
        super.onCreate();
        // Forces the FirebasePerformanceUtil companion instance to exist; requireNonNull throws if
        // getInstance returns null.
        Objects.requireNonNull(FirebasePerformanceUtil.Companion.getInstance());
        // The launch trace runs from here until just before the process lifecycle observer is
        // added. It covers preference loading, Firebase, Flutter and notification setup.
        FirebasePerformanceUtil.appLaunchTrace = Trace.create("app_launch_start_time");
        FirebasePerformanceUtil.appLaunchTrace.start();
        businessExecutor = BusinessExecutor.instance;

        //custom config for emojis
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);

        // Emoji fonts come from a downloadable font request. The certificate array lets the font
        // provider be checked before its fonts are used. The init task is handed to
        // businessExecutor, which must already be set above.
        FontRequestEmojiCompatConfig config = new FontRequestEmojiCompatConfig(this, fontRequest);
        businessExecutor.execute(new EmojiCompatInitTask(config));



        // From Android P on, processes of one app may not share a WebView data directory. So every
        // process other than the main one, whose name is compared here, gets its own suffix. This
        // must happen before any WebView is created in that process. Application.getProcessName
        // exists only from P, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!"com.selrivo.user.bah".equals(processName) && !TextUtils.isEmpty(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }


        // Registering here makes the @Subscribe methods below start receiving events from this
        // bus.
        eventbus = EventbusImpl.instance;
        eventbus.register(this);
        // Created on the main thread during onCreate, so this Handler is bound to the main looper
        // and work posted through MainExecutor runs on the UI thread.
        MainExecutor.handler = new Handler();
        new Notificationcount(0, 0, 0, 0);

        // Most reads below catch ClassCastException, which SharedPreferences throws when a key
        // holds a value of another type, and fall back to that read's default. Most catches also
        // log the key through CommonUtility.logException.
        ReadPref pref = new ReadPref(this);
        // Filled from every stored user key, but kept only if an api_key was found (see the check
        // after the overlay is restored).
        UserProfile userProfile = new UserProfile();
        String apiKey;
        try {
            apiKey = pref.sharedPreferences.getString("api_key", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("api_key", e);
            apiKey = null;
        }
        userProfile.setApiKey(apiKey);
        String userEmail;
        try {
            userEmail = pref.sharedPreferences.getString("useremail", "");
        } catch (ClassCastException e) {
            CommonUtility.logException("useremail", e);
            userEmail = "";
        }
        userProfile.setEmail(userEmail);
        String userImage;
        try {
            userImage = pref.sharedPreferences.getString("userimage", "");
        } catch (ClassCastException e) {
            CommonUtility.logException("userimage", e);
            userImage = "";
        }
        userProfile.setImage(userImage);
        String userMobile;
        try {
            userMobile = pref.sharedPreferences.getString("usermobile", "");
        } catch (ClassCastException e) {
            CommonUtility.logException("usermobile", e);
            userMobile = "";
        }
        userProfile.setuMobile(userMobile);
        String userCountryCode;
        try {
            userCountryCode = pref.sharedPreferences.getString("usercountrycode", "");
        } catch (ClassCastException e) {
            CommonUtility.logException("usercountrycode", e);
            userCountryCode = "";
        }
        userProfile.setuCountryCode(userCountryCode);
        String userId;
        try {
            userId = pref.sharedPreferences.getString("userId", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("userId", e);
            userId = null;
        }
        userProfile.setUserid(userId);
        String userName;
        try {
            userName = pref.sharedPreferences.getString("userName", "");
        } catch (ClassCastException e) {
            CommonUtility.logException("userName", e);
            userName = "";
        }
        userProfile.setName(userName);
        String erpKey;
        try {
            erpKey = pref.sharedPreferences.getString("erp_key", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("erp_key", e);
            erpKey = null;
        }
        userProfile.setErpKey(erpKey);
        String activeFlat;
        try {
            activeFlat = pref.sharedPreferences.getString("flatId", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("flatId", e);
            activeFlat = null;
        }
        userProfile.setActiveFlat(activeFlat);
        int isAdmin;
        try {
            isAdmin = pref.sharedPreferences.getInt("User_Is_Admin", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("User_Is_Admin", e);
            isAdmin = 0;
        }
        userProfile.setIsAdmin(isAdmin);
        int isHomescreenFeedEnabled;
        try {
            isHomescreenFeedEnabled = pref.sharedPreferences.getInt("isHomescreenFeedEnabled", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("User_Is_Admin", e);
            isHomescreenFeedEnabled = 0;
        }
        userProfile.setIsHomescreenFeedEnabled(isHomescreenFeedEnabled);
        int isCommunicationEnabled;
        try {
            isCommunicationEnabled = pref.sharedPreferences.getInt("isCommunicationEnabled", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("User_Is_Admin", e);
            isCommunicationEnabled = 0;
        }
        userProfile.setIsCommunicationEnabled(isCommunicationEnabled);
        // The plan reads swallow type errors without logging. The society plan is set to null only
        // when all four keys are missing. If any one is present, say only societyPlanCode, a
        // SocietyPlan is built with the other three fields null.
        String planName = null;
        try {
            planName = pref.sharedPreferences.getString("planSocietyName", null);
        } catch (ClassCastException e) {}
        String planIcon = null;
        try {
            planIcon = pref.sharedPreferences.getString("planSocietyIcon", null);
        } catch (ClassCastException e) {}
        String planRedirectionUrl = null;
        try {
            planRedirectionUrl = pref.sharedPreferences.getString("planSocietyRedirectionUrl", null);
        } catch (ClassCastException e) {}
        String planCode = null;
        try {
            planCode = pref.sharedPreferences.getString("societyPlanCode", null);
        } catch (ClassCastException e) {}
        if (planName == null && planIcon == null && planRedirectionUrl == null && planCode == null) {
            userProfile.setSocietyHighestPlan(null);
        } else {
            userProfile.setSocietyHighestPlan(new SocietyPlan(planName, planIcon, planRedirectionUrl, planCode));
        }
        String userPlanName = null;
        try {
            userPlanName = pref.sharedPreferences.getString("planUserName", null);
        } catch (ClassCastException e) {}
        String userPlanIcon = null;
        try {
            userPlanIcon = pref.sharedPreferences.getString("planUserIcon", null);
        } catch (ClassCastException e) {}
        String userPlanRedirectionUrl = null;
        try {
            userPlanRedirectionUrl = pref.sharedPreferences.getString("planUserRedirectionUrl", null);
        } catch (ClassCastException e) {}
        String userPlanCode = null;
        try {
            userPlanCode = pref.sharedPreferences.getString("userUserPlanCode", null);
        } catch (ClassCastException e) {}
        // Unlike the society plan, the user plan is always built, even when all four values are
        // null.
        userProfile.setUserPlan(new SocietyPlan(userPlanName, userPlanIcon, userPlanRedirectionUrl, userPlanCode));
        String analyticsType;
        try {
            analyticsType = pref.sharedPreferences.getString("Analytics", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("Analytics", e);
            analyticsType = null;
        }
        userProfile.setAnalyticsTransporter(analyticsType);
        // The defaults describe a society that is not international, with country code IND,
        // calling code 91 and a number pattern of exactly ten digits starting with 5 to 9. So
        // 9876543210 matches, while 4876543210 and the nine-digit 987654321 do not.
        CountryInfoModel countryInfoModel;
        try {
            String isInternational;
            try {
                isInternational = pref.sharedPreferences.getString("societyIsInternational", "0");
            } catch (ClassCastException e) {
                CommonUtility.logException("societyIsInternational", e);
                isInternational = "0";
            }
            String countryCode;
            try {
                countryCode = pref.sharedPreferences.getString("societyCountryCode", "IND");
            } catch (ClassCastException e) {
                CommonUtility.logException("societyCountryCode", e);
                countryCode = "IND";
            }
            String callingCode;
            try {
                callingCode = pref.sharedPreferences.getString("societyCallingCode", "91");
            } catch (ClassCastException e) {
                CommonUtility.logException("societyCallingCode", e);
                callingCode = "91";
            }
            String currency;
            try {
                currency = pref.sharedPreferences.getString("societyCurrency", "\u20b9");
            } catch (ClassCastException e) {
                CommonUtility.logException("societyCurrency", e);
                currency = "\u20b9";
            }
            String numberRegex;
            try {
                numberRegex = pref.sharedPreferences.getString("societyNumberRegex", "^[5-9]\\d{9}$");
            } catch (ClassCastException e) {
                CommonUtility.logException("societyNumberRegex", e);
                numberRegex = "^[5-9]\\d{9}$";
            }
            countryInfoModel = new CountryInfoModel(isInternational, countryCode, callingCode, currency, numberRegex);
        } catch (ClassCastException e) {
            CommonUtility.logException("oldSessionId", e);
            countryInfoModel = null;
        }
        userProfile.setCountryInfoModel(countryInfoModel);
        // Defaults to true, so the check stays on unless it has been stored as false.
        boolean runProactiveNotificationCheck;
        try {
            runProactiveNotificationCheck = pref.sharedPreferences.getBoolean("run_proactive_notification_check", true);
        } catch (ClassCastException e) {
            CommonUtility.logException("run_proactive_notification_check", e);
            runProactiveNotificationCheck = true;
        }
        userProfile.setShouldRunProActiveNotificationCheck(runProactiveNotificationCheck);

        this.userProfile = userProfile;

        // The overlay is restored from its own keys and kept even when the api_key check below
        // drops the profile.
        Overlay overlay = new Overlay();
        String actionIntent;
        try {
            actionIntent = pref.sharedPreferences.getString("action_intent", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("action_intent", e);
            actionIntent = null;
        }
        overlay.actionIntent = actionIntent;
        String htmlBody;
        try {
            htmlBody = pref.sharedPreferences.getString("html_body", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("html_body", e);
            htmlBody = null;
        }
        overlay.message = htmlBody;
        int showOverlay;
        try {
            showOverlay = pref.sharedPreferences.getInt("showOverlayUpdate", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("showOverlayUpdate", e);
            showOverlay = 0;
        }
        overlay.showOverlay = showOverlay;
        int sticky;
        try {
            sticky = pref.sharedPreferences.getInt("sticky", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("sticky", e);
            sticky = 0;
        }
        overlay.sticky = sticky;
        String pic;
        try {
            pic = pref.sharedPreferences.getString("pic", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("pic", e);
            pic = null;
        }
        overlay.pic = pic;
        this.overlay = overlay;
        // A stored profile without api_key counts as no signed-in user. The whole profile is
        // dropped even though its other fields were read, so getUserProfile returns null and the
        // Firebase setUserId call below is skipped.
        if (this.userProfile.getApiKey() == null) {
            this.userProfile = null;
        }
        // appConfig is restored whether or not a user is signed in, so it is never left null by
        // this method.
        AppConfig appConfig = new AppConfig();
        String deviceId;
        try {
            deviceId = pref.sharedPreferences.getString("deviceid", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("deviceid", e);
            deviceId = null;
        }
        appConfig.setDeviceId(deviceId);
        // Initialised before the try, so a type error keeps the empty default. splashTheme,
        // lastAdditionalCheckTime and hasStartedPurchaseFlow use the same pattern.
        String firstTimeUser = "";
        try {
            firstTimeUser = pref.sharedPreferences.getString("firstTime_user", "");
        } catch (ClassCastException e) {
            CommonUtility.logException("firstTime_user", e);
        }
        appConfig.setFirstTimeUser(firstTimeUser);
        String gcmToken;
        try {
            gcmToken = pref.sharedPreferences.getString("gcmToken", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("gcmToken", e);
            gcmToken = null;
        }
        appConfig.setGcmToken(gcmToken);
        Boolean loginStatus;
        try {
            loginStatus = pref.sharedPreferences.getBoolean("Login_status", false);
        } catch (ClassCastException e) {
            CommonUtility.logException("Login_status", e);
            loginStatus = Boolean.FALSE;
        }
        appConfig.setLoginStatus(loginStatus);
        int signUpStatus;
        try {
            signUpStatus = pref.sharedPreferences.getInt("signUpStatus", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("signUpStatus", e);
            signUpStatus = 0;
        }
        appConfig.setSignUpStatus(signUpStatus);
        appConfig.setLastValidationId(pref.sharedPreferences.getString("valid_ID", null));
        int trustedPartnerClickCount;
        try {
            trustedPartnerClickCount = pref.sharedPreferences.getInt("trusted_partner_click_count", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("trusted_partner_click_count", e);
            trustedPartnerClickCount = 0;
        }
        appConfig.setTrustedPartnerClickCount(trustedPartnerClickCount);
        Long lastCardTime;
        try {
            lastCardTime = pref.sharedPreferences.getLong("last_card_time", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_card_time", e);
            lastCardTime = 0L;
        }
        appConfig.setLastCardTime(lastCardTime);
        long inAppUpdateLastCheckTime;
        try {
            inAppUpdateLastCheckTime = pref.sharedPreferences.getLong("inAppUpdateLastCheckTime", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("inAppUpdateLastCheckTime", e);
            inAppUpdateLastCheckTime = 0L;
        }
        appConfig.setInAppUpdateLastCheckTime(inAppUpdateLastCheckTime);
        String lastCheckDeprecatedVersion;
        try {
            lastCheckDeprecatedVersion = pref.sharedPreferences.getString("lastCheckDeprecatedVersion", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("lastCheckDeprecatedVersion", e);
            lastCheckDeprecatedVersion = null;
        }
        appConfig.setLastCheckDeprecatedVersion(lastCheckDeprecatedVersion);
        String recommendedVersion;
        try {
            recommendedVersion = pref.sharedPreferences.getString("recommandedVersion", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("recommandedVersion", e);
            recommendedVersion = null;
        }
        appConfig.setRecommendedVersion(recommendedVersion);
        int filterFeedClickCount;
        try {
            filterFeedClickCount = pref.sharedPreferences.getInt("filter_feed", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_card_time", e);
            filterFeedClickCount = 0;
        }
        appConfig.setFilterFeedClickCount(filterFeedClickCount);
        int allowFutureEntry;
        try {
            allowFutureEntry = pref.sharedPreferences.getInt("allow_future_entry", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_card_time", e);
            allowFutureEntry = 0;
        }
        appConfig.setAllowFutureEntry(allowFutureEntry);
        int flatListClickCount;
        try {
            flatListClickCount = pref.sharedPreferences.getInt("flat_drop_down", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_card_time", e);
            flatListClickCount = 0;
        }
        appConfig.setFlatListClickCount(flatListClickCount);
        String welcomePopupState;
        try {
            welcomePopupState = pref.sharedPreferences.getString("is_welcome_popup_displayed", "0");
        } catch (ClassCastException e) {
            CommonUtility.logException("is_welcome_popup_displayed", e);
            welcomePopupState = "0";
        }
        appConfig.setWelcomePopupState(welcomePopupState);
        // Fixed strings set on every start rather than read from preferences.
        appConfig.setSettingNotificationCenter("0");
        appConfig.setSettingQuickAction("1");
        int preApproveOptionDelivery;
        try {
            preApproveOptionDelivery = pref.sharedPreferences.getInt("PreApprove_Option_Delivery", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("PreApprove_Option_Delivery", e);
            preApproveOptionDelivery = 0;
        }
        appConfig.setShowPreApproveOptionDelivery(preApproveOptionDelivery);
        int preApproveOptionCab;
        try {
            preApproveOptionCab = pref.sharedPreferences.getInt("PreApprove_Option_Cab", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("PreApprove_Option_Cab", e);
            preApproveOptionCab = 0;
        }
        appConfig.setShowPreApproveOptionCab(preApproveOptionCab);
        int preApproveOptionCount;
        try {
            preApproveOptionCount = pref.sharedPreferences.getInt("PreApprove_Option_Count", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("PreApprove_Option_Count", e);
            preApproveOptionCount = 0;
        }
        appConfig.setShowPreApproveOptionCount(preApproveOptionCount);
        int preApproveOptionGuest;
        try {
            preApproveOptionGuest = pref.sharedPreferences.getInt("PreApprove_Option_Guest", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("PreApprove_Option_Guest", e);
            preApproveOptionGuest = 0;
        }
        appConfig.setShowPreApproveOptionGuest(preApproveOptionGuest);
        long nextRatingTriggerDate;
        try {
            nextRatingTriggerDate = pref.sharedPreferences.getLong("next_rating_trigger_date", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("next_rating_trigger_date", e);
            nextRatingTriggerDate = 0L;
        }
        appConfig.setRatingTriggerDate(nextRatingTriggerDate);
        String lastAppRatingVersion;
        try {
            lastAppRatingVersion = pref.sharedPreferences.getString("last_app_rating_version", null);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_app_rating_version", e);
            lastAppRatingVersion = null;
        }
        appConfig.setLastAppRatingVersion(lastAppRatingVersion);
        long lastRateNowClicked;
        try {
            lastRateNowClicked = pref.sharedPreferences.getLong("last_rate_now_clicked", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_rate_now_clicked", e);
            lastRateNowClicked = 0L;
        }
        appConfig.setLastRateNowClicked(lastRateNowClicked);
        long spotlightExpandedTime = 0L;
        try {
            spotlightExpandedTime = pref.sharedPreferences.getLong("spotlight_expanded_time", 0L);
        } catch (ClassCastException e) {}
        appConfig.setSpotlightExpandedTime(spotlightExpandedTime);
        int exploreMoreNudgeCount;
        try {
            exploreMoreNudgeCount = pref.sharedPreferences.getInt("explore_more_nudge_count", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("explore_more_nudge_count", e);
            exploreMoreNudgeCount = 0;
        }
        appConfig.setExploreMoreNudgeCount(exploreMoreNudgeCount);
        int ftuVideoShowCount;
        try {
            ftuVideoShowCount = pref.sharedPreferences.getInt("ftu_video_show_count", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("ftu_video_show_count", e);
            ftuVideoShowCount = 0;
        }
        appConfig.setFtuVideoShowCount(ftuVideoShowCount);
        // An absent key yields -1, while a type error yields 0.
        int notificationSettingsEnabled;
        try {
            notificationSettingsEnabled = pref.sharedPreferences.getInt("notificationSettingsEnabled", -1);
        } catch (ClassCastException e) {
            CommonUtility.logException("notificationSettingsEnabled", e);
            notificationSettingsEnabled = 0;
        }
        appConfig.setNotificationSettingsEnabled(notificationSettingsEnabled);
        long lastCachedImageTimeStamp;
        try {
            lastCachedImageTimeStamp = pref.sharedPreferences.getLong("lastCachedImageTimeStamp", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("lastCachedImageTimeStamp", e);
            lastCachedImageTimeStamp = 0L;
        }
        appConfig.setLastCachedImageTimeStamp(lastCachedImageTimeStamp);
        int splashTheme = 1;
        try {
            splashTheme = pref.sharedPreferences.getInt("splashTheme", 1);
        } catch (ClassCastException e) {
            CommonUtility.logException("splashTheme", e);
        }
        appConfig.setSplashTheme(splashTheme);
        int adminNewCount;
        try {
            adminNewCount = pref.sharedPreferences.getInt("Admin_New_Count", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("Admin_New_Count", e);
            adminNewCount = 0;
        }
        appConfig.setAdminNewCount(adminNewCount);
        int maybeCount;
        try {
            maybeCount = pref.sharedPreferences.getInt("maybeCount", 0);
        } catch (ClassCastException e) {
            CommonUtility.logException("maybeCount", e);
            maybeCount = 0;
        }
        appConfig.setMaybeCount(maybeCount);
        long nextSendMetricTimestamp;
        try {
            nextSendMetricTimestamp = pref.sharedPreferences.getLong("nextSendMetricTimestamp", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("nextSendMetricTimestamp", e);
            nextSendMetricTimestamp = 0L;
        }
        appConfig.setNextSendMetricTimestamp(nextSendMetricTimestamp);
        long lastAdditionalCheckTime = 0L;
        try {
            lastAdditionalCheckTime = pref.sharedPreferences.getLong("last_additional_check_time", 0L);
        } catch (ClassCastException e) {
            CommonUtility.logException("last_additional_check_time", e);
        }
        appConfig.setLastAdditionalCheckTime(lastAdditionalCheckTime);
        boolean hasStartedPurchaseFlow = false;
        try {
            hasStartedPurchaseFlow = pref.sharedPreferences.getBoolean("hasStartedPurchaseFlow", false);
        } catch (ClassCastException e) {
            CommonUtility.logException("hasStartedPurchaseFlow", e);
        }
        appConfig.setHasStartedPurchaseFlow(hasStartedPurchaseFlow);
        this.appConfig = appConfig;

        // Logs the restored state; userProfile prints as null when no api_key was stored.
        Log.logger.debug(_TAG, "appconfig: "+this.appConfig);
        Log.logger.debug(_TAG, "userProfile: "+this.userProfile);

        managerLifeCycleController = new ManagerLifeCycleController();
        platformLifeCycleController = new PlatformLifeCycleController();
        // FirebaseApp is initialised before FirebaseAnalytics.getInstance. The analytics user id
        // is set only when a profile survived the api_key check.
        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (this.userProfile != null)
            firebaseAnalytics.setUserId(this.userProfile.getUserid());

        flutterEngineGroup = new FlutterEngineGroup(AppController.instance);

        // ManagerStartupTask receives this controller with appConfig, userProfile and overlay
        // already restored and the event bus registered.
        businessExecutor.dispatch(new ManagerStartupTask(this));
        NotificationHelper notificationHelper = new NotificationHelper(AppController.getAppContext());
        // The sound Uri is built from the notification tone name and the HIGH volume level, then
        // used for the approval notification channel.
        notificationHelper.createApprovalChannel(Uri.parse(NotificationHelper.getNotificationSoundUri("selrivo_notification_tone", SelriVoConstant.Volume.HIGH.name())));

        // Handed to businessExecutor only after userProfile has its final value for this start, so
        // the keys match the restored user.
        businessExecutor.execute(this::updateCrashlyticsKeys);

        // Stops the launch trace and clears the static field, so the trace is stopped once and
        // later readers see null rather than a finished trace.
        Trace appLaunchTrace = FirebasePerformanceUtil.appLaunchTrace;
        if (appLaunchTrace != null) {
            appLaunchTrace.stop();
        }
        FirebasePerformanceUtil.appLaunchTrace = null;


        // ProcessLifecycleOwner reports the whole process moving between foreground and
        // background, not single activities. The observer is given the same event bus this
        // controller uses.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppStateObserver(eventbus));

        trace.stop();
    }

    /**
     * Stores the new device id in appConfig before dispatching DeviceIdUpdateTask, so the task is
     * dispatched against the updated config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceIdUpdatedEvent(IDeviceUuidGeneratedEvent event) {
        Log.logger.debug(_TAG, "onDeviceIdUpdatedEvent: "+event.getDeviceUuid());
        appConfig.setDeviceId(event.getDeviceUuid());
        businessExecutor.dispatch(new DeviceIdUpdateTask(this));
    }

    /**
     * Clears the push token in memory first, then dispatches FcmTokenClearTask with this
     * controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFcmTokenCleared(IFcmTokenClearedEvent event) {
        Log.logger.debug(_TAG, "onFcmTokenCleared");
        appConfig.setGcmToken(null);
        businessExecutor.dispatch(new FcmTokenClearTask(this));
    }

    /**
     * Stores the refreshed token in appConfig before FcmTokenRefreshTask is dispatched with this
     * controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFcmTokenRefreshed(IFcmTokenRefreshedEvent event) {
        Log.logger.debug(_TAG, "onFcmTokenRefreshed");
        appConfig.setGcmToken(event.getToken());
        businessExecutor.dispatch(new FcmTokenRefreshTask(this));
    }

    /**
     * Updates the first-time-user value in appConfig, then dispatches FirstTimeUserUpdateTask with
     * this controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstTimeUserUpdate(IFirstTimeUserUpdatedEvent event) {
        Log.logger.debug(_TAG, "onFirstTimeUserUpdate: "+event.getFirstTimeUser());
        appConfig.setFirstTimeUser(event.getFirstTimeUser());
        businessExecutor.dispatch(new FirstTimeUserUpdateTask(this));
    }

    /**
     * No threadMode is given, so greenrobot EventBus uses POSTING and this runs on whichever
     * thread posted the event. updateFirebaseUserProperties ignores a null flat.
     */
    @Subscribe
    public void onFlatDetailLoadedEvent(IFlatDetailLoadedEvent event) {
        updateFirebaseUserProperties(event.getActiveFlat());
    }

    /**
     * Sign-up and login status are both written before LoginStatusUpdateTask is dispatched, so the
     * task starts with both values updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusUpdate(ILoginStatusUpdateEvent event) {
        Log.logger.debug(_TAG, "onSignUpStatusUpdate: "+event.getSignUpStatus());
        appConfig.setSignUpStatus(event.getSignUpStatus());
        appConfig.setLoginStatus(event.getLoginStatus());
        businessExecutor.dispatch(new LoginStatusUpdateTask(this));
    }

    /**
     * Acts only while a profile is held, so a repeated logout event does nothing. Login status is
     * set false and the profile dropped before LogoutResetTask is dispatched again, so startup runs
     * against a logged-out state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutReceived(ILogoutEvent event) {
        Log.logger.debug(_TAG, "onLogoutReceived");
        if (userProfile != null) {
            appConfig.setLoginStatus(false);
            userProfile = null;

            businessExecutor.dispatch(new LogoutResetTask(this));
        }
    }

    /**
     * Ignored while no user is signed in, since there is then no profile to hold the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(INotificationCountEvent event) {
        Log.logger.debug(_TAG, "onNotificationEvent");
        if (this.userProfile != null) {
            this.userProfile.setTotalNotifications(event.getNotificationCount());
        }
    }

    /**
     * A null overlay resets the existing object in place, so code already holding that reference
     * sees the cleared fields. A non-null one replaces the reference, leaving earlier holders with
     * the previous object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOverLayInfo(IUserInfoEvent userInfoEvent) {
        Log.logger.debug(_TAG, "onReceiveOverLayInfo");
        if (userInfoEvent.getOverlay() == null) {
            overlay.pic = null;
            overlay.sticky = 0;
            overlay.message = null;
            overlay.actionIntent = null;
            overlay.showOverlay = 0;
        } else {
            this.overlay = userInfoEvent.getOverlay();
        }
    }

    /**
     * Replaces the profile wholesale and dispatches PostLoginSetupTask. onUserProfileUpdated does
     * the same but dispatches ManagerProfileUpdateTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileGenerated(IUserProfileGeneratedEvent event) {
        Log.logger.debug(_TAG, "onUserProfileGenerated: "+event.getUserProfile());
        this.userProfile = event.getUserProfile();
        businessExecutor.dispatch(new PostLoginSetupTask(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserProfileUpdated(IUserProfileUpdatedEvent event) {
        Log.logger.debug(_TAG, "onUserProfileUpdated");
        this.userProfile = event.getUserProfile();
        businessExecutor.dispatch(new ManagerProfileUpdateTask(this));
    }

    /**
     * Registered at the start of onCreate. It keeps createdActivities from create to destroy and
     * startedActivities from start to stop, and only logs the pause, resume and save callbacks.
     */
    public class ActivityLifeCycleCallBackImpl implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            Log.logger.debug(_TAG, "onActivityCreated "+activity.getLocalClassName());
            createdActivities.add(activity);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            Log.logger.debug(_TAG, "onActivityDestroyed "+activity.getLocalClassName());
            createdActivities.remove(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Log.logger.debug(_TAG, "onActivityPaused "+activity.getLocalClassName());
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Log.logger.debug(_TAG, "onActivityResumed "+activity.getLocalClassName());
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            Log.logger.debug(_TAG, "onActivitySaveInstanceState "+activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            Log.logger.debug(_TAG, "onActivityStarted "+activity.getClass().getSimpleName());
            startedActivities.add(activity);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            Log.logger.debug(_TAG, "onActivityStopped "+activity.getLocalClassName());
            startedActivities.remove(activity);
        }
    }

    /**
     * Throws NullPointerException if called before onCreate sets instance.
     */
    public static Context getAppContext() {
        return AppController.instance.getApplicationContext();
    }

    /**
     * Same result and same precondition as getAppContext.
     */
    public static Context getContext() {
        return getAppContext();
    }

    /**
     * A screen that can report the soft keyboard: the toolbar height it lays out under, and a
     * listener told true when the keyboard shows and false when it hides.
     */
    public interface OnKeyboardVisibility {
        int getToolbarHeight();

        void enableKeyboardListener(int toolbarHeight, java.util.function.Consumer<Boolean> listener);
    }


}
