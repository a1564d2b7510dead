/*
 * Keeps the SDK's shared state in one singleton: a key-value properties map mirrored to persistent
 * storage, mutable endpoint URLs, and many string constants used as keys and values for ads and
 * metrics. initialise must run first, because it binds the executor that every property write uses
 * and starts a background load of stored properties into the map. addProperty, removeProperty and
 * removeAllProperty change the map at once under its lock and then queue the matching storage
 * change on that executor, while the getters read the map on each access. addProperty also
 * switches BASE_URL and METRIC_BASE_URL by package name, and sendMetricData reads METRIC_BASE_URL
 * when it later posts metrics on the IO dispatcher.
 */
package com.selrivo.adsdk

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.selrivo.adsdk.api.MetricApiHelper
import com.selrivo.adsdk.database.model.SelrivoProperty
import com.selrivo.adsdk.network.APIService
import com.selrivo.adsdk.network.ApiMainHeadersProvider
import com.selrivo.adsdk.repo.MetricMainRepository
import com.selrivo.adsdk.repo.SelrivoPropertiesRepo
import com.selrivo.adsdk.utils.DCMUtils
import com.selrivo.adsdk.utils.MetricsUtils
import com.selrivo.adsdk.utils.Resource
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Holds only static state, so every caller in the process shares the same map, URLs and executor.
 */
object SelrivoAdSdk {

    /**
     * Has the same value as PROPERTY_PLACE, so getClevertapHashMap stores the place argument under
     * the key "place".
     */
    const val PROPERTY_CATEGORY = "place"
    const val PROPERTY_PLACE = "place"
    const val PROPERTY_SEARCH = "search"
    const val PROPERTY_NAVIGATION = "navigation"
    const val PLACE_FULLSCREENADVERT = "fullscreen advert"
    private const val PROPERTY_ACTIONS = "actions"
    private const val PROPERTY_LINK = "advert link"
    const val LOG = "adSdkLogs"
    const val BANNER_VIEWED = "BANNER_VIEWED"
    const val SCREEN_RENDER = "SCREEN_RENDER"
    const val BANNER_CLICKED = "BANNER_CLICKED"
    const val BUTTON_CLICK = "BUTTON_CLICK"
    const val CAMPAIGNS = "CAMPAIGNS"
    const val VALUE = "1"
    const val COUNT = "count"
    const val COUNTER = "counter"

    const val PROD_BASE_URL = "https://app.adplatform.example/"
    const val ENV_PROD = "cmp/v1"
    private const val METRIC_ENV_PROD = "collect"
    /**
     * Only addProperty reads this, assigning it to BASE_URL for packages ending in ".bah" when the
     * "env" key is set.
     */
    var BAHRAIN_PROD_BASE_URL = "https://me-app.adplatform.example/"

    const val API_VERSION = 3
    /**
     * This is the property key, not an environment value; addProperty compares the key it receives
     * against it before switching URLs.
     */
    const val ENV = "env"
    const val ACCESS_KEY = "access-key"
    const val KEY_USER_ID = "userid"
    const val KEY_SOCIETY_ID = "society_id"
    const val KEY_FLAT_ID = "flatid"
    const val KEY_APP_VERSION = "app-version"
    const val KEY_NETWORK_TYPE = "network"
    const val KEY_AD_UNIT_ID = "ad_unit_id"
    const val KEY_CITY_ID = "city_id"
    const val SDK_VERSION = "1.0.0"
    const val TYPE_APPROVAL_ALERT = "APPROVAL_ALERT"
    const val EVENT_TYPE_CAMPAIGNS = "CAMPAIGNS"
    const val NAMESPACE = "SelrivoAdPlatform"
    const val BACKGROUND_IMAGE = "BACKGROUND_IMAGE"
    const val LOGO_IMAGE = "LOGO_IMAGE"
    const val THUMBNAIL_IMAGE = "THUMBNAIL_IMAGE"
    const val VIDEO = "VIDEO"
    const val REFERENCE_SCREEN_HOMESCREEN = "POST_ACTION_SCREEN"
    const val REFERENCE_SCREEN_COMMUNITY = "COMMUNITY"
    /**
     * Mutable, and replaced by addProperty, so readers see whichever endpoint the last matching
     * addProperty call chose.
     */
    var BASE_URL = PROD_BASE_URL
    var METRIC_BASE_URL = "https://trill.adplatform.example/metrics/v1/"
    var ENV_METRIC = METRIC_ENV_PROD
    var METRIC_PROD_BASE_URL = "https://trill.adplatform.example/metrics/v1/"
    const val VISITOR_SUBTYPE_CAB = "VISITOR_CAB"
    const val VISITOR_SUBTYPE_DELIVERY = "VISITOR_DELIVERY"
    const val VISITOR_SUBTYPE_DAILY_HELP = "VISITOR_DAILY_HELP"

