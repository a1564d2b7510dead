/*
 * Shows a pop-up after a visitor is pre-approved and hosts a scratch-card ad loaded through
 * SelrivoAdSdk, reporting the ad's lifecycle as campaign metrics. onCreate reads source,
 * isFrequent and visitorType, and onViewCreated uses them to pick the message and icon, size the
 * ad image, start the ad load and send an "Ad_Requested" metric. The ad listener fills startTime,
 * advertAction and campaignId, which buildMetricParams and finishWithMetrics read later, so a
 * "Closed" metric goes out only after a loaded ad's JSON has parsed. Closing by cross, back press
 * or ad click either pops this fragment or, for a BaseFlutterActivity source, asks the
 * activity-scoped CommonBaseViewModel to close the screen.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.google.common.base.Enums
import com.google.gson.Gson
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.ScratchView
import com.selrivo.adsdk.utils.SelrivoAdEventsListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.enum_.FeatureEnums
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.FragmentPreApprovalPopUpBinding
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.notifications.entity.Action
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers

/**
 * Every metric in this fragment is sent under "CAMPAIGNS" with the campaign id captured from the
 * ad listener.
 */
class PreApprovalPopUpFragment : ActivityFeedBasicFragment() {
    lateinit var binding: FragmentPreApprovalPopUpBinding
    private lateinit var baseImage: AppCompatImageView
    private lateinit var scratchView: ScratchView
    private lateinit var text: TextView
    private lateinit var cross: AppCompatImageView
    lateinit var categoryType: AppCompatTextView
    lateinit var imgManAdvert: AppCompatImageView
    /**
     * Host screen name taken from the "type" argument; the value "BaseFlutterActivity" switches
     * every close path to emitScreenClose.
     */
    lateinit var source: String
    /**
     * Compared with "1" in onCrossClicked to decide whether the household screen is refreshed
     * after closing.
     */
    lateinit var isFrequent: String
    /**
     * Chooses the success text and icon, is passed to the ad loader as the ad type, and is sent as
     * the "visitor" metric.
     */
    lateinit var visitorType: String
    private var navigationCallbackViewModel: NavigationCallbackViewModel? = null
    /**
     * Scoped to the activity, so screen-close events reach whatever else observes this activity's
     * instance.
     */
    private val commonBaseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonBaseViewModel::class.java)
    }
    lateinit var campaignId: String
    /**
     * Set when an ad image loads; stays 0 until then, and every timeSpent is measured from it in
     * whole seconds.
     */
    private var startTime: Long = 0
    /**
     * Assigned only when a loaded ad's JSON parses, and its initialization gates the "Failed" and
     * "Closed" metrics.
     */
    lateinit var advertAction: Action

    /**
     * Helper function to build a common metric params map.
     * @param status: The status for the event (Viewed, Clicked, Scratch Start, etc.)
     * @param timeSpent: Time spent in seconds; only added when positive.
     * @param error: Optional value sent under the "error" key.
     * @param activityValue: Not used.
     */
    private fun buildMetricParams(
        status: String,
        timeSpent: Long,
        error: String?,
        activityValue: String? = null
    ): HashMap<String, String> {
        // Each lateinit field is checked with isInitialized, so the map can be built at any point
        // and a field not yet set is just omitted.
        val hashMap = HashMap<String, String>()
        hashMap["status"] = status
        if (::visitorType.isInitialized) {
            hashMap["visitor"] = visitorType
        }
        hashMap["adPlacementName"] = "PREAPPROVAL"
        hashMap["referenceScreen"] = "PREAPPROVAL"
        if (::source.isInitialized) {
            // Only this host name is renamed; e.g. "HomeActivity" is sent unchanged.
            hashMap["sourcePage"] = if (source == "BaseFlutterActivity") "FLUTTER_ACTIVITY" else source
        }
        // Zero and negative durations are dropped, so a "Viewed" event timed at under one second
        // carries no timeSpent key.
        if (timeSpent > 0) {
            hashMap["timeSpent"] = timeSpent.toString()
        }
        if (error != null) {
            hashMap["error"] = error
        }
        if (::advertAction.isInitialized) {
            advertAction.calltoAction?.let { calltoAction -> hashMap["advertLink"] = calltoAction }
        }
        return hashMap
    }

    /**
     * Enabled from construction; it takes effect only once onViewCreated registers it with the
     * dispatcher.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.log(fragmentTag, "handleOnBackPressed")
            // Unregisters itself first, so a later back press goes to the next callback instead of
            // closing this pop-up twice.
            remove()
            if (source == "BaseFlutterActivity") {
                // Passing false still reports "Closed" but skips the pop, because the Flutter host
                // screen is closed through the view model instead.
                finishWithMetrics(false)
                commonBaseViewModel.emitScreenClose(popStack = true, finish = true)
            } else {
                finishWithMetrics()
            }
        }
    }

    companion object {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take priority; saved state is read only when there are no arguments, and if
        // both are absent the three fields stay uninitialized.
        arguments?.let {
            source = it.getString("type", "HomeActivity")
            isFrequent = it.getString("isFrequent", "HomeActivity")
            visitorType = it.getString("visitorType", "")
        } ?: run {
            savedInstanceState?.let {
                source = it.getString("type", "HomeActivity")
                isFrequent = it.getString("isFrequent", "HomeActivity")
                visitorType = it.getString("visitorType", "")
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.log(fragmentTag, "PopUp onCreateView")
        binding = FragmentPreApprovalPopUpBinding.inflate(inflater, container, false)

        baseImage = binding.baseImage
        scratchView = binding.scratchView
        text = binding.text
        cross = binding.cross
        val visitFlat = binding.visitFlat
        categoryType = binding.categoryType
        imgManAdvert = binding.imgManAdvert

        navigationCallbackViewModel = ViewModelProvider(requireActivity()).get(
            NavigationCallbackViewModel::class.java
        )

        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Writes the same keys onCreate reads, so the values survive recreation when arguments are
     * missing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super<ActivityFeedBasicFragment>.onSaveInstanceState(outState)
        outState.putString("type", source)
        outState.putString("isFrequent", isFrequent)
        outState.putParcelable("preApprove", null)
        outState.putString("visitorType", visitorType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pan mode keeps the window from resizing when a keyboard appears over the pop-up.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Removing before adding keeps a recreated view from registering the same callback twice;
        // tying it to viewLifecycleOwner drops it when the view is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        observeViewModels()

        cross.setOnClickListener { onCrossClicked() }

        // Any other visitor type leaves the layout's own text and image untouched.
        when (visitorType) {
            "PREAPPROVAL_VISITING_HELP" -> {
                categoryType.setText(R.string.vhelp_preapproved_success)
                imgManAdvert.setImageResource(R.drawable.ic_visiting_help)
            }
            "PREAPPROVAL_DELIVERY" -> {
                categoryType.setText(R.string.delivery_preapproved_success)
                imgManAdvert.setImageResource(R.drawable.ic_delivery)
            }
            "PREAPPROVAL_CAB" -> {
                categoryType.setText(R.string.cab_preapproved_success)
                imgManAdvert.setImageResource(R.drawable.ic_cab)
            }
        }
        val adEventsListener: SelrivoAdEventsListener = object : SelrivoAdEventsListener {
            // startTime is reset on each image load and read again at once, so "Viewed" usually
            // gets timeSpent 0 and the key is left out.
            override fun onAdImageLoadSuccess(adObjectJson: String?, id: String) {
                startTime = System.currentTimeMillis()
                adObjectJson?.let {
                    // Any exception here, including a JSON parse failure, is swallowed and leaves
                    // advertAction unset, which suppresses later "Failed" and "Closed" metrics.
                    try {
                        val action: Action = Gson().fromJson(it, Action::class.java)
                        advertAction = action
                        campaignId = id
                        val context = requireContext()
                        val timeSpent = (System.currentTimeMillis() - startTime) / 1000
                        SelrivoAdSdk.sendMetricData(context, buildMetricParams("Viewed", timeSpent, null), "CAMPAIGNS", campaignId)
                    } catch (e: Exception) {
                        // An unparsable ad payload is ignored.
                    }
                }
            }

            override fun onAdImageLoadError(exception: Exception) {
                // Reported only if an earlier image parsed, reusing that campaign id together with
                // the exception message under "error".
                if (this@PreApprovalPopUpFragment::advertAction.isInitialized) {
                    val context = requireContext()
                    SelrivoAdSdk.sendMetricData(context, buildMetricParams("Failed", 0, exception.message), "CAMPAIGNS", campaignId)
                }
            }

            override fun onAdImageLoadStart() {
            }

            override fun onAdVideoLoad(adObjectJson: String?, id: String) {
                Log.log(fragmentTag, "onAdVideoLoad: id: $id, $adObjectJson")
                // A video ad records only its campaign id; advertAction and startTime are not set
                // here.
                campaignId = id
            }

            override fun onAdDataLoadStart() {
            }

            override fun onAdDataLoadError(exception: Exception) {
            }

            override fun onAdClick(adObjectJson: String?, id: String) {
                adObjectJson?.let {
                    try {
                        // Click payloads are parsed as LaunchPadAction rather than the Action used
                        // on image load, and navigation is triggered before the "Clicked" metric
                        // goes out.
                        val launchPadAction = Gson().fromJson(it, LaunchPadAction::class.java)
                        campaignId = id
                        handleLaunchPadAction(launchPadAction)
                        val context = requireContext()
                        val timeSpent = (System.currentTimeMillis() - startTime) / 1000
                        SelrivoAdSdk.sendMetricData(context, buildMetricParams("Clicked", timeSpent, null), "CAMPAIGNS", campaignId)
                    } catch (e: Exception) {
                        // An unparsable ad payload is ignored.
                    }
                }
                // Runs whether or not the payload parsed, so any click closes the pop-up.
                popBackStackImmediate()
            }

            override fun onCloseAdScreen() {
                popBackStackImmediate()
            }

            override fun onScratchStarted() {
                // Scratch metrics use campaignId and startTime from the last load callback, with
                // the duration measured from image load.
                val context = requireContext()
                val timeSpent = (System.currentTimeMillis() - startTime) / 1000
                SelrivoAdSdk.sendMetricData(context, buildMetricParams("Scratch Start", timeSpent, null), "CAMPAIGNS", campaignId)
            }

            override fun onScratchEnded() {
                val context = requireContext()
                val timeSpent = (System.currentTimeMillis() - startTime) / 1000
                SelrivoAdSdk.sendMetricData(context, buildMetricParams("Scratch End", timeSpent, null), "CAMPAIGNS", campaignId)
            }
        }

        // Width is the screen width minus 44dp and height is 1.33 times the width; e.g. a 1080px
        // screen at density 3 gives 1080 - 132 = 948 wide and 1260 high.
        var finalWidth: Int = CommonUtility.getScreenWidth(requireContext()) - CommonUtility.dpToPx(44f, requireContext())
        var finalHeight = (finalWidth * 1.33).toInt()
        val clContainer = this.requireActivity().findViewById<ConstraintLayout>(R.id.header_layout)
        // The activity's header is measured here only to read its height, which is subtracted from
        // the screen height below.
        clContainer.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val clContainerHeight = clContainer.measuredHeight
        val screenHeight: Int = CommonUtility.getScreenHeight(requireContext()) - clContainerHeight
        // Caps the height at the space below the header; e.g. a 2000px screen with a 300px header
        // allows 1700, so 1260 is kept.
        finalHeight = if (finalHeight >= screenHeight) {
            screenHeight
        } else {
             finalHeight
        }

        // Only the height is changed, on the image's existing params object; both dimensions also
        // go to the loader through setSize.
        val params = baseImage.getLayoutParams()
        params.height = finalHeight


        // Loading uses emitMetricsAllowed(false), and this fragment sends the placement's metrics
        // itself through sendMetricData.
        SelrivoAdSdk.getAdLoader(requireActivity())
            .setAdType(visitorType)
            .setAdPlacementName("PREAPPROVAL")
            .setReferenceScreenName("PREAPPROVAL")
            .setSourceScreenName("PREAPPROVAL")
            .roundCornerWidth(CommonUtility.dpToPx(5f, requireContext()))
            .setSize(finalWidth, finalHeight)
            .setEventListener(adEventsListener)
            .emitMetricsAllowed(false)
            .loadAd(baseImage, scratchView, text, null)

        val context = requireActivity()
        // No campaign is known before a load callback, so the request metric carries an empty
        // campaign id.
        SelrivoAdSdk.sendMetricData(context, buildMetricParams("Ad_Requested", 0, null), "CAMPAIGNS", "")
    }

    /**
     * The Flutter case is checked first, so for that source the visitor type never matters.
     */
    fun onCrossClicked() {
        when {
            source == "BaseFlutterActivity" -> {
                finishWithMetrics(false)
                // Disabled so a back press arriving while the Flutter screen closes does not run
                // the close path again.
                backPressedCallback.isEnabled = false
                commonBaseViewModel.emitScreenClose(popStack = true, finish = true)
            }
            "PREAPPROVAL_CAB" == visitorType -> {
                finishWithMetrics(true)
                // For the three known pre-approval types, the household screen is refreshed only
                // after popping and only when isFrequent is exactly "1".
                if (isFrequent == "1") {
                    openHouseholdScreen()
                }
            }
            "PREAPPROVAL_VISITING_HELP" == visitorType -> {
                finishWithMetrics(true)
                if (isFrequent == "1") {
                    openHouseholdScreen()
                }
            }
            "PREAPPROVAL_DELIVERY" == visitorType -> {
                finishWithMetrics(true)
                if (isFrequent == "1") {
                    openHouseholdScreen()
                }
            }
            else -> {
                finishWithMetrics(true)
            }
        }
    }

    /**
     * The flag only decides whether the back stack is popped; the "Closed" metric depends on
     * advertAction alone.
     */
    fun finishWithMetrics(isSendMetrics: Boolean = true) {
        if (::advertAction.isInitialized) {
            val context = requireContext()
            val metrics = buildMetricParams("Closed", (System.currentTimeMillis() - startTime) / 1000, null)
            SelrivoAdSdk.sendMetricData(context, metrics, "CAMPAIGNS", campaignId)
        }
        if (isSendMetrics) {
            popBackStackImmediate()
        }
    }

    fun handleLaunchPadAction(action: LaunchPadAction?) {
        // Wraps the clicked action in a Widgets whose other constructor fields are null except the
        // last, so the navigation rules below can read it.
        val widget = Widgets(
            null, null,
            null, null,
            null,
            action,
            null,
            "pre approval"
        )


        val isFlutter =
            source == "BaseFlutterActivity"

        // A Flutter host is asked to close before the navigation model is posted.
        if (isFlutter) {
            commonBaseViewModel.emitScreenClose(
                popStack = true,
                finish = true
            )
        }

        val navigationLiveData = navigationViewModel.navigationLiveData
        val fragmentContext = requireActivity()
        Log.log("HomeActivity", "getWidgetNavigationModel: $widget")
        val navigationModel: NavigationModel? = when {
            "DISABLE" == widget.status -> {
                if (!TextUtils.isEmpty(widget.disableText)) {
                    CommonUtility.showCompleteToast(widget.disableText)
                }
                UnknownModel("post approval", fragmentContext, "Feature is not supported")
            }

            // Without an action, action type, call-to-action or flat, navigation falls back to an
            // UnknownModel.
            widget.action == null
                    || TextUtils.isEmpty(widget.action.action_type)
                    || TextUtils.isEmpty(widget.action.call_to_action)
                    || flat == null
            -> UnknownModel("post approval", fragmentContext, "Feature is not supported")

            else -> {
                // Enums.getIfPresent yields absent for an unknown name, so e.g. "FEATURE" takes
                // the branch below while any unrecognized type reaches the else branch with
                // action_type as the feature.
                when (Enums.getIfPresent(ACTIONTYPES::class.java, widget.action.action_type ?: "").orNull()) {
                    ACTIONTYPES.FEATURE -> {
                        // Brand pages open a creatives URL built from cmpMobileUrl, "creatives/"
                        // and the call-to-action.
                        if (FeatureEnums.BRAND_PAGE.name == widget.action.action_id) {
                            FeatureNavigation.getFeatureNavigationModel(
                                widget.action.action_id,
                                "NATIVE",
                                flat,
                                requireActivity(),
                                widget.payload,
                                null,
                                "${ServerAddresses.cmpMobileUrl}creatives/${widget.action.call_to_action}",
                                widget.action.call_to_action
                            )
                        } else if (FeatureEnums.REMINDER_SCREEN.name == widget.action.call_to_action
                            || widget.action.call_to_action
                                ?.contains(FeatureEnums.REMINDER_SCREEN.name) == true
                        ) {
                            // A call-to-action naming the reminder screen is parsed as a deeplink
                            // URI, and its path picks the feature.
                            val deeplinkModel = KotlinUtils.toDeeplinkModel(Uri.parse(widget.action.call_to_action))
                            FeatureNavigation.getFeatureNavigationModel(
                                deeplinkModel.deeplinkPath, "post approval",
                                flat, fragmentContext, widget.payload
                            )
                        } else {
                            // Otherwise the call-to-action itself names the feature, with the
                            // place defaulting to "HomeActivity".
                            FeatureNavigation.getFeatureNavigationModel(
                                widget.action.call_to_action,
                                widget.place ?: "HomeActivity",
                                flat,
                                fragmentContext,
                                widget.payload
                            )
                        }
                    }

                    else -> FeatureNavigation.getFeatureNavigationModel(
                        widget.action.action_type,
                        widget.place ?: "HomeActivity",
                        flat,
                        fragmentContext,
                        widget.payload,
                        null,
                        widget.action.call_to_action,
                        null
                    )
                }
            }
        }
        // postValue is used, so the model, null included, reaches observers on the main thread.
        navigationLiveData.postValue(navigationModel)
    }


    fun openHouseholdScreen() {
        // Does nothing until onCreateView has fetched the activity-scoped callback view model.
        val viewModel = navigationCallbackViewModel
        if (viewModel != null) {
            AppHelpers.postRefreshModel(
                "HouseholdFragment",
                viewModel
            )
        }
    }

}
