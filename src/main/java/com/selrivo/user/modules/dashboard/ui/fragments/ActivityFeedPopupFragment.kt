/*
 * Shows a pop-up over the activity feed that requests an ad for the current card, shows it as an
 * image or scratch card or as a Flutter video, and reports campaign metrics to the ad SDK.
 * loadAdSDK reads activityFeedUI and source, derives visitorType and adPlacementName, and launches
 * the loader on a main-thread scope. Its listener records campaignId, adAction and viewedAtMillis,
 * which buildMetricsMap and the close and card-click metrics read later. Ad clicks and Flutter
 * launch-pad actions go through navigateToAction, which turns the action into a NavigationModel
 * posted to the shared navigation LiveData before the pop-up closes. closePopup pops the Flutter
 * video route, when one is shown, before it dismisses.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.common.base.Enums
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.utils.SelrivoAdEventsListener
import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.enum_.FeatureEnums
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.common.ui.flutter.MyFlutterFragment
import com.selrivo.user.databinding.ActivityFeedPopupFragBinding
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter
import com.selrivo.user.modules.dashboard.ui.viewmodels.ActivityFeedPopUpViewModel
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory
import com.selrivo.user.modules.notifications.entity.Action
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.flutterUtils.FlutterConstant
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager
import com.selrivo.user.utilities.flutterUtils.FlutterToNativeCallback
import com.selrivo.user.utilities.flutterUtils.MethodChannelHelper
import com.selrivo.user.utilities.logging.Log
import app.dashboard.listeners.ActivityFeedPopupUiObserver
import app.dashboard.listeners.ActivityFeedReminderObserver
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.NoWhenBranchMatchedException

/**
 * State is filled in stages: source in onCreate, per-view flags in onViewCreated, adPlacementName
 * and visitorType in loadAdSDK, and campaignId, adAction and viewedAtMillis from the ad listener;
 * buildMetricsMap checks the lateinit ones it reads, so a metric can be built at any stage.
 */
class ActivityFeedPopupFragment : ActivityFeedBasicFragment() {

    val logTag = "ActivityFeedAdPopupFragment"
    /**
     * Holds the first engine obtained in onAdVideoLoad; closePopup checks isInitialized before
     * popping because no engine exists when only an image ad was shown.
     */
    lateinit var engine: FlutterEngine

    lateinit var activityFeedUI: ActivityFeedUI
    lateinit var source: String
    lateinit var viewModel: ActivityFeedPopUpViewModel

    /**
     * Epoch milliseconds when the ad was shown; 0 means no view was recorded, and dismissAdPopup
     * and sendCardClickedMetric then send nothing. Elapsed seconds come from integer division by
     * 1000.
     */
    var viewedAtMillis: Long = 0
    lateinit var adAction: Action
    lateinit var campaignId: String
    lateinit var visitorType: String
    lateinit var adPlacementName: String
    var reminder: Reminder? = null
    var scratchCompleted = false
    var imageLoaded = false
    /**
     * Set once in loadAdSDK so repeated calls request no second ad; reset to false each time a
     * view is created.
     */
    var adLoadStarted = false
    /**
     * True while a Flutter video route is on screen, set by onAdVideoLoad and cleared by
     * closePopup after it pops that route.
     */
    var videoAdShown = false
    /**
     * Passed to setSize in loadAdSDK; both stay 0 unless assigned before that call.
     */
    var adWidth = 0
    var adHeight = 0

    lateinit var binding: ActivityFeedPopupFragBinding
    val job = Job()
    /**
     * Main-thread scope for the ad loader; cancelling job in onDestroy also cancels a load still
     * running in it.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Pops the video route from the engine's navigation channel before dismissing, so the engine
     * does not stay on the video page; with dismiss false only the route is popped and condDismiss
     * is not called.
     */
    fun closePopup(dismiss: Boolean = true) {
        if (videoAdShown){
            if (this::engine.isInitialized) {
                engine.navigationChannel.popRoute()
                videoAdShown = false
            }
        }
        if(dismiss) condDismiss()
    }