    const val VISITOR_SUBTYPE_ECOM = "VISITOR_ECOM"
    const val VISITOR_SUBTYPE_GUEST = "VISITOR_GUEST"
    const val VISITOR_SUBTYPE_VISITING_HELP = "VISITOR_VISITING_HELP"

    // BANNER PLACEMENT NAME
    const val AD_PLACEMENT_AT_SPOTLIGHT = "SPOTLIGHT"

    // BANNER PLACEMENT NAME IN EXIT NOTIFICATION
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN = "POST_ACTION_SCREEN"
    /**
     * All six per-visitor placement constants below share one value with
     * AD_PLACEMENT_AT_POST_ACTION_SCREEN, so a receiver cannot tell them apart by value.
     */
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN_ECOM = "POST_ACTION_SCREEN"
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN_DELIVERY = "POST_ACTION_SCREEN"
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN_DAILYHELP = "POST_ACTION_SCREEN"
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN_GUEST = "POST_ACTION_SCREEN"
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN_VHELP = "POST_ACTION_SCREEN"
    const val AD_PLACEMENT_AT_POST_ACTION_SCREEN_CAB = "POST_ACTION_SCREEN"

    // ACTIONS AND SOURCE PAGE TYPE
    const val ACTIONS_VIEW = "view"
    const val ACTIONS_DISMISS = "dismiss"
    const val ACTIONS_ADVERTCLICK = "advert click"
    const val ACTIONS_AUTO_DISMISS = "auto dismiss"
    const val SOURCE_SCREEN_HOMESCREEN = "HOMESCREEN"
    const val SOURCE_SCREEN_COMMUNITY_SCREEN = "COMMUNITY_SCREEN"
    //METRIC TRACK NEW KEYS
    const val METRICS_KEY_REFERENCE_SCREEN = "referenceScreen"
    const val METRICS_KEY_AD_PLACEMENTS_NAME = "adPlacementName"
    const val METRICS_KEY_CAMPAIGN_ID = "campaignId"
    const val METRICS_KEY_SOURCE_PAGE = "sourcePage"
    const val METRICS_KEY_SDK_VERSION = "sdkVersion"
    const val METRICS_KEY_OS_VERSION = "osVersion"
    const val METRICS_KEY_APP_VERSION = "appVersion"
    const val METRICS_KEY_USER_ID = "userId"
    const val METRICS_KEY_FLAT_ID = "flatId"
    const val METRICS_KEY_SOCIETY_ID = "societyId"
    const val METRICS_KEY_CITY_ID = "cityId"
    const val METRICS_KEY_VISITOR = "visitor"
    const val METRICS_KEY_NETWORK = "network"
    const val METRICS_KEY_STATUS = "status"
    const val METRICS_KEY_DEVICE_TYPE = "deviceType"
    const val METRICS_KEY_PLATFORM = "platform"


    //AVAILABLE VALUES IN REFERENCE_SCREEN
    const val REFERENCE_SCREEN_HOMESCREEN_VISITOR = "POST_ACTION_SCREEN"
    const val REFERENCE_SCREEN_NEIGHBOURHOOD = "NEIGHBOURHOOD"
    const val REFERENCE_SCREEN_SERVICES = "SERVICES"
    const val REFERENCE_SCREEN_COMMUNITY_SCREEN = "COMMUNITY_SCREEN"

