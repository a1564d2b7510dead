/*
 * Turns app, web-view and ad events into metric requests that carry user, flat, device and session
 * dimensions, and passes them to a metrics engine. startSession asks the engine for a session, and
 * the success or failure subscribers store the session in MetricSessionUtil and preferences or
 * retry it. Events that need a session but arrive without a valid one go to a background save
 * task, and a session is started. Outgoing event requests are stored through the db controller,
 * and each collect success deletes the sent row and resends one pending row, so stored events
 * drain one at a time. onStart must run first, because it sets the lateinit fields and registers
 * the @Subscribe handlers.
 */
package com.selrivo.user.modules.metrics.manager

import android.os.Build
import app.metrics.tasks.FlushSessionTask
import app.metrics.tasks.KairosSaveTask
import app.metrics.tasks.SessionSaveTask
import app.metrics.tasks.WebViewSaveTask
import com.google.gson.Gson
import com.selrivo.user.app.AppController
import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.common.interfaces.business.IManager
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.metrics.MetricPingWorker
import com.selrivo.user.modules.metrics.engine.IMetricsDbController
import com.selrivo.user.modules.metrics.engine.IMetricsEngine
import com.selrivo.user.modules.metrics.engine.MetricsDbController
import com.selrivo.user.modules.metrics.engine.MetricsEngine
import com.selrivo.user.modules.metrics.entity.EventType
import com.selrivo.user.modules.metrics.entity.EventsMetricRequest
import com.selrivo.user.modules.metrics.entity.EventsMetricsData
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricDbEntity
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.entity.MetricSessionDbController
import com.selrivo.user.modules.metrics.entity.SessionInitializeRequest
import com.selrivo.user.modules.metrics.events.engine.IMetricCollectEngineFailure
import com.selrivo.user.modules.metrics.events.engine.IMetricCollectEngineSuccess
import com.selrivo.user.modules.metrics.events.engine.IMetricInitializeFailureEvent
import com.selrivo.user.modules.metrics.events.engine.IMetricInitializeSuccessEvent
import com.selrivo.user.modules.metrics.utils.MetricSessionUtil
import com.selrivo.user.modules.notifications.events.manager.IPostApprovalMetricHandleEvent
import com.selrivo.user.modules.notifications.events.manager.IPostMetricEvent
import com.selrivo.user.modules.notifications.events.manager.IPostSpotlightMetricEvent
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class MetricsManager : IManager, IMetricsManager {
    companion object {
        /**
         * Created eagerly; getInstance and getMetricsManager return this same object.
         */
        @JvmField
        val instance : MetricsManager = MetricsManager();

        @JvmStatic
        fun getInstance(): MetricsManager = instance

        @JvmStatic
        fun getMetricsManager(): MetricsManager = instance
        private const val TAG = "MetricsManager"
    }

    /**
     * Set in onStart; reading either of these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventBus: IEventbus;
    lateinit var businessExecutor: IBusinessExecutor;
    /**
     * Started by onStart. Also receives direct captureMetric calls that skip the db controller.
     */
    val metricsEngine: IMetricsEngine = MetricsEngine();
    /**
     * A null profile or empty userid means no session is started and events go out without waiting
     * for one.
     */
    var userProfile: UserProfile? = null;
    /**
     * Null until onStart. When it is null, submitEventsRequest passes a null entity to the engine.
     */
    private var dbController: IMetricsDbController? = null
    var sessionDbController: MetricSessionDbController? = null
    private lateinit var appConfig : AppConfig;

    /**
     * Resets the session settings to their defaults (1200 s session, 120 s inactivity, 30 s
     * refresh) and cancels the ping worker. sessionCount and sessionActive are left unchanged, and
     * the expiry is zeroed so any later check treats the session as expired.
     */
    override fun initialize() {
        Log.e(TAG, "onAuthenticationLost")
        MetricPingWorker.cancel()
        MetricSessionUtil.sessionTag = null
        MetricSessionUtil.sessionTimeout = 1200
        MetricSessionUtil.inactivityTimeout = 120
        MetricSessionUtil.refreshInterval = 30
        MetricSessionUtil.sessionStartTime = 0L
        MetricSessionUtil.lastEventTime = 0L
        userProfile = null;
    }

    override fun onUserProfileLoaded(userProfile: UserProfile?) {
        Log.e(TAG, "onAuthenticated")
        this.userProfile = userProfile;
    }

    override fun onUserProfileUpdated(userProfile: UserProfile?) {
        Log.e(TAG, "onUserProfileUpdated")
        this.userProfile = userProfile;
    }

    /**
     * A null config is ignored, so the earlier value set in onStart is kept.
     */
    override fun applyConfig(appConfig: AppConfig?) {
        Log.e(TAG, "onAppConfigUpdated")
        if (appConfig != null)
        this.appConfig = appConfig;
    }

    /**
     * Builds the dimensions shared by every event. Flat status is "Unapproved" only when the
     * active flat id is "-1"; a missing flat gives "Approved". Example: flatId "-1" gives
     * user_flat_status "Unapproved", and flatId "12" or no flat gives "Approved".
     */
    private fun buildMetricDataList(isSessionIdRequired: Boolean, commonDimensions: Map<String, Any>?): ArrayList<MetricData> {
        val metricDataList = ArrayList<MetricData>()
        val flatManager = FlatManager.getInstance()
        val activeFlat: Flat? = flatManager.activeFlat
        val status = if (activeFlat?.flatId == "-1") "Unapproved" else "Approved"

        val userProfile = this.userProfile
        if (isSessionIdRequired) {
            val metricSessionUtil  =  MetricSessionUtil;
            // Once session retries are used up (count of 2 or more), the id comes from
            // getSessionId. Otherwise the stored tag is used, which may be null.
            if (!userProfile?.userid.isNullOrEmpty() && metricSessionUtil.sessionCount >= 2) {
                val sessionId: String? = metricSessionUtil.getSessionId(this.userProfile);
                metricDataList.add(MetricData("session_id", sessionId))
            }
            else {
                val sessionId: String? = metricSessionUtil.sessionTag;
                metricDataList.add(MetricData("session_id", sessionId))
            }
        }
        metricDataList.add(MetricData("identity", userProfile?.userid))
        metricDataList.add(MetricData("user_id", userProfile?.userid));
        metricDataList.add(MetricData("active_flat", userProfile?.activeFlat))
        // The string template turns a missing flat or role into the text "null", not a null value.
        metricDataList.add(MetricData("user_role", "${activeFlat?.roleId}"))
        metricDataList.add(MetricData("user_type", activeFlat?.occupants))
        metricDataList.add(MetricData("society_id", activeFlat?.societyid))
        metricDataList.add(MetricData("active_society", activeFlat?.societyid))
        metricDataList.add(MetricData("society_name", activeFlat?.societyName))
        metricDataList.add(MetricData("society_product_package", activeFlat?.productPackage))
        metricDataList.add(MetricData("user_flat_status", status))
        metricDataList.add(MetricData("city_id", activeFlat?.cityId))
        metricDataList.add(MetricData("city_name", activeFlat?.city_name))
        metricDataList.add(MetricData("app_version", "4.2.0"))
        val osVersion = Build.VERSION.RELEASE
        metricDataList.add(MetricData("os_version", osVersion))
        metricDataList.add(MetricData("OS", "ANDROID"))
        // The device id comes from this manager's appConfig, while device_token below is read from
        // AppController's config.
        var deviceId = this.appConfig.deviceId;
        metricDataList.add(MetricData("device_id", deviceId))
        var gcmToken = AppController.getInstance().appConfig.gcmToken;
        metricDataList.add(MetricData("device_token", gcmToken))
        // Add common dimensions
        commonDimensions?.forEach { (key, value) ->
            metricDataList.add(MetricData(key, value.toString()))
        }

        return metricDataList
    }

    /**
     * Synchronized so that two callers cannot both pass the sessionActive check. An init request
     * starts only for a non-empty userid, with no init in flight and fewer than 2 failed attempts.
     * sessionActive stays true until setMetricSession or metricInitializeFailureEvent clears it.
     */
    @Synchronized
    fun startSession() {
        userProfile?.let {
            val metricSessionUtil  =  MetricSessionUtil;
            if (!it.userid.isNullOrEmpty() && !metricSessionUtil.sessionActive && metricSessionUtil.sessionCount < 2) {
                metricSessionUtil.sessionActive = true
                val readPref: ReadPref = ReadPref()
                val userId = this.userProfile?.userid
                val deviceId = AppController.getInstance().appConfig.deviceId
                var oldSessionId: String? = null
                // A value stored under this key with another type raises ClassCastException. It is
                // logged and treated as absent: a null id, or a time of 0.
                try {
                    oldSessionId = readPref.prefs.getString("oldSessionId", null)
                } catch (e: ClassCastException) {
                    CommonUtility.logException("oldSessionId", e)
                }
                val oldSessionLastEventTime: Long = try {
                    readPref.prefs.getLong("oldSessionLastEventTime", 0L)
                } catch (e: ClassCastException) {
                    CommonUtility.logException("oldSessionLastEventTime", e)
                    0L
                }
                // The previous session's id and start time are sent so the engine can relate the
                // new session to the old one.
                this.metricsEngine.initializeSession(
                    SessionInitializeRequest(
                        userId,
                        deviceId,
                        "4.2.0",
                        "ANDROID",
                        oldSessionId,
                        oldSessionLastEventTime.toString()
                    )
                )
                return
            }
            // Retries are used up: fall back to the stored session
            if (metricSessionUtil.sessionCount >= 2) {
                refreshSession()
            }
        }
    }

    /**
     * lastEventTime holds the expiry instant, not the last event. Example: a 1200 s timeout set at
     * time T expires after T + 1,200,000 ms. After initialize sets it to 0, every check returns
     * true.
     */
    private fun isSessionExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime > MetricSessionUtil.lastEventTime
    }


    /**
     * Reads a JSON payload whose "metricsPayload" object holds a namespace and "commondimensions"
     * and "metricdata" arrays. Setting analyticsTransporter to "off" disables this path.
     */
    override fun processMetricsPayload(payload: String?) {
        if (this.userProfile?.analyticsTransporter == "off") return
        val map = HashMap<String, Any?>()
        val gson = Gson()
        // Gson maps untyped JSON arrays to ArrayList and objects to maps, which the casts below
        // rely on.
        val payloadMap: Map<String, Any?> = gson.fromJson(payload, map.javaClass)
        var namespace: String? = null
        val commonDimensions = mutableListOf<MetricData>()
        val metricDataList = mutableListOf<EventsMetricsData>()

        val metricsPayload = payloadMap["metricsPayload"] as Map<*, *>?
        metricsPayload?.let {
            for ((key, value) in it) {
                when (key) {
                    "namespace" -> namespace = "$value"
                    "commondimensions" -> {
                        for (commonDimension in value as ArrayList<*>) {
                            // Each element is serialized again to JSON so Gson can bind it to the
                            // typed entity class.
                            val jsonObject = gson.toJsonTree(commonDimension).asJsonObject
                            val jsonString = jsonObject.toString()
                            commonDimensions.add(gson.fromJson(jsonString.trim(), MetricData::class.java))
                        }
                    }
                    "metricdata" -> {
                        for (metricData in value as ArrayList<*>) {
                            val jsonObject = gson.toJsonTree(metricData).asJsonObject
                            val jsonString = jsonObject.toString()
                            metricDataList.add(gson.fromJson(jsonString.trim(), EventsMetricsData::class.java))
                        }
                    }
                }
            }
        }

        // The payload is dropped without notice unless the namespace and both lists are present
        // and non-empty.
        if (!namespace.isNullOrEmpty() && metricDataList.isNotEmpty() && commonDimensions.isNotEmpty()) {
            // The first metric's name only labels the deferred save task.
            val action = metricDataList[0].name
            // Session missing or expired: hand the payload to a background task and start a session
            if (!this.userProfile?.userid.isNullOrEmpty() &&
                MetricSessionUtil.sessionCount < 2 &&
                (MetricSessionUtil.sessionTag.isNullOrEmpty() ||
                isSessionExpired())) {
                // The whole parsed payload is serialized again, so the task can replay it once a
                // session exists.
                val data = gson.toJson(payloadMap)
                businessExecutor.execute(WebViewSaveTask(this, action, data, namespace));
                startSession()
                return
            }
            if (!this.userProfile?.userid.isNullOrEmpty() && MetricSessionUtil.sessionCount >= 2) {
                var sessionId = MetricSessionUtil.getSessionId(this.userProfile);
                commonDimensions.add(MetricData("session_id", sessionId));
            }
            else {
                var sessionId=MetricSessionUtil.sessionTag;
                commonDimensions.add(MetricData("session_id", sessionId));
            }
            // This device id comes from AppController's config, not the manager's appConfig.
            var deviceId = AppController.getInstance().appConfig.deviceId;
            commonDimensions.add(MetricData("device_id", deviceId))
            submitEventsRequest(EventsMetricRequest(namespace, commonDimensions, metricDataList))
        }
    }




    /**
     * Setting analyticsTransporter to "off" suppresses every event sent through this entry point.
     */
    fun trackEvent(action: String, map: Map<String, Any>, isSessionIdRequired: Boolean) {
        if(this.userProfile?.analyticsTransporter=="off") return;
        sendMetric(action, map, isSessionIdRequired)
    }

    /**
     * "CommunityMarketingPlatform" events go to captureMetric as a MetricRequest, skipping the
     * session check, the stored copy and the shared dimensions. Other namespaces are deferred to
     * KairosSaveTask while no valid session exists and retries remain. Otherwise they are sent
     * with buildMetricDataList(true, commonDimensions).
     */
    override fun logNamespacedEvent(namespace: String, action: String, eventMap: Map<String, Any>, commonDimensions: Map<String, Any>) {
        val gson = Gson()
        val data = gson.toJson(eventMap)

        // The outer test also passes for "CommunityMarketingPlatform", but the inner test stops
        // that namespace from being deferred, so it falls through to the direct send below.
        if ("CommunityMarketingPlatform" == namespace || (!this.userProfile?.userid.isNullOrEmpty() && MetricSessionUtil.sessionCount < 2 && (MetricSessionUtil.sessionTag.isNullOrEmpty() || isSessionExpired()))) {
            if ("CommunityMarketingPlatform" != namespace) {
                businessExecutor.execute(KairosSaveTask(this, action, data, namespace, gson, commonDimensions))
                startSession()
                return
            }
        }
        val metricDataList = ArrayList<MetricData>()
        val keys = eventMap.keys
        // Spaces in keys become underscores and values are turned into text. Example: "flat no" →
        // 5 becomes flat_no = "5", and a null value becomes "null".
        for (key in keys) {
            metricDataList.add(MetricData(key.replace(' ', '_'), "${eventMap[key]}"))
        }
        if ("CommunityMarketingPlatform" != namespace) {
            val metricsData = ArrayList<EventsMetricsData>()
            // Each event is a counter with value "1", stamped with the current epoch milliseconds
            // as text.
            metricsData.add(EventsMetricsData(action, "counter", "count", "1", "${System.currentTimeMillis()}", metricDataList))
            val eventsMetricsData = EventsMetricRequest(namespace, buildMetricDataList(true,commonDimensions), metricsData)
            submitEventsRequest(eventsMetricsData)
        } else {
            val metricRequest = MetricRequest(
                action,
                this.userProfile?.userid,
                FlatManager.getInstance().activeFlat?.societyid,
                (this.userProfile?.activeFlat ?: null) as String?,
                metricDataList
            )
            metricsEngine.captureMetric(metricRequest)
        }
    }

    /**
     * A null id marks a new event: it is stored as JSON, and the returned entity goes to the
     * engine so later success or failure events can refer to the row. A non-null id resends a row
     * that is already stored, without inserting it again. A null request is ignored.
     */
    fun submitEventsRequest(eventsMetricRequest: EventsMetricRequest? , id: Long? = null) {
        eventsMetricRequest?.let {
            if (id == null) {
                val json = Gson().toJson(eventsMetricRequest)
                val metricsEntity= dbController?.let { controller -> controller.insertMetric(MetricDbEntity(data = json)) };
                metricsEngine.collectEvents(eventsMetricRequest,metricsEntity);
            } else {
                metricsEngine.collectEvents(eventsMetricRequest,id);
            }
        }
    }


    /**
     * Posts the session-active ping; onSendSessionActivePingEvents sends it to the SESSION
     * namespace.
     */
    fun sendSessionActiveEvent() {
        // The empty map gives the ping no event dimensions of its own.
        eventBus.post(SessionActiveMetricEvent(HashMap()))
    }

    /**
     * Runs on the business executor. Called after a successful session init and once init retries
     * are used up.
     */
    fun refreshSession() {
        businessExecutor.execute(FlushSessionTask(this))
    }

    /**
     * Builds a SelrivoAdPlatform counter without any session check or analyticsTransporter gate.
     * userId is read from AppController's profile, and referenceScreen is sent both as
     * referenceScreen and as adPlacementName.
     */
    override fun sendAdPlatformMetric(status : String, position : String, campaignId : String, referenceScreen : String, sourcePage : String, adverLink : String?, timeSpent : String?, errorMessage : String?) {
            val activeFlat: Flat? = FlatManager.getInstance().activeFlat
            val commonDimensions = mutableListOf<MetricData>()
            commonDimensions.add(MetricData("userId", AppController.getInstance().userProfile?.userid))
            commonDimensions.add(MetricData("cityId", activeFlat?.cityId))
            commonDimensions.add(MetricData("societyId", activeFlat?.societyid))
            commonDimensions.add(MetricData("flatId", activeFlat?.flatId))
            commonDimensions.add(MetricData("campaignId", campaignId))

            val eventDimensions = mutableListOf<MetricData>()
            eventDimensions.add(MetricData("appVersion", "4.2.0"))
            eventDimensions.add(MetricData("deviceType", "ANDROID"))
            eventDimensions.add(MetricData("platform", "MOBILE"));
            eventDimensions.add(MetricData("network", ConnectivityUtil.getConnectionType()))
            eventDimensions.add(MetricData("osVersion", Build.VERSION.RELEASE))
            eventDimensions.add(MetricData("status", status))
            eventDimensions.add(MetricData("referenceScreen", referenceScreen))
            eventDimensions.add(MetricData("adPlacementName", referenceScreen))
            eventDimensions.add(MetricData("sourcePage", sourcePage))
            eventDimensions.add(MetricData("advertlink",adverLink))
            eventDimensions.add(MetricData("position",position))
            eventDimensions.add(MetricData("timeSpent", timeSpent))
            eventDimensions.add(MetricData("errorMessage", errorMessage))

            val metricsData = ArrayList<EventsMetricsData>()
            metricsData.add(EventsMetricsData("CAMPAIGNS", "counter", "count", "1", "${System.currentTimeMillis()}", eventDimensions))
            val eventsMetricsData = EventsMetricRequest("SelrivoAdPlatform", commonDimensions, metricsData)
            submitEventsRequest(eventsMetricsData)

    }

    /**
     * Clears the in-flight flag so startSession can try again. Trace from a count of 0: the first
     * failure raises it to 1 and retries. The second raises it to 2, and startSession then skips
     * init and calls refreshSession itself.
     */
    @Subscribe
    fun metricInitializeFailureEvent(metricInitializeFailureEvent: IMetricInitializeFailureEvent) {
        Log.e(TAG, "metricInitializeFailureEvent");
        val metricSessionUtil  =  MetricSessionUtil;
        metricSessionUtil.sessionActive = false;
        if (metricSessionUtil.sessionCount < 2) {
            metricSessionUtil.sessionCount++
            startSession()
        } else {
            refreshSession()
        }
    }
    /**
     * Namespace is RAP, or SESSION for "SESSION_ACTIVE". Deferral and session start happen only
     * when the caller needs a session id, the user is logged in, retries remain, and the session
     * is missing or expired.
     */
    override fun sendMetric(action: String, map: Map<String, Any>, isSessionIdRequired: Boolean) {
        var namespace = EventType.RAP.name
        if (action == "SESSION_ACTIVE") {
            namespace = EventType.SESSION.name
        }
        val data = Gson().toJson(map)
        if (!this.userProfile?.userid.isNullOrEmpty() && MetricSessionUtil.sessionCount < 2 && (MetricSessionUtil.sessionTag.isNullOrEmpty() || isSessionExpired()) && isSessionIdRequired) {
            // Session pings are dropped while no session exists
            if (action == "SESSION_ACTIVE") return
            var eventType = EventType.RAP.name
            if (action == "SESSION_ACTIVE") {
                eventType = EventType.SESSION.name
            }
            businessExecutor.execute(SessionSaveTask(this, action, data, eventType, namespace));
            startSession()
            return
        }

        val metricDataList = ArrayList<MetricData>()
        for (key in map.keys) {
            metricDataList.add(MetricData(key.replace(' ', '_'), "${map[key]}"))
        }

        val metricsData = ArrayList<EventsMetricsData>()
        metricsData.add(
            EventsMetricsData(
            action,
            "counter",
            "count",
            "1",
            "${System.currentTimeMillis()}",
            metricDataList
        )
        )
        // isSessionIdRequired decides whether a session_id dimension is added. No caller
        // dimensions are passed.
        val eventsMetricsData = EventsMetricRequest(namespace, buildMetricDataList(isSessionIdRequired,null), metricsData)
        submitEventsRequest(eventsMetricsData)
    }


    @Subscribe
    fun onPostApprovalMetricHandleEvent(postApprovalMetricHandleEvent: IPostApprovalMetricHandleEvent) {
        Log.e(TAG, "send Post Approval Metrics")
        val flatManager = FlatManager.getInstance();
        val activeFlat: Flat? = flatManager.activeFlat
        var eventsMetricRequest = postApprovalMetricHandleEvent.getPostApprovalMetricRequest();

        activeFlat?.let {
            eventsMetricRequest?.societyId = it.societyid
            eventsMetricRequest?.flatId = it.flatId

            metricsEngine.captureMetric(eventsMetricRequest);
        }
    }
    @Subscribe
    fun onSendCampaignMetricEvent(postSpotlightMetricEvent: IPostSpotlightMetricEvent) {
        postSpotlightMetricEvent.sendCampaignMetricEvent();
    }

    @Subscribe
    fun onSendMetricEvents(postMetricEvent: IPostMetricEvent) {
        // sendMetric() is called again for each field read. A null action or map drops the event.
        postMetricEvent.sendMetric().action?.let { action ->
            postMetricEvent.sendMetric().map?.let { map ->
                trackEvent(
                    action,
                    map,
                    postMetricEvent.sendMetric().requiresSessionId
                )
            }
        };
    }

    @Subscribe
    fun onSendSessionActivePingEvents(metricSessionActiveEvent: IMetricSessionActiveEvent) {
        // Receives SessionActiveMetricEvent posts from sendSessionActiveEvent and routes them
        // through trackEvent.
        metricSessionActiveEvent.sendMetric().action?.let { action ->
            metricSessionActiveEvent.sendMetric().map?.let { map ->
                trackEvent(
                    action,
                    map,
                    metricSessionActiveEvent.sendMetric().requiresSessionId
                )
            }
        };
    }
    override fun onStart() {
        Log.e(TAG, "onStart");
        this.businessExecutor = BusinessExecutor.getInstance();
        this.eventBus = EventbusImpl.getInstance();
        this.eventBus.register(this);
        this.sessionDbController = MetricSessionDbController.getInstance();
        this.dbController = MetricsDbController.instance;
        this.metricsEngine.onStart();
        this.appConfig = AppController.getInstance().appConfig;
    }

    @Subscribe
    fun sendInitializeSessionEvent(sendInitializeSessionEvent: ISendInitializeSessionEvent) {
        // Starts a session only for a logged-in user with retries left and no valid session.
        userProfile?.takeIf { !it.userid.isNullOrEmpty() }?.let {
           val metricSessionUtil  =  MetricSessionUtil;
            if (metricSessionUtil.sessionCount < 2 && (metricSessionUtil.sessionTag.isNullOrEmpty() || isSessionExpired())) {
                startSession()
            }
        }
    }

    @Subscribe
    fun setMetricSession(event: IMetricInitializeSuccessEvent) {
        Log.e(TAG, "setMetricSession")
        val pref: SavePref = SavePref()
        val metricSessionUtil  =  MetricSessionUtil;
        metricSessionUtil.sessionActive = false
        val timestamp = System.currentTimeMillis()
        //UTC time in millisecond when event occurred
        val timeout: Int =
            event.sessionInitializeResponse.data.expiryTime ?:
            1200
        metricSessionUtil.sessionTag = event.sessionInitializeResponse.data.sessionId;
        val sessionEditor = pref.prefs.edit()
        // commit writes synchronously, so the next startSession reads this id as the old session.
        sessionEditor.putString("oldSessionId", metricSessionUtil.sessionTag);
        sessionEditor.commit()
        metricSessionUtil.inactivityTimeout = event.sessionInitializeResponse.data.activePingInterval;
        metricSessionUtil.refreshInterval = event.sessionInitializeResponse.data.lookUpDuration
        // May store null. updateMetricCollectSuccess then falls back to 1200 s.
        metricSessionUtil.sessionTimeout = event.sessionInitializeResponse.data.expiryTime;
        metricSessionUtil.lastEventTime = (timeout.toLong() * 1000) + timestamp;
        metricSessionUtil.sessionStartTime = timestamp;
        val lastEventEditor = pref.prefs.edit()
        // The session start time, not the expiry, is saved as the old session's last event time.
        lastEventEditor.putLong("oldSessionLastEventTime", timestamp)
        lastEventEditor.commit()
        // Resetting the count gives later sessions a fresh pair of init attempts.
        metricSessionUtil.sessionCount = 0
        refreshSession()
        // Pings are scheduled at the server's interval, or every 120 s when it is absent.
        MetricPingWorker.schedule(event.sessionInitializeResponse.data.activePingInterval ?: 120);
    }

    @Subscribe
    fun startActiveSessionPing(startActivePing: IStartActiveSessionPing) {
        val metricSessionUtil  =  MetricSessionUtil;
        userProfile?.let {
            // Only a null userid is excluded here; an empty one still schedules the ping.
            if (it.userid != null) {
                MetricPingWorker.schedule(metricSessionUtil.inactivityTimeout ?: 120);
            }
        }
    }

    @Subscribe
    fun stopActiveSessionPing(startActivePing: IStopActiveSessionPing) {
        MetricPingWorker.cancel();
    }

    @Subscribe
    fun updateMetricCollectFailure(updateMetric: IMetricCollectEngineFailure) {
        Log.e(TAG, "updateMetricCollectFailure");
        updateMetric.getId()?.let {
            if (it > 0) this.dbController?.incrementRetryCount(listOf(updateMetric.getId()!!))
        }

    }

    @Subscribe
    fun updateMetricCollectSuccess(updateMetric: IMetricCollectEngineSuccess) {
        Log.e(TAG,"updateMetricCollectSuccess")
        val timestamp = System.currentTimeMillis()
        //UTC time in millisecond when event occurred

        if(updateMetric.updateMetricSession()) {
            val metricSessionUtil  =  MetricSessionUtil;
            val pref: SavePref = SavePref()
            metricSessionUtil.lastEventTime = ((metricSessionUtil.sessionTimeout ?: 1200).toLong() * 1000) + timestamp;
            metricSessionUtil.sessionStartTime = timestamp;
            val editor = pref.prefs.edit()
            editor.putLong("oldSessionLastEventTime", timestamp)
            editor.commit()
        }
        updateMetric.getId()?.let {
            if (it > 0) this.dbController?.deleteByIds(listOf(updateMetric.getId()!!))
        }

        // Loads one pending row, marks its call time, and resends it with its id. Its own success
        // runs this handler again, so stored events drain one per success.
        this.dbController?.getPendingMetrics(1)?.let {events ->
            if (events.isNotEmpty()) {
                // The row holds JSON written by submitEventsRequest with Gson, so it reads back as
                // the same type.
                val json = Gson().fromJson(events[0].data, EventsMetricRequest::class.java);
                this.dbController?.updateLastApiCallTime(listOf(events[0].id))
                submitEventsRequest(json, events[0].id);
            }
        }

    }
}