    /**
     * Enabled from creation and registered for each view in onViewCreated, so Back goes through
     * dismissAdPopup and its Closed metric instead of the default back handling.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d(logTag,"handleOnBackPressed")
            dismissAdPopup()
        }
    }
    /**
     * Sends a Closed metric only when a view was recorded, then closes. Example: viewed at 10000
     * ms and closed at 25500 ms gives 15500 / 1000 = 15 seconds, sent as timeSpent "15".
     */
    fun dismissAdPopup(dismiss: Boolean = true) {
        if (viewedAtMillis != 0L) {
            val timeSpentSeconds = (System.currentTimeMillis() - viewedAtMillis) / 1000
            val metricData = buildMetricsMap("Closed", timeSpentSeconds)
            SelrivoAdSdk.sendMetricData(requireContext(), metricData, "CAMPAIGNS",campaignId)
        }
        closePopup(dismiss)
    }

    /**
     * Receives calls from the Flutter video player over the method channel; most callbacks only
     * log, while getCurrentRoute, logEvent, sendEventPayload and onLaunchPadAction act.
     */
    val flutterToNativeCallback =

        object : FlutterToNativeCallback {

            override fun onHomePressed() {
                // Ignore
                Log.d(logTag,"onInitialScreenRendered: ")
            }

            override fun openNativeScreen(namespace: String, status: String, position: String, campaignId: String, referenceScreen: String, sourcePage: String, advertLink: String, extra1: String?, extra2: String?){
                // Ignore
                Log.d(logTag,"onSendAdAnalyticsEvent: ")
            }

            override fun getCurrentRoute(): String? {
                Log.d(logTag,"getUserSerializedInfo: ")
                // Returns flat's serliazedUserinfo, or null when flat is null.
                return flat?.serliazedUserinfo
            }

            override fun openUrl(jsonObject: String) {
                // Ignore
                Log.d(logTag,"onHandlePostCreation: ")
            }

            override fun openWebView(data: String) {
                // Ignore
                Log.d(logTag,"addNewContact: ")
            }

            // The campaignId parameter shadows the fragment's field, so these metrics go to the id
            // that Flutter passes.
            override fun logEvent(campaignId: String, map: Map<String, Any>) {
                // Handle metrics sent from Flutter video player
                Log.d(logTag,"sendMetricsToNativeAdSDK: ")
                val action = map["status"]?.toString() ?: ""
                // A missing or empty timeSpent counts as 0, which buildMetricsMap then leaves out;
                // any other value goes through toString and toLong and must be a whole-number
                // string.
                val timeSpentSeconds = map["timeSpent"]?.takeIf { it != "" }?.toString()?.toLong() ?: 0L
                val error = map["errorMessage"]?.toString()
                val ctaLabel = map["advertLink"]?.toString()
                // A Viewed status from the player restarts the clock that the close and card-click
                // metrics measure from.
                if (action == "Viewed") viewedAtMillis = System.currentTimeMillis()
                val metricData = buildMetricsMap(action, timeSpentSeconds, error, ctaLabel)
                SelrivoAdSdk.sendMetricData(AppController.getContext(), metricData, "CAMPAIGNS",campaignId)
            }

            override fun openDeepLink(pageName: String) {
                // Ignore
                Log.d(logTag,"onCurrentPageVisible: ")
            }

            override fun onMethodChannelInitialized() {
                // Ignore
                Log.d(logTag,"onMethodChannelInitialized: ")
            }

            override fun setProgressVisible(isVisible: Boolean) {
                // Ignore
                Log.d(logTag,"onShowBottomNav: ")
            }

            override fun sendEventPayload(jsonObject: JSONObject) {
                Log.d(logTag,"onHandleFlutterUiAction: ")
                // Only FIRE_DCM_TRACKER_URL is handled, passing data.dcmTrackerURL to
                // homeViewModel; other event names do nothing. The org.json getters throw
                // JSONException when event_name or a nested key is absent.
                when (jsonObject.getString("event_name")) {
                    FlutterConstant.FlutterUIEventName.FIRE_DCM_TRACKER_URL.name->{
                        val url = jsonObject.getJSONObject("data").getString("dcmTrackerURL")
                        homeViewModel.fireDCMTracker(url)
                    }
                }
            }

            override fun trackEvent(namespace: String, action: String, map: Map<String, Any>, commonDimensions: Map<String, Any>){
                // Ignore or not implemented
                Log.d(logTag,"onSendAnalyticsEvent: ")
            }

            override fun getUserInfo(): String? {
                // Ignore or not implemented
                Log.d(logTag,"onGetArguementsRequest: ")
                return null
            }

            override fun navigateToRoute(data: String){
                // Ignore
                Log.d(logTag,"onUnAuthorizedHandle: ")
            }

            override fun updateChatCounts(data: ChatAndMissedCallsCountEntity) {
                Log.d(logTag,"updateCommunicationsCount: ")
            }