    //Available VISITOR SUBTYPES
    const val VISITOR_SUBTYPE_ECOM_ENTRY_NOTIFICATION = "VISITOR_ECOM_ENTRY_NOTIFICATION"
    const val VISITOR_SUBTYPE_ECOM_EXIT_NOTIFICATION = "VISITOR_ECOM_EXIT_NOTIFICATION"
    const val VISITOR_SUBTYPE_DELIVERY_ENTRY_NOTIFICATION = "VISITOR_DELIVERY_ENTRY_NOTIFICATION"
    const val VISITOR_SUBTYPE_DELIVERY_EXIT_NOTIFICATION = "VISITOR_DELIVERY_EXIT_NOTIFICATION"
    const val VISITOR_SUBTYPE_DAILYHELP_ENTRY_NOTIFICATION = "VISITOR_DAILYHELP_ENTRY_NOTIFICATION"
    const val VISITOR_SUBTYPE_DAILYHELP_EXIT_NOTIFICATION = "VISITOR_DAILYHELP_EXIT_NOTIFICATION"
    const val VISITOR_SUBTYPE_GUEST_ENTRY_NOTIFICATION = "VISITOR_GUEST_ENTRY_NOTIFICATION"
    const val VISITOR_SUBTYPE_GUEST_EXIT_NOTIFICATION = "VISITOR_GUEST_EXIT_NOTIFICATION"
    const val VISITOR_SUBTYPE_VISITING_HELP_ENTRY_NOTIFICATION = "VISITOR_VISITING_HELP_ENTRY_NOTIFICATION"
    const val VISITOR_SUBTYPE_VISITING_HELP_EXIT_NOTIFICATION = "VISITOR_VISITING_HELP_EXIT_NOTIFICATION"
    const val VISITOR_SUBTYPE_CAB_ENTRY_NOTIFICATION = "VISITOR_CAB_ENTRY_NOTIFICATION"
    const val VISITOR_SUBTYPE_CAB_EXIT_NOTIFICATION = "VISITOR_CAB_EXIT_NOTIFICATION"
    /**
     * Exit and entry use the same value, so the source page alone does not separate the two
     * notification kinds.
     */
    const val SOURCE_SCREEN_EXIT_NOTIFICATION = "NOTIFICATION"
    const val SOURCE_SCREEN_ENTRY_NOTIFICATION = "NOTIFICATION"


    //bannerplacement name
    const val AD_PLACEMENT_AT_NEIGHBOURHOOD_LP_TOP = "NEIGHBOURHOOD_LP_TOP"
    const val AD_PLACEMENT_AT_COMMUNITY_TAB_P1 = "COMMUNITY_TAB_P1"
    const val AD_PLACEMENT_AT_COMMUNITY_TAB_P2 = "COMMUNITY_TAB_P2"
    const val AD_PLACEMENT_AT_PAY_SECTION = "PAY_SECTION"
    const val AD_PLACEMENT_AT_SERVICES_LP_TOP = "SERVICES_LP_TOP"

    //bannerplacement category

    const val PLACEMENT_CATEGORY_COMMUNITY_SCREEN = "COMMUNITY_SCREEN"

    //metric status
    const val STATUS_FAILED = "Failed"
    const val STATUS_AD_REQUESTED = "Ad_Requested"

    //Campaign Actions
    const val STATUS_SWIPED_VIEWED = "Swiped"
    const val STATUS_CLOSED = "Closed"
    const val STATUS_VIEWED = "Viewed"
    const val STATUS_CLICKED = "Clicked"
    const val STATUS_DETAIL_VIEWED = "Detail_Viewed"
    const val STATUS_Thankyou_VIEWED = "Thankyou_Viewed"

    /**
     * Set synchronously in initialise; any property function called before that throws when it
     * evaluates this.service, and its try block logs the exception.
     */
    private lateinit var service: ExecutorCoroutineDispatcher

    /**
     * Assigned only when the load coroutine started by initialise runs, not when initialise
     * returns.
     */
    internal lateinit var selrivoPropertiesRepo: SelrivoPropertiesRepo

    /**
     * Mutated under its own lock by the functions in this object; initialise writes app_name and
     * device_type before the load starts.
     */
    val propertiesMap = HashMap<String, String>()

    // Keys set by addProperty; the stored-value load does not overwrite them. Guarded by propertiesMap.
    private val changedKeys = HashSet<String>()

    /**
     * Returns null both for a missing key and after removeProperty or removeAllProperty has
     * dropped it.
     */
    private fun propertyValue(key: String): String? = synchronized(propertiesMap) { propertiesMap[key] }

    /**
     * Starts as the production path and is replaced by the property "env" in the development and
     * demo branches of addProperty.
     */
    var ENV_VALUE = ENV_PROD

    fun initialise(ctx: Context, serviceExecutor: ExecutorService) {

        propertiesMap["app_name"] = ctx.packageName
        propertiesMap["device_type"] = "N"

        this.service = serviceExecutor.asCoroutineDispatcher()

        // Load the persisted properties into the in-memory map
        GlobalScope.launch(this.service) {

            // Creates the repository on the executor thread and publishes it through the field for
            // later property writes.
            val stored = SelrivoPropertiesRepo(ctx).also { selrivoPropertiesRepo = it }
                .getAllProperties()
            synchronized(propertiesMap) {
                stored.forEach {
                    // Stored values overwrite any entry with the same key already in the map,
                    // including app_name and device_type, but not keys set by addProperty.
                    if (it.key !in changedKeys) propertiesMap[it.key] = it.value
                }
            }
        }

    }

    fun addProperty(ctx: Context, key: String, value: String?) {

        try {

            // A null value leaves both the map and storage untouched, but the URL switch below
            // still runs.
            if (value != null) {
                synchronized(propertiesMap) {
                    // The map is updated before persistence is queued, so if service is still
                    // uninitialised the getters see the value even though it is never stored.
                    propertiesMap[key] = value
                    // changedKeys is never cleared, so a key set here stays exempt from the
                    // stored-value load even after it is removed.
                    changedKeys.add(key)
                }
                GlobalScope.launch(this.service) {
                    selrivoPropertiesRepo
                        .upsertProperty(SelrivoProperty(key = key, value = value))
                }
            }

        } catch (e: java.lang.Exception) {
            Log.d(LOG, "Run Exception Throws " + e)
        }

        // Checked first, so a ".bah" package never reaches the development branches; these two
        // branches need key == "env", while the demo branch below runs for any key.
        if (ctx.packageName.endsWith(".bah") && ENV == key) {
            BASE_URL = BAHRAIN_PROD_BASE_URL
            METRIC_BASE_URL = SelrivoAdSdk.METRIC_PROD_BASE_URL
        } else if ((ctx.packageName.endsWith(".dev") && ENV == key)) {
            // Read back from the map after the update above, so it is the new value when one was
            // given, or the earlier one when value was null.
            val env = propertyValue(ENV)
            // Any other value, including null, selects the kappa host. Example: env "qa-2" gives
            // metrics URL ".../metrics/qa-2/" and ENV_VALUE "qa-2"; a missing env gives
            // ".../metrics/null/" and ENV_VALUE "-null-".
            if (env != "mint-01") {
                BASE_URL = "https://uapp.kappa.devplatform.example/"
                METRIC_BASE_URL = "https://metrics.kappa.devplatform.example/metrics/$env/"
            } else {
                BASE_URL = "https://uapp.me-central-1.devplatform.example/"
                METRIC_BASE_URL = "https://metrics.me-central-1.devplatform.example/metrics/$env/"
            }
            ENV_VALUE = env ?: "-null-"
        } else if (ctx.packageName == "com.selrivo.ad_sdk_demo") {
            // Same selection as the development branch, but reached for every key because it tests
            // only the package name.
            val env = propertyValue(ENV)
            if (env != "mint-01") {
                BASE_URL = "https://uapp.kappa.devplatform.example/"
                METRIC_BASE_URL = "https://metrics.kappa.devplatform.example/metrics/$env/"
            } else {
                BASE_URL = "https://uapp.me-central-1.devplatform.example/"
                METRIC_BASE_URL = "https://metrics.me-central-1.devplatform.example/metrics/$env/"
            }
            ENV_VALUE = env ?: "-null-"
        }
    }

    fun removeAllProperty(ctx: Context) {

        try {

            // Also drops app_name and device_type set by initialise; they return only if added
            // again or reloaded from storage.
            synchronized(propertiesMap) { propertiesMap.clear() }
            GlobalScope.launch(this.service) {
                selrivoPropertiesRepo.deleteAllProperty()
            }

        } catch (e: java.lang.Exception) {
            Log.d(LOG, "Exception Throws " + e)
        }
    }

    fun removeProperty(ctx: Context, key: String) {

        try {

            // The map change is immediate while the storage delete runs later on the executor, so
            // a getter sees null before storage does.
            synchronized(propertiesMap) { propertiesMap.remove(key) }
            GlobalScope.launch(this.service) {
                selrivoPropertiesRepo.deleteProperty(key)
            }

        } catch (e: java.lang.Exception) {
            Log.d(LOG, "Exception Throws " + e)
        }

    }