            override fun onLaunchPadAction(action: LaunchPadAction,layout: JsonElement?,parent: String?) {
                Log.d(logTag,"onHandleUserAction: ")
                // Turns the action into a navigation event first, then pops any video route and
                // dismisses.
                navigateToAction(action)
                closePopup()
            }

            override fun setScreenTitle(tabName: String) {

                Log.d(logTag,"refreshHomesP2PWebView: ")
            }

        }


    override fun getFragmentTag(): String {
        return logTag
    }

    /** Card actions in the pop-up report the click before the feed's own action runs. */
    fun getAdapterCallback(): ActivityFeedAdapter.AdapterCallback = AdapterCallbackImpl(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis branch runs only when arguments is null, because the assignment block returns
        // Unit; either way a missing key gives HomeActivity.
        arguments?.let {
            source = it.getString("source", "HomeActivity")
        } ?: savedInstanceState?.let {
            source = it.getString("source", "HomeActivity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        Log.d(logTag,"onCreateView")

        // The binding is created here because loadAdSDK and the ad listener later write into its
        // baseImage, scratchView, text, adContainer and videoAdContainer views.
        binding = ActivityFeedPopupFragBinding.inflate(inflater, container, false)
        // errorScreenHandler is built on the inflated layout's error screen, so it exists only
        // after this point.
        errorScreenHandler = ErrorScreenHandler(this.errorScreenCallBack, binding.lErrorScreen)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag,"onPause")
        val resumeStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        Log.d(logTag,"onPause")
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can restore source when the fragment is recreated without
        // arguments.
        outState.putString("source", source)
    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag,"onStop")
        val stopStartTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(logTag,"onDetach")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag,"onDestroy")
        // Cancelling job stops the loader coroutine started by loadAdSDK; the isActive check keeps
        // an already finished job from being cancelled and logged again.
        if (job.isActive) {
            Log.d(logTag,"cancelingJob")
            job.cancel()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag,"onActivityCreated")
        // ADJUST_PAN makes the window pan instead of resizing when the keyboard appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Removing first keeps the callback from being registered twice when the view is
        // recreated; the new registration follows viewLifecycleOwner and is dropped with the view.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        observeViewModels()
        // Scoped to the activity, so the pop-up reads the feed data that the activity-level view
        // model already holds.
        viewModel = ViewModelProvider(requireActivity(), DashboardViewModelFactory.instance).get(ActivityFeedPopUpViewModel::class.java)
        // Per-view flags are reset so a recreated view can load a new ad; adLoadStarted false lets
        // loadAdSDK run again.
        reminder = null
        scratchCompleted = false
        imageLoaded = false
        adLoadStarted = false
        // Both observers get this fragment and are bound to the view lifecycle, so they stop
        // receiving data when the view is destroyed.
        viewModel.activityFeed.observe(viewLifecycleOwner, ActivityFeedPopupUiObserver(this))
        reminderViewModel.reminderData.observe(viewLifecycleOwner, ActivityFeedReminderObserver(this))
    }
    /**
     * Builds the string map sent with every campaign metric. visitor and adPlacementName are added
     * only when both are set, timeSpent only when above 0, and an advertLink from ctaLabel is
     * replaced by adAction.calltoAction when that is non-null. Example: Closed, 15 seconds, source
     * HomeActivity, adAction set gives status, visitor, adPlacementName, referenceScreen
     * POST_ACTION_SCREEN, sourcePage HomeActivity, timeSpent 15 and advertLink.
     */
    fun buildMetricsMap(
        status: String,
        timeSpentSeconds: Long,
        error: String? = null,
        ctaLabel: String? = null
    ): HashMap<String, String> {
        val metricData = hashMapOf(
            "status" to status
        )
        if (this@ActivityFeedPopupFragment::adPlacementName.isInitialized && this@ActivityFeedPopupFragment::visitorType.isInitialized) {
            metricData["visitor"] = visitorType
            metricData["adPlacementName"] = adPlacementName
        }
        metricData["referenceScreen"] = "POST_ACTION_SCREEN"
        if (this@ActivityFeedPopupFragment::source.isInitialized) metricData["sourcePage"] =source
        if (timeSpentSeconds > 0) metricData["timeSpent"] = timeSpentSeconds.toString()
        error?.let { metricData["error"] = it }
        ctaLabel?.let { metricData["advertLink"] = it }
        if (this@ActivityFeedPopupFragment::adAction.isInitialized) {
            adAction.calltoAction?.let { metricData["advertLink"] = it }
        }
        return metricData
    }
    /**
     * Sends Card_Clicked with the seconds since the view, only when a view was recorded, then
     * closes unless close is false; AdapterCallbackImpl calls it for card actions.
     */
    fun sendCardClickedMetric(close: Boolean = true) {
        // Only send if popup was viewed
        if (viewedAtMillis != 0L) {
            val timeSpentSeconds = (System.currentTimeMillis() - viewedAtMillis) / 1000
            val metricData = buildMetricsMap("Card_Clicked", timeSpentSeconds)
            SelrivoAdSdk.sendMetricData(requireContext(), metricData, "CAMPAIGNS", campaignId)
        }
        if (close) closePopup(true)
    }

    /**
     * Requests an ad once per view. activityFeedUI and source must be set first, since
     * visitorType, the placement and the loader arguments all come from them.
     */
    fun loadAdSDK() {
        if (adLoadStarted) {
            return
        }
        adLoadStarted = true
        visitorType = CommunityUtils.cardNotificationType(activityFeedUI.cardType, activityFeedUI.statusText, source)
        val cardType = activityFeedUI.cardType
        // Card types 0-3, 9, 10 and 17 share the generic placement, the rest use their own name
        adPlacementName = when (cardType.ordinal) {
            0, 1, 2, 3, 9, 10, 17 -> "POST_ACTION_SCREEN"
            in 4..26 -> cardType.name
            else -> throw NoWhenBranchMatchedException()
        }
        // Each callback updates campaignId or viewedAtMillis before it builds a metric, so
        // buildMetricsMap and sendMetricData see the current ad.
        val adEventsListener = object : SelrivoAdEventsListener {
            override fun onAdClick(adObjectJson: String?, id: String) {
                Log.d(logTag, "onAdClick: ")
                if (adObjectJson != null) {
                    try {
                        // The click payload is parsed as a LaunchPadAction so navigateToAction can
                        // route it; a parse failure skips both navigation and the Clicked metric.
                        val action = Gson().fromJson(adObjectJson, LaunchPadAction::class.java)
                        campaignId = id
                        navigateToAction(action)
                        // Time spent counts from viewedAtMillis, as set by onAdImageLoadSuccess or
                        // by a Viewed event from Flutter.
                        SelrivoAdSdk.sendMetricData(
                            requireContext(),
                            buildMetricsMap("Clicked", (System.currentTimeMillis() - viewedAtMillis) / 1000),
                            "CAMPAIGNS",
                            campaignId
                        )
                    } catch (e: Exception) {
                        // Malformed ad payloads are ignored
                    }
                }
                // Runs whether the payload was null, parsed or rejected, so any ad click closes
                // the pop-up.
                closePopup()
            }

            override fun onAdDataLoadError(exception: Exception) {
                Log.d(logTag, "onAdDataLoadError: ")
            }

            override fun onAdDataLoadStart() {
                Log.d(logTag, "onAdDataLoadStart: ")
            }

            override fun onAdImageLoadError(exception: Exception) {
                Log.d(logTag, "onAdImageLoadError: ")
                // A Failed metric goes out only when an earlier load set adAction, and only while
                // a context is attached.
                if (this@ActivityFeedPopupFragment::adAction.isInitialized) {
                    context?.let {
                        SelrivoAdSdk.sendMetricData(
                            it,
                            buildMetricsMap("Failed", 0L, exception.message),
                            "CAMPAIGNS",
                            campaignId
                        )
                    }
                }
            }

            override fun onAdImageLoadStart() {
                Log.d(logTag, "onAdImageLoadStart: ")
            }

            override fun onAdImageLoadSuccess(adObjectJson: String?, id: String) {
                Log.d(logTag, "onAdImageLoadSuccess: ")
                // Set before the Viewed metric below, so its time spent is 0 and buildMetricsMap
                // leaves timeSpent out.
                viewedAtMillis = System.currentTimeMillis()
                campaignId = id
                if (adObjectJson != null) {
                    try {
                        val gson = Gson()
                        val action: Action = gson.fromJson(adObjectJson, Action::class.java)
                        // Stored so that later metrics carry its calltoAction as advertLink.
                        adAction = action
                        trackPostActionEvent("view", action.calltoAction)
                        SelrivoAdSdk.sendMetricData(
                            requireContext(),
                            buildMetricsMap("Viewed", (System.currentTimeMillis() - viewedAtMillis) / 1000),
                            "CAMPAIGNS",
                            id
                        )
                    } catch (e: Exception) {
                        // Malformed ad payloads are ignored
                    }
                } else {
                    // With no payload only the background turns black; no Viewed metric is sent
                    // and adAction stays unset.
                    binding.root.setBackgroundColor(Color.BLACK)
                }
            }

            override fun onAdVideoLoad(adObjectJson: String?, id: String) {
                Log.d(logTag, "onAdVideoLoad: id: $id, $adObjectJson")
                campaignId = id
                if (adObjectJson != null) {
                    // A FlutterView is added to the video container and the navigation-mode engine
                    // is fetched; only the first engine is kept in engine, and closePopup later
                    // pops its route.
                    val activity = requireActivity()
                    val flutterView = FlutterView(activity, FlutterSurfaceView(activity))
                    binding.videoAdContainer.addView(flutterView)
                    val methodChannelHelper = MethodChannelHelper()
                    val flutterEngine = FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), flat)
                    if (!this@ActivityFeedPopupFragment::engine.isInitialized) {
                        engine = flutterEngine
                    }
                    // The callback is attached before navigating, so the video page's metrics and
                    // actions reach flutterToNativeCallback.
                    methodChannelHelper.attach(flutterEngine, flutterToNativeCallback)
                    // Opens the video_view route with the raw ad JSON as its payload.
                    methodChannelHelper.navigateFlutter("video_view", null, null, null, null, adObjectJson)
                    val transaction = childFragmentManager.beginTransaction()
                    val containerId = binding.videoAdContainer.id
                    // A FlutterFragment on the cached engine, with texture rendering, replaces the
                    // container's contents; the container is then shown and videoAdShown set so
                    // closing pops the route.
                    val flutterFragment = FlutterFragment.CachedEngineFragmentBuilder(
                        MyFlutterFragment::class.java,
                        FlutterEngineManager.getNavigationMode()
                    ).renderMode(RenderMode.texture).build<MyFlutterFragment>()
                    transaction.replace(containerId, flutterFragment, "MyFlutterFragment")
                    transaction.commit()
                    binding.videoAdContainer.visibility = View.VISIBLE
                    videoAdShown = true
                }
            }

            override fun onCloseAdScreen() {
                closePopup()
            }

            override fun onScratchEnded() {
                Log.d(logTag, "onScratchEnded: ")
                // Scratch start and end metrics carry the seconds since viewedAtMillis, like the
                // click metric.
                SelrivoAdSdk.sendMetricData(
                    requireContext(),
                    buildMetricsMap("Scratch End", (System.currentTimeMillis() - viewedAtMillis) / 1000),
                    "CAMPAIGNS",
                    campaignId
                )
            }

            override fun onScratchStarted() {
                Log.d(logTag, "onScratchStarted: ")
                SelrivoAdSdk.sendMetricData(
                    requireContext(),
                    buildMetricsMap("Scratch Start", (System.currentTimeMillis() - viewedAtMillis) / 1000),
                    "CAMPAIGNS",
                    campaignId
                )
            }
        }
        Log.d(logTag, "SelrivoAdLoader width = $adWidth finalHeight = $adHeight")
        val cardTypeName = activityFeedUI.cardType.name
        // Only these card type names reach the loader; for any other card adLoadStarted is already
        // true, so that view requests no ad.
        if (listOf("PROVIDER", "DAILYHELP", "GUEST", "CAB", "DELIVERY", "VISITORS", "VISITING_HELP", "ECOM").contains(cardTypeName)) {
            Log.d(logTag, "valid AdType - calling Ad SDK")
            scope.launch {
                // Runs on the main-thread scope because the loader gets the activity and writes
                // into the binding's views; SDK metrics are turned off while the listener sends
                // each one through sendMetricData, and the corner radius is 4 dp converted to
                // pixels.
                SelrivoAdSdk.getAdLoader(requireActivity())
                    .setAdType(visitorType)
                    .setAdPlacementName(adPlacementName)
                    .setReferenceScreenName("POST_ACTION_SCREEN")
                    .setSourceScreenName(source)
                    .roundCornerWidth(CommonUtility.dpToPx(4.0f, requireContext()))
                    .setSize(adWidth, adHeight)
                    .setEventListener(adEventsListener)
                    .emitMetricsAllowed(false)
                    .loadAd(binding.baseImage, binding.scratchView, binding.text, binding.adContainer)
            }
            val adRequestedAt = System.currentTimeMillis()
            // Sent right after the launch, before any campaign id is known, with no time spent.
            SelrivoAdSdk.sendMetricData(requireActivity(), buildMetricsMap("Ad_Requested", 0L), "CAMPAIGNS", "")
        }
    }

    /**
     * Posts a Post Action Screen event; cardType and status must be non-null or the !! operators
     * throw. category is added only when cardNotificationType returns a value, and advert link
     * only for a non-null name.
     */
    fun trackPostActionEvent(actionString: String, name:String?) {
        val notificationType = CommunityUtils.cardNotificationType(activityFeedUI.cardType!!, activityFeedUI.status!!.statusText, source)
        val hashMap = HashMap<String, String>()
        notificationType?.let { hashMap["category"] = it }
        hashMap["actions"] = actionString
        name?.let { hashMap["advert link"] = it }
        hashMap["place"] = "Post Action Screen"
        postCustomMetricEvent("Post Action Screen", hashMap)
    }

    /**
     * Turns a launch-pad action into a NavigationModel and posts it to the shared navigation
     * LiveData; setValue needs the main thread. A null action, or an empty action_type or
     * call_to_action, posts an UnknownModel.
     */
    fun navigateToAction(actionType: LaunchPadAction?){
        val widgetsTounbox = Widgets(action = actionType, place = "post approval")
        trackPostActionEvent("advert click", actionType?.call_to_action)
        val navigationEvent = navigationViewModel.navigationLiveData
        val activity = requireActivity()
        Log.d("HomeActivity", "getWidgetNavigationModel: $widgetsTounbox")
        val place = widgetsTounbox.place
        val widgetAction = widgetsTounbox.action
        // The Widgets object was built from only an action and a place, so status and disableText
        // here are whatever that class defaults them to.
        val model: NavigationModel? = if ("DISABLE" == widgetsTounbox.status) {
            if (!TextUtils.isEmpty(widgetsTounbox.disableText)) {
                CommonUtility.showCompleteToast(widgetsTounbox.disableText)
            }
            UnknownModel("spotlight", activity, "Feature is not supported")
        } else if (widgetAction != null && !TextUtils.isEmpty(widgetAction.action_type) && !TextUtils.isEmpty(widgetAction.call_to_action)) {
            // An action_type that names no ACTIONTYPES constant gives null here and falls to the
            // generic branch, which passes action_type as the feature name.
            val actionTypes = widgetAction.action_type?.let { Enums.getIfPresent(ACTIONTYPES::class.java, it).orNull() }
            if (actionTypes == ACTIONTYPES.FEATURE) {
                // BRAND_PAGE builds its media link from MEDIA_BASE_URL, creatives/ and
                // call_to_action.
                if (FeatureEnums.BRAND_PAGE.name == widgetAction.action_id) {
                    FeatureNavigation.getFeatureNavigationModel(
                        widgetAction.action_id,
                        "NATIVE",
                        flat,
                        requireActivity(),
                        widgetsTounbox.payload,
                        null,
                        "${ServerAddresses.MEDIA_BASE_URL}creatives/${widgetAction.call_to_action}",
                        widgetAction.call_to_action
                    )
                } else {
                    val callToAction = widgetAction.call_to_action
                    val reminderScreen = FeatureEnums.REMINDER_SCREEN.name
                    // A call_to_action equal to or containing REMINDER_SCREEN is parsed as a deep
                    // link URI and navigated by its path.
                    if (reminderScreen == callToAction || callToAction?.contains(reminderScreen) == true) {
                        val deeplinkModel = KotlinUtils.getDeeplinkModel(Uri.parse(callToAction))
                        FeatureNavigation.getFeatureNavigationModel(
                            deeplinkModel.deeplinkPath,
                            place ?: "spotlight",
                            flat,
                            activity,
                            widgetsTounbox.payload
                        )
                    } else {
                        // Otherwise call_to_action itself names the feature, with HomeActivity as
                        // the place when none is set.
                        FeatureNavigation.getFeatureNavigationModel(
                            callToAction,
                            place ?: "HomeActivity",
                            flat,
                            activity,
                            widgetsTounbox.payload
                        )
                    }
                }
            } else {
                FeatureNavigation.getFeatureNavigationModel(
                    widgetAction.action_type,
                    place ?: "HomeActivity",
                    flat,
                    activity,
                    widgetsTounbox.payload,
                    null,
                    widgetAction.call_to_action
                )
            }
        } else {
            UnknownModel("spotlight", activity, "Feature is not supported")
        }
        // Posted even when the model is an UnknownModel.
        navigationEvent.setValue(model)
    }

    companion object

}