    /**
     * Each getter reads the map on every access under its lock, so it reflects the latest add or
     * remove.
     */
    val cityID: String? get() = propertyValue(KEY_CITY_ID)
    val network: String? get() = propertyValue(KEY_NETWORK_TYPE)
    val accessKey: String? get() = propertyValue(ACCESS_KEY)

    //METRIC KEYS
    val metricAccessKey: String? get() = propertyValue("apikey")
    val metricsCampaignID: String? get() = propertyValue(METRICS_KEY_CAMPAIGN_ID)
    val metricsNetwork: String? get() = propertyValue(METRICS_KEY_NETWORK)
    val metricsReferenceScreen: String? get() = propertyValue(METRICS_KEY_REFERENCE_SCREEN)
    val metricsAdPlacementName: String? get() = propertyValue(METRICS_KEY_AD_PLACEMENTS_NAME)
    val metricsStatus: String? get() = propertyValue(METRICS_KEY_STATUS)
    val metricsSourcePage: String? get() = propertyValue(METRICS_KEY_SOURCE_PAGE)
    val metricsSdkVersion: String? get() = propertyValue(METRICS_KEY_SDK_VERSION)
    val metricsOsVersion: String? get() = propertyValue(METRICS_KEY_OS_VERSION)
    val metricsAppVersion: String? get() = propertyValue(METRICS_KEY_APP_VERSION)
    val metricsUserID: String? get() = propertyValue(METRICS_KEY_USER_ID)
    val metricsFlatID: String? get() = propertyValue(METRICS_KEY_FLAT_ID)
    val metricsSocietyID: String? get() = propertyValue(METRICS_KEY_SOCIETY_ID)
    val metricsCityID: String? get() = propertyValue(METRICS_KEY_CITY_ID)
    val metricsDeviceTypeVersion: String? get() = propertyValue(METRICS_KEY_DEVICE_TYPE)
    val metricsPlatform: String? get() = propertyValue(METRICS_KEY_PLATFORM)
    val metricsvisitor: String? get() = propertyValue(METRICS_KEY_VISITOR)


    /**
     * Builds a new loader on each call; nothing is cached here.
     */
    fun getAdLoader(ctx: FragmentActivity): SelrivoAdLoader {
        return SelrivoAdLoader(ctx)
    }

    /**
     * Adds only the non-null arguments. Example: place "home", action null, link "x" gives
     * {"place": "home", "advert link": "x"}, and three nulls give an empty map, not null.
     */
    fun getClevertapHashMap(
        place: String?,
        action: String?,
        link: String?
    ): Map<String, Any>? {
        val hashMap = HashMap<String, Any>()
        action?.let {
            hashMap[PROPERTY_ACTIONS] = action
        }
        link?.let {
            hashMap[PROPERTY_LINK] = link
        }
        place?.let {
            hashMap[PROPERTY_CATEGORY] = place
        }
        return hashMap
    }

    fun fireDCMTracker(url: String) {
        // Each call starts its own coroutine on the IO dispatcher and returns at once; callers get
        // no result or error back.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d(LOG, "dcm url = " + url)
                Resource.success(
                    data = DCMUtils.fireDCMTrackerClickEvent(url)
                )
            } catch (exception: Exception) {
                // Any exception from the tracker call ends here as a log line, so failures never
                // reach the caller.
                Log.e(LOG, "Error Occurred" + exception.message)
            }
        }
    }

    fun sendMetricData(ctx: Context, map: Map<String, String>, eventType: String, campaignId: String) {
        // Fire-and-forget: it returns before the request is made, and a new repository and API
        // helper are built on every call.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Resource.success(
                    data =
                    MetricMainRepository(
                        MetricApiHelper(APIService.invoke(SelrivoAdSdk.METRIC_BASE_URL))
                    )
                        .sendMetrics(ApiMainHeadersProvider().getMetricsAuthenticatedAccessKeyHeaders(SelrivoAdSdk.metricAccessKey ?: return@launch),
                            MetricsUtils.getMetricRequestData(map, eventType, campaignId))
                )
            } catch (exception: Exception) {
                // Network and serialization errors are only logged under the SDK tag; the metric
                // is dropped without retry.
                Log.e(LOG, "Error Occurred" + exception.message)
            }
        }
    }


}
