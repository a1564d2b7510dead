/*
 * Builds the home tab: a banner carousel, a spotlight strip that can expand and collapse, a
 * visitor row, community, neighbourhood, stores, payment, testimonial and video sections, and a
 * notice web page. Data arrives as LiveData from the fragment-scoped HomeScreenViewModel and the
 * activity-scoped HomeViewModel and NavigationCallbackViewModel; observers registered in
 * onActivityCreated fill the shared list fields and notify lazily built adapters. Clicks go
 * through callback objects that usually call canProceedWithFlat and then post a NavigationModel to
 * the activity-scoped NavigationViewModel. loadHomeData picks the visible sections from the flat's
 * id and temporary id and queues background tasks on businessExecutor. mView must be assigned in
 * onCreateView before any view lookup, and spotLightLayoutManager is created there before
 * onViewCreated attaches it.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.NestedScrollViewOverScrollDecorAdapter
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.entity.DeeplinkModel
import com.selrivo.user.common.extensions.attachOverScrollBounce
import com.selrivo.user.common.extensions.gone
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.enum_.FeatureEnums
import com.selrivo.user.common.navigation.model.ActivityFeedModel
import com.selrivo.user.common.navigation.model.AllowEntriesModel
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.AvailServiceModel
import com.selrivo.user.common.navigation.model.EcomRetailModel
import com.selrivo.user.common.navigation.model.LocalServiceModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.common.navigation.model.ShareOnWhatsAppModel
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.platform.FirebasePerformanceUtil
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.ui.CustomWebviewActivity
import com.selrivo.user.common.ui.LollipopFixedWebView
import com.selrivo.user.common.ui.ScrollControlledLinearLayoutManager
import com.selrivo.user.common.ui.WebviewActivity
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.ui.CommunityAdapter
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil
import com.selrivo.user.modules.apartment.ui.viewholder.OnViewAllClick
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.entity.CarouselData
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget
import com.selrivo.user.modules.dashboard.entity.Items
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.StaticData
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.entity.WidgetData
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.entity.isExcludedFeature
import com.selrivo.user.modules.dashboard.entity.isInvalidActionType
import com.selrivo.user.modules.dashboard.ui.FeedAdsUtils
import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment
import com.selrivo.user.modules.dashboard.ui.VisitorSectionClickUtil
import com.selrivo.user.modules.dashboard.ui.VisitorsSectionViewHolder
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.ISectionHSItemClick
import com.selrivo.user.modules.dashboard.ui.adapters.ISpotLightClick
import com.selrivo.user.modules.dashboard.ui.adapters.RecentActivityAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.SectionHSAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.SectionHSCardType
import com.selrivo.user.modules.dashboard.ui.adapters.SpotLightAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.UserTestimonialAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.WidgetType
import com.selrivo.user.modules.dashboard.ui.viewmodels.ActivityFeedPopUpViewModel
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeScreenViewModel
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity
import com.selrivo.user.modules.metrics.entity.MetricData
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.modules.metrics.utils.DCMUtils
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.ConnectivityUtil
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log
import app.dashboard.listeners.HomeOfflineClickListener
import app.dashboard.listeners.ShimmerFadeRunnable
import app.dashboard.listeners.HomeRefreshListener
import app.dashboard.listeners.NeighbourhoodScrollListener
import app.dashboard.listeners.HomeOccupantsObserver
import app.dashboard.listeners.HomeScreenVisibilityObserver
import app.dashboard.listeners.HomeScreenTouchListener
import app.dashboard.listeners.HomeScreenUserInfoObserver
import app.dashboard.listeners.HomeScreenSharePdfClickListener
import app.dashboard.listeners.HomeScreenUpdateRunnable
import app.dashboard.listeners.HomeScreenCommunityCallback
import app.dashboard.listeners.ActiveFlatObserver
import app.dashboard.listeners.HomeScreenStateObserver
import app.dashboard.listeners.CarouselDataObserver
import app.dashboard.listeners.HomeScreenCarouselObserver
import app.dashboard.listeners.HomeScreenWidgetsObserver
import app.dashboard.listeners.HomeScreenAddHomeClickListener
import app.dashboard.listeners.HomeScreenVideoClickListener
import app.dashboard.listeners.HomeScreenFlatCountObserver
import app.dashboard.listeners.HomeScreenRefreshDataObserver
import app.dashboard.listeners.HomeScreenActivityFeedClickListener
import app.dashboard.listeners.ScalePageTransformer
import app.dashboard.listeners.HomeScreenMessageObserver
import app.dashboard.listeners.HomeScreenValueCallback
import app.dashboard.listeners.HomeScreenRecentActivitiesFailureObserver
import app.dashboard.listeners.ManageHouseholdClickListener
import app.async.tasks.SpotlightExpandedTimeSaver
import app.async.tasks.NonKairosItemsTask
import app.async.tasks.VisitorsRefreshTask
import app.async.tasks.HomeWidgetUpdateTask
import app.async.tasks.DashboardFlagTask
import app.async.tasks.SectionRequestTask
import app.async.tasks.HomeFlatLoadTask
import app.async.tasks.ExploreMoreNudgeCountSaver
import dagger.hilt.android.AndroidEntryPoint
import io.supercharge.shimmerlayout.ShimmerLayout
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import org.json.JSONObject

/**
 * The same instance is registered on the notice web view as the JavaScript object "android", so
 * page script can call navigationEventsFromWebView on it.
 */
@AndroidEntryPoint
class HomeScreenFragment : Hilt_HomeScreenFragment() {

    /**
     * Assigned only in onViewCreated, when the scroll-hint drawable is a framework Animatable2 on
     * API 23 or later; reading it in any other case throws UninitializedPropertyAccessException.
     */
    lateinit var animatable: Animatable2
    /**
     * Assigned only when the scroll-hint drawable is an Animatable2Compat and the framework branch
     * was not taken, so at most one of the two animatable fields is set on a given view.
     */
    lateinit var animatableCompat: Animatable2Compat
    /**
     * Activity-scoped, assigned in onActivityCreated; the "COMMUNITY" view-all click posts to its
     * textValue, so that click must not arrive before onActivityCreated has run.
     */
    lateinit var homeViewModel: HomeViewModel
    /**
     * Activity-scoped and created with the dashboard factory; showActivityFeedPopup posts the feed
     * item here before adding the popup fragment, which is how the popup receives its data.
     */
    lateinit var activityFeedPopUpViewModel: ActivityFeedPopUpViewModel
    /**
     * Inflated root set in onCreateView; nearly every method here looks views up through it, so
     * they may only run after onCreateView.
     */
    lateinit var mView: View
    /**
     * Read-only access to the inflated root for the helper listeners and observers that receive
     * this fragment.
     */
    val rootView: View get() = mView
    /**
     * Active flat; when it is null canProceedWithFlat lets every click through, loadHomeData and
     * loadRecentActivities do nothing, and navigation posts a null model.
     */
    var flat: Flat? = null
    /**
     * Set true in onCreate and overwritten from the saved state when one exists, so a recreated
     * fragment keeps the earlier value.
     */
    var isInitialLoading: Boolean = false
    /**
     * Decides in loadNoticeWidget between sending a refresh event to the loaded page and loading
     * the page from scratch; onCreateView and showNoticePlaceholder(true) clear it.
     */
    var webViewLoadedFlag = false
    /**
     * Like p2pViewVisibleFlag and endReachedFlag, saved in onSaveInstanceState and restored in
     * onCreate under matching keys.
     */
    var extendedViewLoadedFlag = false
    var p2pViewVisibleFlag = false
    var endReachedFlag = false
    /**
     * Cleared right before each full notice page load in loadNoticeWidget.
     */
    var noticeLoadFailedFlag = false
    var noticeVisibleFlag = false
    /**
     * Created in onCreateView and attached to the spotlight list in onViewCreated; expandSpotlight
     * turns its scrolling off and collapseSpotlight turns it back on.
     */
    lateinit var spotLightLayoutManager: ScrollControlledLinearLayoutManager
    /**
     * The spotlight item that expandSpotlight and collapseSpotlight act on; it is written to the
     * saved state as a Parcelable and read back in onCreate.
     */
    var spotLightWidget: HomeScreenWidget? = null
    /**
     * Cache used only by findCachedViewById; kept in insertion order and cleared in onDestroyView
     * so a recreated view never gets views from the old one.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Scoped to the activity, so models posted to its navigationLiveData reach whatever observes
     * it at activity level, not only this fragment.
     */
    private val navigationViewModelLazy by lazy {
        ViewModelProvider(requireActivity())[NavigationViewModel::class.java]
    }
    private val tag = "HomeScreenFragment"
    val TAG: String get() = tag
    val refreshDelayMs = 500L
    /**
     * Activity-scoped as well; its refreshDataLiveData is observed in onActivityCreated.
     */
    private val navigationCallbackViewModelLazy by lazy {
        ViewModelProvider(requireActivity())[NavigationCallbackViewModel::class.java]
    }
    /**
     * The adapter receives the carouselImages list object current at first access; that first
     * access is in onCreateView.
     */
    val carouselAdapterLazy by lazy {
        CarouselAdapter(carouselImages, carouselClickCallback)
    }
    private val carouselTransformerLazy by lazy {
        // Pages are kept 10dp apart, and the scale transformer is applied after the margin transformer.
        val pageMargin = CommonUtility.dpToPx(10.0f, context)
        CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(pageMargin))
            addTransformer(ScalePageTransformer.instance)
        }
    }
    /**
     * requireContext throws when the fragment is not attached; the first access is in
     * onCreateView, where a context exists.
     */
    val recentActivitiesAdapterLazy by lazy {
        RecentActivityAdapter(requireContext(), visitorItems, visitorCallback)
    }
    /**
     * updateCommunities clears and refills this same communities list in place, so the adapter
     * keeps holding the list it was given here.
     */
    private val communityAdapterLazy by lazy {
        CommunityAdapter(context, communityCallback, communities)
            .apply {
                displayMode = 2
                viewAllClick = this@HomeScreenFragment.viewAllClick
            }
    }
    /**
     * The neighbourhood, stores and payment adapters share sectionCallback; each is built over the
     * field list current at first access, and the observers later pass the new list through
     * updateList because they reassign the field rather than change its contents.
     */
    val neighbourhoodAdapterLazy by lazy {
        SectionHSAdapter(context, neighbourhoodWidgets, 1, sectionCallback)
    }
    val storesAdapterLazy by lazy {
        SectionHSAdapter(context, storeWidgets, 2, sectionCallback)
    }
    val myPaymentAdapterLazy by lazy {
        SectionHSAdapter(context, myPaymentWidgets, 3, sectionCallback)
    }
    /**
     * testimonialObserver later replaces the adapter's userTestimonial list directly instead of
     * using the list given here.
     */
    val testimonialAdapterLazy by lazy {
        UserTestimonialAdapter(context, testimonialItems)
    }
    /**
     * findCachedViewById returns null until getView() is set, which would make this cast throw, so
     * the first access must come after onCreateView returns; onViewCreated is the first place that
     * reads it.
     */
    val spotLightAdapterLazy by lazy {
        val parentView = findCachedViewById(R.id.rvWidgets) as RecyclerView
        SpotLightAdapter(
            activity,
            spotLightWidgets,
            spotLightClickListener,
            parentView
        )
    }

    // Indicator dots shown under the carousel
    var carouselItems = ArrayList<ImageView>()
    /**
     * When it holds more than two pages the first and last ones are padding pages, so the pages
     * the user really sees are indices 1 to size - 2.
     */
    var carouselImages: ArrayList<Items> = ArrayList<Items>()
    /**
     * Rebuilt by setVisitorList with marker items around the real visitors and then handed to the
     * recent activity adapter.
     */
    var visitorItems: ArrayList<VisitorListItem> = ArrayList<VisitorListItem>()
    /**
     * A val kept as the same object for the community adapter; only its contents change.
     */
    val communities: ArrayList<Community> = ArrayList<Community>()
    var neighbourhoodWidgets: List<Widgets> = ArrayList()
    var storeWidgets: ArrayList<Widgets> = ArrayList()
    var myPaymentWidgets: List<Widgets> = ArrayList()
    var testimonialItems: ArrayList<StaticData> = ArrayList()
    var videoItems: ArrayList<StaticData> = ArrayList()
    /**
     * Index 0 is the item that expandSpotlight and collapseSpotlight redraw.
     */
    var spotLightWidgets: ArrayList<HomeScreenWidget> = ArrayList<HomeScreenWidget>()
    /**
     * Main-thread handler that runs the spotlight auto-collapse and the shimmer fade;
     * stopAutoSwipe removes every callback on it, so stopping the banner also drops a pending
     * auto-collapse.
     */
    val handlerLazy: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * A java.util.Timer cannot schedule again after cancel, which is why autoSwipeBanner always
     * replaces it with a new Timer.
     */
    var autoSwipeTimer = Timer()

    /**
     * Handles clicks, close clicks and impressions from the spotlight strip, sending metrics and
     * campaign status and then posting the navigation model.
     */
    private val spotLightClickListener: ISpotLightClick = object : ISpotLightClick {
        // Order: clear the new badge, check the flat for feature actions, send metrics and
        // campaign status when a flat exists, post navigation, send custom events, and collapse
        // when the expanded card was clicked.
        override fun onWidgetClick(widget: HomeScreenWidget?, widgetType: WidgetType, position: Int) {
            Log.d("onWidgetClick", widget.toString())
            if (widget?.isNew == true) {
                // The reported position is one ahead of the adapter position, so position 1 maps
                // to spotLightWidgets[0]. The seen state is cleared locally, that row is redrawn,
                // and the change is stored on the executor.
                spotLightWidgets[position - 1].isNew = false
                spotLightAdapterLazy.notifyItemChanged(position - 1)
                val viewModel = getHomeScreenViewModel()
                val seenWidget = spotLightWidgets[position - 1]
                val flatId = flat?.getFlatId()
                viewModel.businessExecutor.execute(HomeWidgetUpdateTask(seenWidget, flatId))
            }
            // An action type that is not an ACTIONTYPES name is treated as a non-feature action.
            // Feature actions pass noCheckFlatModule, so features in the excluded list still open
            // without a flat.
            if (ACTIONTYPES.FEATURE === widget?.widgetAction?.actionType
                    ?.let { type -> ACTIONTYPES.values().firstOrNull { it.name == type } }
            ) {
                if (!canProceedWithFlat(
                        noCheckFlatModule = true,
                        featureIdentifier = widget?.widgetAction?.callToAction
                    )
                ) {
                    return
                }
            }
            // With no flat no spotlight metric or campaign status is sent, but the navigation post
            // below still happens, with a null value.
            flat?.let {
                if (widget != null) {
                    val metadata = ArrayList<MetricData>()
                    metadata.add(MetricData("action_type", "CLICKED"))
                    metadata.add(MetricData("position", position.toString()))
                    metadata.add(MetricData("widget_id", (widget.widgetId ?: "")))
                    metadata.add(MetricData("device_type", "ANDROID"))
                    metadata.add(MetricData("app_version", "4.2.0"))
                    metadata.add(MetricData("os_version", "android " + Build.VERSION.RELEASE))
                    metadata.add(MetricData("network", ConnectivityUtil.getNetworkType()))
                    metadata.add(MetricData("device_token", AppController.getInstance().appConfig?.gcmToken))
                    metadata.add(MetricData("platform", "MOBILE"))
                    metadata.add(MetricData("city_id", flat?.getCityId()))
                    getHomeScreenViewModel().postSpotLightMetrics(
                        MetricRequest(
                            "SPOTLIGHT",
                            AppController.getInstance().userProfile?.getUserid(), it.getSocietyid(), it.getFlatId(),
                            metadata
                        )
                    )
                }
                // The click counts as expanded only while the tracking pixel view is visible;
                // expandSpotlight shows it only when an extended impression tracker exists, so an
                // expanded card without one reports a collapsed click.
                val isExpandedClicked: Boolean =
                    mView.findViewById<AppCompatImageView>(R.id.dcmExpandedSpotlight)
                        .visibility == View.VISIBLE
                if (isExpandedClicked) {
                    // Campaign status uses the zero-based index, while the metric above carries
                    // the raw position; for position 1 that gives 0 and "1".
                    getHomeScreenViewModel().sendCampaignStatus(
                        "expanded_click",
                        position - 1,
                        (widget?.widgetId ?: ""),
                        widget?.widgetAction
                            ?.callToAction
                    )
                } else {
                    getHomeScreenViewModel().sendCampaignStatus(
                        "collapsed_click",
                        position - 1,
                        (widget?.widgetId ?: ""),
                        widget?.widgetAction
                            ?.callToAction
                    )
                }
            }

            // The spotlight action is repacked as a LaunchPadAction inside a Widgets with place
            // "spotlight" and the widget payload, the form
            // FeatureNavigation.getWidgetNavigationModel accepts.
            val launchPadAction = LaunchPadAction(
                widget?.widgetAction?.actionId,
                widget?.widgetAction?.actionType, widget?.widgetAction
                    ?.actionName, widget?.widgetAction?.callToAction
            )
            val linkWidget = Widgets(
                null, null, null, null, null, launchPadAction,
                null, "spotlight",
                widget?.payload
            )
            // postValue delivers on the main thread later; with a null flat the posted value is
            // null.
            getNavigationViewModel().navigationLiveData.postValue(
                flat?.let {
                    FeatureNavigation.getWidgetNavigationModel(linkWidget, requireActivity(), it, "spotlight")
                }
            )
            postCustomMetricEvent("home screen", CommonUtility.buildKeyValueMap("spotlight", "card click"))
            // The event key is the action name, falling back to the call to action; when both are
            // null no "spotlight" event is sent.
            var metricKey = widget?.widgetAction?.actionName
            if (metricKey == null) {
                metricKey = widget?.widgetAction?.callToAction
            }
            if (metricKey != null) {
                val map = CommonUtility.buildKeyValueMap("actions", metricKey)
                (map as HashMap<String, String>)["widget position"] = position.toString()
                postCustomMetricEvent("spotlight", map)
            }

            // A click on the expanded spotlight collapses it again
            if (widget?.shouldAnimate == true && widget.startEndAnimation) {
                val metricVal: String? = widget.widgetAction?.callToAction
                val gaEventMap: HashMap<String, String> = HashMap<String, String>()
                gaEventMap["actions"] = "click"
                if (metricVal != null) {
                    gaEventMap["URL"] = metricVal
                }
                postCustomMetricEvent("Spotlight expanded", gaEventMap)
                collapseSpotlight()
            }
        }

        // Collapses first, then reports an "exit" action with the call to action as URL when there
        // is one.
        override fun onWidgetCloseClick(homeScreenWidget: HomeScreenWidget) {
            Log.d("onWidgetCloseClick", homeScreenWidget.toString())
            collapseSpotlight()
            val metricKey = "Spotlight expanded"
            val metricVal: String? = homeScreenWidget.widgetAction?.callToAction
            val gaEventMap: HashMap<String, String> = HashMap<String, String>()
            gaEventMap["actions"] = "exit"
            if (metricVal != null) {
                gaEventMap["URL"] = metricVal
            }
            postCustomMetricEvent(metricKey, gaEventMap)
        }

        // While the card is expanded this returns at once, because expandSpotlight sends the
        // expanded impression itself.
        override fun onWidgetImpression(widget: HomeScreenWidget, position: Int) {
            if (widget.shouldAnimate && widget.startEndAnimation) {
                return
            }
            // Only the first tracker with event type SPOTLIGHT_IMPRESSION counts; the loop stops
            // at it even when its URL is null.
            widget.trackers?.let { trackerList ->
                for (tracker in trackerList) {
                    if ("SPOTLIGHT_IMPRESSION" == tracker.eventType) {
                        val placeholderUrl: String? = tracker.dcmUrl
                        if (placeholderUrl != null) {
                            // Loading the tracking pixel registers the impression
                            GlideApp.with(AppController.getContext())
                                .asBitmap()
                                .load(DCMUtils.addCacheBuster(placeholderUrl))
                                .into(object : CustomTarget<Bitmap>() {
                                    // Both callbacks are empty because only the request matters;
                                    // the bitmap is dropped.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                        break
                    }
                }
            }

            // A null impressionTracking is treated as false, so no collapsed impression metric is
            // sent.
            if (widget.impressionTracking == true) {
                val metricDataList: ArrayList<MetricData> = ArrayList<MetricData>()
                metricDataList.add(MetricData("action_type", "collapsed impression"))
                metricDataList.add(MetricData("position", position.toString()))
                metricDataList.add(MetricData("widget_id", (widget.widgetId ?: "")))
                metricDataList.add(MetricData("device_type", "ANDROID"))
                metricDataList.add(MetricData("app_version", "4.2.0"))
                metricDataList.add(MetricData("os_version", "android " + Build.VERSION.RELEASE))
                metricDataList.add(MetricData("platform", "MOBILE"))
                metricDataList.add(MetricData("network", ConnectivityUtil.getNetworkType()))
                metricDataList.add(MetricData("device_token", AppController.getInstance().appConfig?.gcmToken))
                metricDataList.add(MetricData("platform", "MOBILE"))
                metricDataList.add(MetricData("city_id", flat?.getCityId()))

                getHomeScreenViewModel().postSpotLightMetrics(
                    MetricRequest(
                        "SPOTLIGHT", AppController.getInstance().userProfile?.getUserid(),
                        flat?.getSocietyid(),
                        flat?.getFlatId(), metricDataList
                    )
                )
            }
        }
    }

    /**
     * The same shared factory instance is used for the HomeScreenViewModel below and for
     * activityFeedPopUpViewModel.
     */
    val viewModelFactory: DashboardViewModelFactory = DashboardViewModelFactory.instance

    /**
     * Created with this fragment as owner, so unlike the navigation view models it lives and dies
     * with this fragment.
     */
    private val homeScreenViewModelLazy by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeScreenViewModel::class.java]
    }

    /**
     * The helper observers get the fragment itself and work on its public fields and methods.
     */
    val refreshObserver = HomeScreenFlatCountObserver(this)
    val flatObserver = ActiveFlatObserver(this)
    val carouselDataObserver = CarouselDataObserver(this)

    /**
     * Opens a banner's action; a FEATURE action runs canProceedWithFlat with its defaults, so
     * unlike the spotlight the excluded-feature list does not exempt anything.
     */
    private val carouselClickCallback = object : CarouselAdapter.CarouselClickCallback {
        override fun onItemClick(carouselData: Items) {
            if (ACTIONTYPES.FEATURE === carouselData.action?.type
                    ?.let { type -> ACTIONTYPES.values().firstOrNull { it.name == type } }
            ) {
                if (!canProceedWithFlat()) {
                    return
                }
            }

            // The metric is sent for any banner with an image URL, before and apart from whether
            // navigation follows.
            carouselData.image_url?.let {
                val carosualMap: HashMap<String, String> = HashMap()
                carosualMap["actions"] = "marketing open"
                carosualMap["value"] = it
                postCustomMetricEvent("home screen", carosualMap)
            }
            // Navigation needs both type and call to action; a banner missing either only records
            // the metric above.
            if (carouselData.action?.type != null && carouselData.action?.calltoAction != null) {
                val widget = Widgets(
                    "", "", "", null, "", LaunchPadAction(
                        null, carouselData.action?.type, null,
                        carouselData.action?.calltoAction
                    ), null, "launchpad", null
                )
                getNavigationViewModel().navigationLiveData.postValue(
                    flat?.let {
                        FeatureNavigation.getWidgetNavigationModel(
                            widget,
                            requireActivity(),
                            it,
                            "launchpad"
                        )
                    }
                )
            }
        }
    }

    /**
     * Gives the carousel endless scrolling by jumping off the padding pages without animation,
     * then repaints the dots.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        var currentPosition: Int = 0

        override fun onPageSelected(position: Int) {
            currentPosition = position
            // Example with five pages: selecting page 0 jumps to page 3 and selecting page 4 jumps
            // to page 1, so pages 1 to 3 are the ones shown.
            if (carouselImages.size > 2) {
                // Jump from the padding pages at both ends back into the real range
                if (position == carouselImages.size - 1 || position == 0) {
                    if (position == 0) {
                        setCarouselPage(carouselImages.size - 2, false)
                        currentPosition = carouselImages.size - 2
                    }
                    if (position == carouselImages.size - 1) {
                        setCarouselPage(1, false)
                        currentPosition = 1
                    }
                }
            } else if (carouselImages.size == 2) {
                // Two pages get no wrap; only the side padding changes so the other page peeks in
                // from the correct side.
                setCarouselPadding(2, position)
            }
            // Uses currentPosition, which already reflects any jump above, so the highlighted dot
            // matches the page actually shown.
            if (carouselImages.size > 1) {
                updateTabIndicator(currentPosition)
            }
        }
    }

    val carouselFailureObserver = HomeScreenCarouselObserver(this)
    val widgetDataObserver = HomeScreenWidgetsObserver(this)
    val widgetFailureObserver = HomeScreenStateObserver(this)
    val recentActivitiesFailureObserver = HomeScreenRecentActivitiesFailureObserver(this)
    val homeEventObserver = HomeScreenMessageObserver(this)
    val refreshDataObserver = HomeScreenRefreshDataObserver(this)
    val recentActivitiesObserver = HomeOccupantsObserver(this)

    /**
     * Handles the visitor row: the allow-entry and add-daily-help shortcuts and taps on single
     * visitor or daily help cards.
     */
    private val visitorCallback: RecentActivityAdapter.RecentActivityCallback = object : RecentActivityAdapter.RecentActivityCallback {
        // The "allow future entry" metric is sent before the flat check, so it is recorded even
        // when the user is sent to the approval flow.
        override fun onAllowFutureEntryClick() {
            val placeMap = CommonUtility.buildKeyValueMap("place", "visitor section")
            postCustomMetricEvent("allow future entry", placeMap)
            if (canProceedWithFlat()) {
                val startModel = AllowEntriesModel(
                    "HOMESCREEN_VISITOR_SECTION",
                    requireActivity(),
                    "visitor section",
                    flat
                )
                getNavigationViewModel().navigationLiveData.postValue(startModel)
                val metricsMap = CommonUtility.buildKeyValueMap("visitor section", "pre approval")
                postCustomMetricEvent("home screen", metricsMap)
                saveActionForAnalytics("mg_allow_entries", "allow_future_entry", "mg_allowfutureentrypage")
            }
        }

        // The flat check runs first here, so no metric is sent when it fails.
        override fun onAddDailyHelpClick() {
            if (!canProceedWithFlat()) {
                return
            }
            val metricsMapAddDailyHelp = CommonUtility.buildKeyValueMap("visitor section", "add daily help")
            postCustomMetricEvent("home screen", metricsMapAddDailyHelp)
            postCustomMetricEvent("Local Services", CommonUtility.buildKeyValueMap("place", "visitor section"))
            getNavigationViewModel().navigationLiveData.postValue(
                LocalServiceModel(
                    tag,
                    requireActivity(),
                    flat?.getIsPassportEnabled()
                )
            )
        }

        override fun onVisitorItemClick(visitorListItem: VisitorListItem, position: Int) {
            // The view holder is looked up only for the shared-element transition; it is null when
            // that position has no bound holder, and the profile then opens without the
            // transition.
            val holder = mView.findViewById<RecyclerView>(R.id.rvActivity_feed)
                .findViewHolderForAdapterPosition(position) as VisitorsSectionViewHolder?
            if (visitorListItem.type == 3) {
                val metricsMap = CommonUtility.buildKeyValueMap("visitor section", "card click")
                postCustomMetricEvent("home screen", metricsMap)
                postCustomMetricEvent(
                    "Local services",
                    CommonUtility.buildActionPlaceMap(null, null, null, "open profile")
                )
                val activity = activity
                if (activity != null) {
                    // With the home-page ad flag "1", the daily help opens as an activity feed
                    // popup when its feed data converts to an ActivityFeedUI; otherwise the code
                    // falls through to the profile screen.
                    if ("1" == flat?.getHomePageEnableAdSdk()) {
                        val dailyHelpList = visitorListItem.getDailyHelpList()
                        val activityFeedData = dailyHelpList?.getActivityFeedData()
                        if (activityFeedData != null) {
                            val feedUI: ActivityFeedUI? = FeedAdsUtils.createActivityFeedUi(activityFeedData)
                            if (feedUI != null) {
                                // When the feed data has no table id, the daily help id is used so
                                // the popup still has one.
                                if (activityFeedData.getTableId() == null) {
                                    feedUI.setTableId(dailyHelpList.getDHelpId())
                                }
                                showActivityFeedPopup(activity, feedUI, "HOMESCREEN")
                                return
                            }
                        }
                    }
                    val isPassportEnabled: String? = flat?.getIsPassportEnabled()
                    val helpList = visitorListItem.getDailyHelpList()
                    if (helpList != null) {
                        // Passport flag "1" opens the enhanced profile screen; any other value,
                        // null included, opens the revamp screen.
                        val intent = if ("1" == isPassportEnabled) {
                            Intent(
                                AppController.getContext(),
                                DailyHelpProfileEnhancedActivity::class.java
                            )
                        } else {
                            Intent(
                                AppController.getContext(),
                                DailyHelpProfileRevampActivity::class.java
                            )
                        }
                        intent.putExtra("helpid", helpList.getDHelpId())
                        intent.putExtra("profile_url", helpList.getPic())
                        intent.putExtra("profile_name", helpList.getName())
                        intent.putExtra("KEY_PROFILE_TYPE", helpList.getPersonnelSubTypeTitle())
                        val mainImage = holder?.profileImage
                        if (mainImage != null) {
                            val p = Pair<View, String>(
                                mainImage,
                                activity.getString(R.string.profile_transition)
                            )
                            // The profile image and the shared transition name let the next screen
                            // animate from that image.
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                            activity.startActivity(intent, options.toBundle())
                        } else {
                            activity.startActivity(intent)
                        }
                    }
                }
            } else {
                val metriMap = CommonUtility.buildKeyValueMap("visitor section", "card click")
                postCustomMetricEvent("home screen", metriMap)
                val activity = activity
                if (activity != null) {
                    // With the ad flag, a visitor that has an other-visitors list opens as a popup
                    // and returns; without such a list the tap falls through to
                    // VisitorSectionClickUtil.
                    if ("1" == flat?.getHomePageEnableAdSdk()) {
                        visitorListItem.getOtherVisitorsList()?.let {
                            showActivityFeedPopup(activity, it, "HOMESCREEN_VISITOR_SECTION")
                            return
                        }
                    }
                    VisitorSectionClickUtil.handleVisitorClick(
                        activity,
                        visitorListItem.getOtherVisitorsList(),
                        getNavigationViewModel(),
                        "HOMESCREEN_VISITOR_SECTION"
                    )
                }
            }
        }
    }

    /**
     * Routes taps from the neighbourhood, stores and payment lists to openWidgetAction with a
     * place label; commerce and store items both report "commerce section".
     */
    private val sectionCallback: ISectionHSItemClick = object : ISectionHSItemClick {
        // The e-commerce entry point is blocked by the flat check like the other features.
        override fun onEcomRetailClick() {
            if (!canProceedWithFlat()) {
                return
            }
            getNavigationViewModel().navigationLiveData.postValue(
                EcomRetailModel(
                    tag,
                    requireActivity(),
                    flat
                )
            )
        }

        override fun onSectionItemClick(widgets: Widgets?, cardType: SectionHSCardType, position: Int) {
            // A null widget is ignored, so nothing happens for that tap.
            if (widgets != null) {
                when (cardType) {
                    SectionHSCardType.COMMERCE_ITEM -> {
                        openWidgetAction(widgets, "commerce section", position)
                    }
                    SectionHSCardType.MY_PAYMENT_ITEM -> {
                        openWidgetAction(widgets, "payment section", position)
                    }
                    SectionHSCardType.NEIGBOURHOOD_ITEM -> {
                        openWidgetAction(widgets, "neighbourhood", position)
                    }
                    SectionHSCardType.STORES_ITEM -> {
                        openWidgetAction(widgets, "commerce section", position)
                    }
                }
            }
        }
    }

    val userInfoObserver = HomeScreenUserInfoObserver(this)
    val contentObserver = HomeScreenVisibilityObserver(this)

    /**
     * Enabled from creation: a back press when the home list is more than 10 px down scrolls it to
     * the top in 300 ms, and a second press near the top finishes every activity in the task's
     * affinity.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d(tag, "handleOnBackPressed")
            val scrollView = mView.findViewById<NestedScrollView>(R.id.homeScrollView)
            if (scrollView.scrollY > 10) {
                mView.findViewById<NestedScrollView>(R.id.homeScrollView).smoothScrollTo(0, 0, 300)
            } else {
                requireActivity().finishAffinity()
            }
        }
    }

    /**
     * Handles "view all" for the visitor, community and testimonial sections; any other type
     * string does nothing.
     */
    private val viewAllClick: OnViewAllClick = object : OnViewAllClick {
        override fun onViewAllClick(type: String) {
            when (type) {
                "RECENT_ACTIVITY" -> {
                    val metricsMapActivityFeed = CommonUtility.buildActionPlaceMap(null, null, null, "visitor tab")
                    postCustomMetricEvent("activity-feed", metricsMapActivityFeed)
                    val metricsMaphome = CommonUtility.buildKeyValueMap("visitor section", "view all")
                    postCustomMetricEvent("home screen", metricsMaphome)
                    getNavigationViewModel().navigationLiveData.postValue(
                        ActivityFeedModel(
                            "view all",
                            requireActivity()
                        )
                    )
                }
                "COMMUNITY" -> {
                    val metricsMap = CommonUtility.buildKeyValueMap("Community Section", "view all")
                    postCustomMetricEvent("home screen", metricsMap)
                    // Instead of navigating, the community view-all posts "C" to the
                    // activity-scoped HomeViewModel for its observers to handle.
                    homeViewModel.textValue.postValue("C")
                }
                "USER_TESTIMONIAL" -> {
                    val metricsMapHomeScreen = CommonUtility.buildKeyValueMap("actions", "Testimonials view all")
                    postCustomMetricEvent("home screen", metricsMapHomeScreen)
                    // Opens the fixed testimonials page in WebviewActivity with the localized
                    // title.
                    val intent = WebviewActivity.createIntent(
                        AppController.getContext(),
                        "https://company.example/customer-speak",
                        getString(R.string.user_testimonials)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Community taps are delegated to a separate callback class that receives this fragment.
     */
    private val communityCallback: CommunityAdapter.CommunityCallback = HomeScreenCommunityCallback(this)

    /** Returns true when the user may open a feature; otherwise shows the approval or add-flat flow. */
    fun canProceedWithFlat(
        allowWithoutFlatResident: Boolean = false,
        allowUserWithoutFlat: Boolean = false,
        noCheckFlatModule: Boolean = false,
        featureIdentifier: String? = null
    ): Boolean {
        // Example: flat id "-1", temp id "-1", allowWithoutFlatResident true posts
        // AvailServiceModel and returns false; temp id "-1" with that flag false, or any other
        // temp id, posts ApprovalPendingModel; a null flat or any flat id other than "-1" returns
        // true.
        var canProceed = false
        val currentFlat = flat
        // noCheckFlatModule together with a feature that isExcludedFeature accepts, or
        // allowUserWithoutFlat alone, lets a flat with id "-1" through.
        if (currentFlat != null && "-1" == currentFlat.getFlatId()
            && (!noCheckFlatModule || !isExcludedFeature(featureIdentifier)) && !allowUserWithoutFlat
        ) {
            if ("-1" == flat?.getTempFlatId()) {
                if (allowWithoutFlatResident) {
                    getNavigationViewModel().navigationLiveData.postValue(
                        AvailServiceModel(
                            tag,
                            requireActivity()
                        )
                    )
                } else {
                    getNavigationViewModel().navigationLiveData.postValue(
                        ApprovalPendingModel(
                            tag,
                            requireActivity()
                        )
                    )
                }
            } else {
                getNavigationViewModel().navigationLiveData.postValue(
                    ApprovalPendingModel(
                        tag,
                        requireActivity()
                    )
                )
            }
        } else {
            canProceed = true
        }
        return canProceed
    }

    /**
     * Shows the community section; an empty list from the server is replaced by a built-in list
     * that updateCommunities then filters.
     */
    private fun communityObserver(communities: ArrayList<Community>) {
        mView.findViewById<ConstraintLayout>(R.id.community_list_layout).visibility = View.VISIBLE
        if (!communities.isEmpty() && communities.size != 0) {
            updateCommunities(communities)
        } else {
            // For a BUSINESS society the built-in list leaves out daily help and residents; the
            // notice board entry is added here but updateCommunities always filters it out.
            val tempFlat: Flat? = flat
            val communityList: ArrayList<Community> = ArrayList<Community>()
            val c = Community()
            c.setBlockName("Daily Help")
            c.setImageType(R.drawable.ic_dailhelp)
            c.setCommunityType(SelriVoConstant.CommunityType.dailyhelp)
            c.setPriority(5)
            c.setIsEnabled(1)
            if ("BUSINESS" != tempFlat?.getSocietyType()) {
                communityList.add(c)
            }
            val com2 = Community()
            com2.setBlockName("Notice Board")
            com2.setImageType(R.drawable.ic_notice)
            com2.setCommunityType(SelriVoConstant.CommunityType.noticeboard)
            com2.setPriority(4)
            com2.setIsEnabled(1)
            communityList.add(com2)
            val com3 = Community()
            com3.setBlockName("Residents")
            com3.setImageType(R.drawable.ic_residents)
            com3.setCommunityType(SelriVoConstant.CommunityType.residents)
            com3.setPriority(3)
            com3.setIsEnabled(1)
            if ("BUSINESS" != tempFlat?.getSocietyType()) {
                communityList.add(com3)
            }
            val com4 = Community()
            com4.setBlockName("Emergency No's")
            com4.setImageType(R.drawable.ic_emergency)
            com4.setCommunityType(SelriVoConstant.CommunityType.emergencyno)
            com4.setPriority(2)
            com4.setIsEnabled(1)
            communityList.add(com4)
            updateCommunities(communityList)
        }
        // The loop only stops at the first community with a non-empty authorisation value and
        // changes nothing.
        for (c in communities) {
            if (!TextUtils.isEmpty(c.getAutherisation())) {
                break
            }
        }
    }

    /** Opens notice deep links inside the app; returns true when the url is not a notice link. */
    fun handleNoticeUrl(url: String?): Boolean {
        // Example: a URL with the checked custom scheme and host noticeDetail opens the notice
        // details and returns false; any other URL returns true; a null URL returns false and
        // opens nothing.
        var ret = false
        if (url != null) {
            Log.d("NoticeRedirectionUtil", url)
            val parsedUrl: Uri = Uri.parse(url)
            val scheme: String? = parsedUrl.scheme
            val host: String? = parsedUrl.host
            if ("selrivo" == scheme && "noticeDetail" == host) {
                openNotice(url, AppController.getContext().getString(R.string.notice_details))
            } else if ("selrivo" == scheme && "noticeListing" == host) {
                openNotice(url, AppController.getContext().getString(R.string.notice_board))
            } else {
                ret = true
            }
        }
        return ret
    }

    /**
     * Turns a section card's action into navigation; a card with no action or a blank call to
     * action shows the "not available" dialog instead.
     */
    private fun openWidgetAction(widgets: Widgets, trackAction: String, position: Int) {
        val widgetAction = widgets.action
        if (widgetAction != null) {
            val callToAction = widgetAction.call_to_action
            if (!callToAction.isNullOrEmpty()) {
                // The call to action is trimmed so spaces around it do not reach
                // FeatureNavigation; the action name is dropped.
                val action = LaunchPadAction(
                    widgetAction.action_id,
                    widgetAction.action_type, null, callToAction.trim()
                )
                val updWidget = Widgets(widgets.title, null, null, null, null, action, null, trackAction)
                // The event is keyed by the place label and needs a title; its value carries the
                // title text and the card position.
                if (updWidget.title != null && updWidget.action?.call_to_action != null) {
                    val titleActionMap: HashMap<String, Any> = HashMap<String, Any>()
                    titleActionMap["actions"] = widgets.title.toString()
                    titleActionMap["widget position"] = position
                    postCustomMetricEvent(trackAction, titleActionMap)
                }
                getNavigationViewModel().navigationLiveData.postValue(
                    flat?.let {
                        FeatureNavigation.getWidgetNavigationModel(
                            updWidget,
                            requireActivity(),
                            it,
                            trackAction
                        )
                    }
                )
                return
            }
        }
        // Fallback path: the AvailServiceModel receives a bundle with the "not available" text and
        // a "got it" button label.
        val args = Bundle()
        args.putString("content", resources.getString(R.string.payment_call_action_not_available_content))
        args.putString("action_text", resources.getString(R.string.got_it))
        val metricsMap = CommonUtility.buildKeyValueMap(trackAction, "Avail Service")
        postCustomMetricEvent("home screen", metricsMap)
        getNavigationViewModel().navigationLiveData.postValue(
            AvailServiceModel(tag, requireActivity(), args)
        )
    }

    /**
     * An empty list hides the payment section; a non-empty one replaces the field list and pushes
     * it into the adapter.
     */
    private fun myPaymentsObserver(widgets: ArrayList<Widgets>) {
        if (widgets.isEmpty()) {
            showMyPayments(false)
        } else {
            showMyPayments(true)
            myPaymentWidgets = widgets
            myPaymentAdapterLazy.updateList(myPaymentWidgets)
            myPaymentAdapterLazy.notifyDataSetChanged()
        }
    }

    /**
     * Same pattern as the payment section for the neighbourhood list.
     */
    private fun neighbourhoodObserver(widgets: ArrayList<Widgets>) {
        if (widgets.isEmpty()) {
            showNeighbourhood(false)
        } else {
            showNeighbourhood(true)
            neighbourhoodWidgets = widgets
            neighbourhoodAdapterLazy.updateList(neighbourhoodWidgets)
            neighbourhoodAdapterLazy.notifyDataSetChanged()
        }
    }

    /**
     * Default smooth scrolling; the page change callback passes false so the jump off a padding
     * page is not animated.
     */
    fun setCarouselPage(position: Int, smoothScroll: Boolean = true) {
        mView.findViewById<ViewPager2>(R.id.vpCarousel2).setCurrentItem(position, smoothScroll)
    }

    /**
     * Shows the stores grid; when any widget has subType FEATURED a HomeSpanSizeLookup is
     * installed and the adapter is told it has a featured item.
     */
    private fun storesSectionObserver(widgets: ArrayList<Widgets>) {
        if (!widgets.isEmpty()) {
            showStores(true)
            storeWidgets = widgets
            val manager = mView.findViewById<RecyclerView>(R.id.list_stores).layoutManager as GridLayoutManager
            val featuredIndex = storeWidgets.indexOfFirst { it.subType == "FEATURED" }
            if (-1 != featuredIndex) {
                manager.spanSizeLookup = HomeSpanSizeLookup()
                storesAdapterLazy.hasFeaturedItem = true
            }
            storesAdapterLazy.updateList(storeWidgets)
            storesAdapterLazy.notifyDataSetChanged()
            return
        }
        showStores(false)
    }

    /**
     * The list is cast to ArrayList and given to the adapter directly; an empty list hides the
     * section.
     */
    private fun testimonialObserver(staticData: List<StaticData>) {
        if (staticData.isEmpty()) {
            showTestimonials(false)
        } else {
            showTestimonials(true)
            testimonialItems = staticData as ArrayList<StaticData>
            testimonialAdapterLazy.userTestimonial = testimonialItems
            testimonialAdapterLazy.notifyDataSetChanged()
        }
    }

    /**
     * Only the first video is used; the thumbnail and click listener are set only when it has a
     * thumbnail URL, otherwise the section shows with neither.
     */
    private fun videoObserver(videoList: List<StaticData>) {
        if (videoList.isEmpty()) {
            showMarketingVideo(false)
        } else {
            showMarketingVideo(true)
            videoItems = videoList as ArrayList<StaticData>
            val data = videoItems[0]
            val thumbnailImgURL = data.configuration.thumbnailImgURL
            if (thumbnailImgURL != null) {
                val thumbView = mView.findViewById<AppCompatImageView>(R.id.ivVideoThumb)
                thumbView.loadImage(thumbnailImgURL)
                mView.findViewById<View>(R.id.marketingVideoParent)
                    .setOnClickListener(HomeScreenVideoClickListener(this, data))
            }
        }
    }

    /**
     * A section error hides the stores, neighbourhood and payment sections together.
     */
    private fun handleSectionDataFailure(error: String) {
        showStores(false)
        showNeighbourhood(false)
        showMyPayments(false)
    }

    /**
     * Starts a load for the current flat: shows the shimmer, picks sections by flat id and temp
     * id, then queues the section request, visitor fetch and community task; with a null flat or
     * no user profile it does nothing.
     */
    fun loadHomeData(isRefresh: Boolean) {
        val currentFlat = flat
        if (currentFlat != null && AppController.getInstance().userProfile != null) {
            mView.findViewById<ScrollView>(R.id.shimmerScrollView).show()
            mView.findViewById<ShimmerLayout>(R.id.shimmerLayout).show()
            mView.findViewById<ShimmerLayout>(R.id.shimmerLayout).startShimmerAnimation()
            // Flat id "-1" takes the first branch, driven by the temp id; any other flat id is a
            // normal flat that loads its recent activity.
            if ("-1" == currentFlat.getFlatId()) {
                mView.findViewById<TextView>(R.id.tvCommunity).text =
                    AppController.getContext().getString(R.string.community)
                // Temp id "-2" shows marketing only, "-1" also shows the add-home card, and any
                // other temp id shows the society name and an empty visitor row.
                when (currentFlat.getTempFlatId()) {
                    "-2" -> {
                        showAddHome(false)
                        showRecentActivities(false)
                        showMarketing(true)
                    }
                    "-1" -> {
                        showAddHome(true)
                        showRecentActivities(false)
                        showMarketing(true)
                    }
                    else -> {
                        mView.findViewById<TextView>(R.id.tvCommunity).text = currentFlat.getSocietyName()
                            ?: AppController.getContext().getString(R.string.community)
                        showAddHome(false)
                        setVisitorList(null)
                        showMarketing(false)
                    }
                }
                val userid = AppController.getInstance().userProfile?.getUserid()
                if (userid != null) {
                    val viewModel = getHomeScreenViewModel()
                    // Background tasks are queued only once the view model's flat LiveData has a
                    // value, so an early call skips them.
                    if (viewModel.flat.value != null) {
                        viewModel.businessExecutor.execute(DashboardFlagTask(userid, isRefresh))
                    }
                }
                // For temp ids other than "-1" and "-2" this repeats setVisitorList(null) from
                // above; for those two the visitor row stays hidden.
                if (currentFlat.getTempFlatId() != "-1" && currentFlat.getTempFlatId() != "-2") {
                    setVisitorList(null)
                } else {
                    showRecentActivities(false)
                }
                loadNoticeWidget()
            } else {
                // A normal flat hides the testimonial, video, marketing and add-home parts and
                // loads recent activities, which also loads the notice widget.
                mView.findViewById<TextView>(R.id.tvCommunity).text = currentFlat.getSocietyName()
                    ?: AppController.getContext().getString(R.string.community)
                showTestimonials(false)
                showMarketingVideo(false)
                showMarketing(false)
                showAddHome(false)
                loadRecentActivities()
            }
            // For every flat the section request and visitor fetch need a user id; the visitor
            // fetch is not gated on the view model's flat value.
            val userid = AppController.getInstance().userProfile?.getUserid()
            if (userid != null) {
                val viewModel = getHomeScreenViewModel()
                if (viewModel.flat.value != null) {
                    viewModel.businessExecutor.execute(
                        SectionRequestTask(currentFlat.getFlatId(), userid, currentFlat.getSocietyid(), isRefresh)
                    )
                }
                getHomeScreenViewModel().fetchVisitorsData(
                    currentFlat.getSocietyid(),
                    userid,
                    currentFlat.getFlatId(),
                    "N",
                    "4.2.0",
                    isRefresh
                )
            }
            // Queued for every non-null flat, also when the user profile has no user id.
            val viewModel = getHomeScreenViewModel()
            Log.d("HomeScreenViewModel", "getHomeScreenCommunityData()")
            viewModel.businessExecutor.execute(NonKairosItemsTask(currentFlat.getFlatId()))
        }
    }

    /**
     * Hiding the carousel also hides its dot row, while showing it leaves the dots as they are.
     */
    fun showCarousel(show: Boolean) {
        if (show) {
            mView.findViewById<ViewPager2>(R.id.vpCarousel2).show()
        } else {
            mView.findViewById<ViewPager2>(R.id.vpCarousel2).gone()
            mView.findViewById<LinearLayout>(R.id.tabIndicator).gone()
        }
    }

    /**
     * Does nothing when there are no spotlight items; otherwise clears the end-animation flag,
     * unlocks scrolling, redraws item 0 with a payload and hides the tracking pixel.
     */
    fun collapseSpotlight() {
        if (spotLightWidgets.size > 0) {
            // Read before the flag is cleared, so the collapsed impression is reported only when
            // the card really was expanded.
            val wasExpanded = spotLightWidget?.startEndAnimation == true
            spotLightWidget?.startEndAnimation = false
            // Item 0 is reset as well as spotLightWidget, so the adapter draws it collapsed even
            // if the two are different objects.
            spotLightWidgets[0].startEndAnimation = false
            spotLightLayoutManager.scrollEnabled = true
            spotLightAdapterLazy.notifyItemChanged(0, true)
            val imageView: AppCompatImageView? = mView.findViewById(R.id.dcmExpandedSpotlight)
            if (imageView != null) {
                imageView.visibility = View.GONE
            }
            if (wasExpanded) {
                getHomeScreenViewModel().sendCampaignStatus(
                    "collapsed impression",
                    0,
                    (spotLightWidget?.widgetId ?: ""),
                    spotLightWidget?.widgetAction?.callToAction
                )
            }
        }
    }

    /**
     * Marks spotLightWidget to animate open, scrolls to item 0, records the time, redraws item 0,
     * locks scrolling, schedules auto-collapse and sends the expanded impression and trackers.
     */
    fun expandSpotlight() {
        spotLightWidget?.shouldAnimate = true
        spotLightWidget?.startEndAnimation = true
        spotLightLayoutManager.scrollToPosition(0)
        val viewModel: HomeScreenViewModel = getHomeScreenViewModel()
        val time: Long = System.currentTimeMillis()
        // The expansion time is kept in the app config and also saved by the executor.
        AppController.getInstance().appConfig.spotlightExpandedTime = time
        viewModel.businessExecutor.executeOnMain(SpotlightExpandedTimeSaver(time))
        spotLightAdapterLazy.notifyItemChanged(0, true)
        spotLightLayoutManager.scrollEnabled = false
        val autocollapseTimeout =
            spotLightWidget?.widgetSpecification?.expandedDetail?.autocollapseTimeout
        // autocollapseTimeout is in seconds: 5 gives 5000 ms, and a missing value gives 10000 ms.
        val delayMillis: Long = if (autocollapseTimeout != null) autocollapseTimeout * 1000L else 10000L
        // Runs on the shared main handler, so stopAutoSwipe, called from onPause, also removes
        // this pending runnable.
        handlerLazy.postDelayed(HomeScreenUpdateRunnable(this), delayMillis)
        Log.d(tag, "loading dcm tracking")
        getHomeScreenViewModel().sendCampaignStatus(
            "expanded impression",
            0,
            (spotLightWidget?.widgetId ?: ""),
            spotLightWidget?.widgetAction?.callToAction
        )
        // Only the first SPOTLIGHT_EXTENDED_IMPRESSION tracker is loaded; the pixel view it makes
        // visible is what the click handler reads as "expanded".
        val trackers = spotLightWidget?.trackers
        if (trackers != null && trackers.isNotEmpty()) {
            for (tracker in trackers) {
                if ("SPOTLIGHT_EXTENDED_IMPRESSION" == tracker.eventType &&
                    mView.findViewById<AppCompatImageView>(R.id.dcmExpandedSpotlight) != null
                ) {
                    mView.findViewById<AppCompatImageView>(R.id.dcmExpandedSpotlight).visibility = View.VISIBLE
                    val imageView = mView.findViewById<AppCompatImageView>(R.id.dcmExpandedSpotlight)
                    imageView.loadImage(DCMUtils.addCacheBuster(tracker.dcmUrl!!))
                    break
                }
            }
        }

        // The position is always "1" here because the expanded card is item 0 reported one-based,
        // unlike the zero-based campaign status above.
        if (spotLightWidget?.impressionTracking == true) {
            val metricDataList: ArrayList<MetricData> = ArrayList<MetricData>()
            metricDataList.add(MetricData("action_type", "expanded impression"))
            metricDataList.add(MetricData("position", "1"))
            metricDataList.add(
                MetricData("widget_id", (spotLightWidget?.widgetId ?: ""))
            )
            metricDataList.add(MetricData("device_type", "ANDROID"))
            metricDataList.add(MetricData("app_version", "4.2.0"))
            metricDataList.add(MetricData("os_version", "android " + Build.VERSION.RELEASE))
            metricDataList.add(MetricData("platform", "MOBILE"))
            metricDataList.add(MetricData("network", ConnectivityUtil.getNetworkType()))
            metricDataList.add(MetricData("device_token", AppController.getInstance().appConfig?.gcmToken))
            metricDataList.add(MetricData("platform", "MOBILE"))
            metricDataList.add(MetricData("city_id", flat?.getCityId()))

            getHomeScreenViewModel().postSpotLightMetrics(
                MetricRequest(
                    "SPOTLIGHT", AppController.getInstance().userProfile?.getUserid(),
                    flat?.getSocietyid(),
                    flat?.getFlatId(), metricDataList
                )
            )
        }
    }

    fun getHomeScreenViewModel(): HomeScreenViewModel = homeScreenViewModelLazy

    fun getNavigationViewModel(): NavigationViewModel = navigationViewModelLazy

    /**
     * Example: more than two pages gives 20 dp on both sides; two pages on page 0 give 15 dp left
     * and 28 dp right, mirrored on page 1; one page gives 15 dp on both sides.
     */
    fun setCarouselPadding(pageCount: Int, position: Int) {
        if (pageCount > 2) {
            val padding = CommonUtility.dpToPx(20.0f, context)
            mView.findViewById<ViewPager2>(R.id.vpCarousel2).setPadding(padding, 0, padding, 0)
        } else if (pageCount == 2) {
            val smallPadding = CommonUtility.dpToPx(15.0f, context)
            val largePadding = CommonUtility.dpToPx(28.0f, context)
            if (position == 0) {
                mView.findViewById<ViewPager2>(R.id.vpCarousel2).setPadding(smallPadding, 0, largePadding, 0)
            } else {
                mView.findViewById<ViewPager2>(R.id.vpCarousel2).setPadding(largePadding, 0, smallPadding, 0)
            }
        } else {
            mView.findViewById<ViewPager2>(R.id.vpCarousel2).setPadding(
                CommonUtility.dpToPx(15.0f, context), 0, CommonUtility.dpToPx(15.0f, context), 0
            )
        }
    }

    fun showRecentActivities(show: Boolean) {
        if (show) {
            mView.findViewById<TextView>(R.id.tvRecentActivities).show()
            mView.findViewById<RecyclerView>(R.id.rvActivity_feed).show()
        } else {
            mView.findViewById<TextView>(R.id.tvRecentActivities).gone()
            mView.findViewById<RecyclerView>(R.id.rvActivity_feed).gone()
        }
    }

    /**
     * Acts only while the shimmer is still visible: stops the animation, ends the pull-to-refresh
     * spinner, shows the title and posts the fade; it returns true in every case.
     */
    fun hideShimmer(): Boolean {
        val scrollView = mView.findViewById<ScrollView>(R.id.shimmerScrollView)
        if (scrollView.visibility == View.VISIBLE) {
            mView.findViewById<ShimmerLayout>(R.id.shimmerLayout).stopShimmerAnimation()
            mView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            mView.findViewById<TextView>(R.id.tvCommunity).show()
            handlerLazy.post(ShimmerFadeRunnable(this))
        }
        return true
    }

    /**
     * Loads only when the profile has an active flat; the URL is the base plus path, passed
     * through buildAuthenticatedUrl with the current flat and profile.
     */
    fun loadExtendedWebView(baseUrl: String, path: String, webView: WebView) {
        val userProfile = AppController.getInstance().userProfile
        if (userProfile != null && userProfile.getActiveFlat() != null) {
            Log.d(tag, "ExtendedWebView loaded")
            val url = CommonUtility.buildAuthenticatedUrl(baseUrl + path, flat, AppController.getInstance().userProfile)
            Log.d(tag, " URL -> $url")
            webView.loadUrl(url)
        } else {
            Log.d(tag, "ExtendedWebView couldn't be loaded. ActiveFlat is null")
        }
    }

    fun showMarketing(show: Boolean) {
        if (show) {
            mView.findViewById<View>(R.id.marketingParent).show()
        } else {
            mView.findViewById<View>(R.id.marketingParent).gone()
        }
    }

    fun showMarketingVideo(show: Boolean) {
        if (show) {
            mView.findViewById<View>(R.id.marketingVideoParent).show()
        } else {
            mView.findViewById<View>(R.id.marketingVideoParent).gone()
        }
    }

    fun showMyPayments(show: Boolean) {
        if (show) {
            mView.findViewById<ConstraintLayout>(R.id.my_payment_list_layout).show()
        } else {
            mView.findViewById<ConstraintLayout>(R.id.my_payment_list_layout).gone()
        }
    }

    fun showNeighbourhood(show: Boolean) {
        if (show) {
            mView.findViewById<ConstraintLayout>(R.id.neighbourhood_list_layout).show()
        } else {
            mView.findViewById<ConstraintLayout>(R.id.neighbourhood_list_layout).gone()
        }
    }

    /**
     * The feed item is posted to the shared popup view model before the fragment is added, so the
     * popup finds it; the source is passed in the arguments.
     */
    fun showActivityFeedPopup(activity: FragmentActivity?, activityFeedUI: ActivityFeedUI, source: String) {
        activityFeedPopUpViewModel.activityFeed.postValue(activityFeedUI)
        val fragment: Fragment = ActivityFeedPopupFragment()
        val bundle = Bundle()
        bundle.putString("source", source)
        fragment.arguments = bundle
        try {
            addFragment(fragment, tag, activity)
        } catch (e: IllegalStateException) {
            Log.e("HomeScreenFragmeent", e.message, e)
        }
    }

    /**
     * The notice URL is the text after the first "url=": for "a?url=b" it is "b"; offline shows a
     * toast, and a failed flat check opens nothing.
     */
    fun openNotice(url: String, title: String?) {
        val noticeUrl = url.split("url=")[1]
        if (ConnectivityUtil.isConnected()) {
            if (canProceedWithFlat()) {
                postCustomMetricEvent(
                    "notice board",
                    CommonUtility.buildActionPlaceMap("notice board", null, null, "homescreen")
                )
                val context = context
                Log.d("NoticeRedirectionUtil", noticeUrl)
                val intent = CustomWebviewActivity.createIntent(AppController.getContext(), noticeUrl, title)
                context?.startActivity(intent)
            }
        } else {
            CommonUtility.showCompleteToast(getString(R.string.seems_offline))
        }
    }

    /**
     * Clears every callback on the shared handler, including any spotlight auto-collapse and
     * shimmer fade, then cancels the timer.
     */
    fun stopAutoSwipe() {
        handlerLazy.removeCallbacksAndMessages(null)
        autoSwipeTimer.cancel()
    }

    /**
     * Stops any earlier run first so two timers never swipe at once; the first swipe comes after 6
     * seconds and then every 6 seconds.
     */
    fun autoSwipeBanner() {
        stopAutoSwipe()
        autoSwipeTimer = Timer()
        val timerTask = AutoSwipeBannerTimerTask(this)
        autoSwipeTimer.schedule(timerTask, 6000L, 6000L)
    }

    /**
     * Repaints the dots: one dot per real page, with the selected page red and the others light
     * grey, then re-adds every indicator view to the row.
     */
    fun updateTabIndicator(position: Int) {
        val size = carouselImages.size
        if (size > 1 && carouselItems.size > 0) {
            mView.findViewById<LinearLayout>(R.id.tabIndicator).removeAllViews()
            // With more than two pages the first and last pages are padding copies
            val startIndex = if (carouselImages.size > 2) 1 else 0
            val endOffset = if (carouselImages.size > 2) 2 else 1
            val endIndex = carouselImages.size - endOffset
            for (index in startIndex..endIndex) {
                // A drawable is fetched for each dot before the tint, so a failed fetch leaves
                // that dot unchanged.
                val drawable = ContextCompat.getDrawable(AppController.getContext(), R.drawable.ic_indicator)
                if (drawable != null) {
                    carouselItems[index - startIndex].setImageDrawable(drawable)
                    var color: Int? = null
                    if (index == position) {
                        val context = context
                        if (context != null) {
                            color = ContextCompat.getColor(context, R.color.MGRed)
                        }
                    } else {
                        val context = context
                        if (context != null) {
                            color = ContextCompat.getColor(context, R.color.grey_light)
                        }
                    }
                    if (color != null) {
                        drawable.setTint(color)
                    }
                }
            }
            // Every view in carouselItems is re-added, so the row's child count follows how many
            // indicators addIndicators created, not the page count.
            for (imageView in carouselItems) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val margin = CommonUtility.dpToPx(2.5f, context)
                params.setMargins(margin, 0, margin, 0)
                mView.findViewById<LinearLayout>(R.id.tabIndicator).addView(imageView, params)
            }
            mView.findViewById<LinearLayout>(R.id.tabIndicator).childCount
        }
    }

    /**
     * Replaces the activity's content container with the fragment and adds it to the back stack
     * under the tag; when a visible fragment already has that tag nothing is added.
     */
    fun addFragment(fragment: Fragment, fragmentTag: String, activity: FragmentActivity?) {
        try {
            val supportFragmentManager = activity!!.supportFragmentManager
            val existing = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (existing != null && existing.isVisible) {
                return
            }
            val transaction = supportFragmentManager.beginTransaction()
            // Only MultipleVisitorFragment gets the slide-in and slide-out animation.
            if (fragment is MultipleVisitorFragment) {
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            }
            transaction.replace(android.R.id.content, fragment, fragmentTag)
            transaction.addToBackStack(fragmentTag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.e("HomeScreenFragmeent", e.message, e)
        }
    }

    /**
     * True when the expanded detail has a non-empty GIF URL or, failing that, a non-empty image
     * URL.
     */
    fun hasExpandedContent(widget: HomeScreenWidget): Boolean {
        val gifUrl = widget.widgetSpecification?.expandedDetail?.gifUrl
        if (!gifUrl.isNullOrEmpty()) {
            return true
        }
        val imageUrl = widget.widgetSpecification?.expandedDetail?.imageUrl
        return !imageUrl.isNullOrEmpty()
    }

    /**
     * Showing the placeholder also clears webViewLoadedFlag, so the next loadNoticeWidget reloads
     * the page instead of sending a refresh event.
     */
    fun showNoticePlaceholder(show: Boolean) {
        if (show) {
            webViewLoadedFlag = false
            mView.findViewById<View>(R.id.rlNoticeDummy).show()
            mView.findViewById<RelativeLayout>(R.id.rlNoticeParent).gone()
        } else {
            mView.findViewById<View>(R.id.rlNoticeDummy).gone()
            mView.findViewById<RelativeLayout>(R.id.rlNoticeParent).show()
            mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview).show()
        }
    }

    /**
     * Online with the page already loaded, sends a refresh event carrying the user, society, flat
     * and access key; online without it, loads the widget URL; offline, shows the placeholder.
     */
    fun loadNoticeWidget() {
        if (ConnectivityUtil.isConnected()) {
            if (webViewLoadedFlag) {
                // Page already loaded: ask it to refresh its widgets
                val jsonObject = JSONObject()
                jsonObject.put("userid", AppController.getInstance().userProfile?.getUserid())
                jsonObject.put("societyid", flat?.getSocietyid())
                jsonObject.put("flatid", flat?.getFlatId())
                jsonObject.put("access-key", AppController.getInstance().userProfile?.getApiKey())
                val json = jsonObject.toString()
                // The UTF-8 bytes are reread as ISO-8859-1, so each byte becomes one character;
                // the JSON sits inside single quotes as the event detail.
                val script = "window.dispatchEvent(new CustomEvent(window.widgetRefreshEvent, {detail: '" +
                    String(json.toByteArray(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1) + "'}))"
                mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview).evaluateJavascript(script, HomeScreenValueCallback.INSTANCE)
                showNoticePlaceholder(false)
            } else {
                noticeLoadFailedFlag = false
                val webView: WebView = mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview)
                val societyId = flat?.getSocietyid()
                val flatId = flat?.getFlatId()
                val baseUrl = ServerAddresses.WEB_BASE_URL + "widget?"
                webView.loadUrl(NoticeRedirectionUtil.buildUrl(baseUrl, null, null, societyId, flatId))
            }
        } else {
            showNoticePlaceholder(true)
        }
    }

    /**
     * The parameter means hide: true hides the scroll hint and false shows it.
     */
    fun showNudge(hide: Boolean) {
        if (hide) {
            mView.findViewById<ConstraintLayout>(R.id.cl_scroll_nudget).visibility = View.GONE
        } else {
            mView.findViewById<ConstraintLayout>(R.id.cl_scroll_nudget).visibility = View.VISIBLE
        }
    }

    /**
     * Example: three visitors with e-commerce flow "1" give six items: a type 2 marker, the three
     * visitors, a type 1 marker and a type 5 marker; null or empty visitors give only the markers.
     */
    fun setVisitorList(visitors: List<VisitorListItem>?) {
        showRecentActivities(true)
        visitorItems = ArrayList()
        visitorItems.add(VisitorListItem(2))
        if (!visitors.isNullOrEmpty()) {
            visitorItems.addAll(visitors)
        }
        visitorItems.add(VisitorListItem(1))
        if ("1" == flat?.getEcomFlow()) {
            visitorItems.add(VisitorListItem(5))
        }
        // The adapter gets the new list object, because visitorItems was replaced above rather
        // than cleared.
        recentActivitiesAdapterLazy.recentActivities = visitorItems
        recentActivitiesAdapterLazy.notifyDataSetChanged()
    }

    fun showStores(show: Boolean) {
        if (show) {
            mView.findViewById<ConstraintLayout>(R.id.stores_list_layout).show()
        } else {
            mView.findViewById<ConstraintLayout>(R.id.stores_list_layout).gone()
        }
    }

    /**
     * Runs only for a flat whose id is not "-1"; it refreshes visitors when the registration type
     * allows it and always loads the notice widget.
     */
    fun loadRecentActivities() {
        val currentFlat = flat
        if (currentFlat != null && "-1" != flat?.getFlatId()) {
            val activeFlat = flat
            if (activeFlat != null) {
                // A temp id of "-1" skips the visitor checks but still reaches the notice widget
                // load below.
                if (activeFlat.getTempFlatId() != "-1") {
                    // An owner-group occupant list with a special registration type hides the row;
                    // an unlisted registration type hides it too; any other type shows it and
                    // queues VisitorsRefreshTask.
                    if (CommonUtility.isRegTypeOwnerGroup(flat?.getOccupants()) &&
                        CommonUtility.isSpecialRegType(flat?.getOccupantt())
                    ) {
                        showRecentActivities(false)
                    } else if (!CommonUtility.isUnlistedRegType(flat?.getOccupantt())) {
                        showRecentActivities(true)
                        val userid = AppController.getInstance().userProfile?.getUserid()
                        if (userid != null) {
                            val viewModel = getHomeScreenViewModel()
                            if (viewModel.flat.value != null) {
                                viewModel.businessExecutor.execute(VisitorsRefreshTask(userid, activeFlat.getFlatId()))
                            }
                        }
                    } else {
                        showRecentActivities(false)
                    }
                }
                loadNoticeWidget()
            }
        }
    }

    fun showTestimonials(show: Boolean) {
        if (show) {
            mView.findViewById<ConstraintLayout>(R.id.user_testimonials_layout).show()
        } else {
            mView.findViewById<ConstraintLayout>(R.id.user_testimonials_layout).gone()
        }
    }

    /**
     * Called from page script through the "android" interface, on a WebView background thread; the
     * JSON is parsed as Widgets and turned into a navigation model.
     */
    @JavascriptInterface
    fun navigationEventsFromWebView(data: String?) {
        Log.d(tag, "navigationEventsFromWebView $data")
        if (data != null) {
            val widgets = Gson().fromJson(data, Widgets::class.java)
            val action = widgets.action
            val actionType = action?.action_type
            val model: NavigationModel?
            if (actionType != null && !isInvalidActionType(actionType)) {
                if (ACTIONTYPES.valueOf(actionType) == ACTIONTYPES.FEATURE) {
                    val callToAction = action.call_to_action
                    // A brand page opens natively on the web base URL plus "creatives/" and the
                    // call to action.
                    if (FEATURES.BRAND_PAGE.name == action.action_id) {
                        model = FeatureNavigation.getFeatureNavigationModel(
                            action.action_id,
                            "NATIVE",
                            flat,
                            requireActivity(),
                            widgets.payload,
                            null,
                            ServerAddresses.WEB_BASE_URL + "creatives/" + callToAction,
                            callToAction
                        )
                    } else {
                        val reminderScreen = FeatureEnums.REMINDER_SCREEN
                        // A call to action that names or contains the reminder screen is parsed as
                        // a deep link and its path is used; any other one goes to
                        // FeatureNavigation as it is.
                        if (reminderScreen.name != callToAction &&
                            (callToAction == null || !callToAction.contains(reminderScreen.name))
                        ) {
                            model = FeatureNavigation.getFeatureNavigationModel(
                                callToAction,
                                widgets.place ?: tag,
                                flat,
                                requireActivity(),
                                widgets.payload
                            )
                        } else {
                            val deeplinkModel: DeeplinkModel = KotlinUtils.getDeeplinkModel(Uri.parse(callToAction))
                            model = FeatureNavigation.getFeatureNavigationModel(
                                deeplinkModel.deeplinkPath,
                                widgets.place ?: tag,
                                flat,
                                requireActivity(),
                                widgets.payload
                            )
                        }
                    }
                } else {
                    // Non-feature actions are passed by type, with the call to action as the last
                    // argument.
                    model = FeatureNavigation.getFeatureNavigationModel(
                        actionType,
                        widgets.place ?: tag,
                        flat,
                        requireActivity(),
                        widgets.payload,
                        null,
                        action.call_to_action
                    )
                }
            } else {
                model = UnknownModel(tag, requireActivity(), "Feature is not supported")
            }
            FeatureNavigation.navigate(model)
        }
    }

    /**
     * Registers the view models with the lifecycle and observes every LiveData with the view
     * lifecycle; most observers are removed first so a recreated view does not add a second copy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(getHomeScreenViewModel())
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        activityFeedPopUpViewModel = ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory.instance
        )[ActivityFeedPopUpViewModel::class.java]
        lifecycle.addObserver(activityFeedPopUpViewModel)

        getHomeScreenViewModel().carouselData.removeObserver(carouselDataObserver)
        getHomeScreenViewModel().carouselData.observe(viewLifecycleOwner, carouselDataObserver)
        getHomeScreenViewModel().carouselErrorMessage.removeObserver(carouselFailureObserver)
        getHomeScreenViewModel().carouselErrorMessage.observe(viewLifecycleOwner, carouselFailureObserver)
        getHomeScreenViewModel().widgetsData.removeObserver(widgetDataObserver)
        getHomeScreenViewModel().widgetsData.observe(viewLifecycleOwner, widgetDataObserver)
        getHomeScreenViewModel().widgetErrorMessage.removeObserver(widgetFailureObserver)
        getHomeScreenViewModel().widgetErrorMessage.observe(viewLifecycleOwner, widgetFailureObserver)
        getHomeScreenViewModel().visitorsList.removeObserver(recentActivitiesObserver)
        getHomeScreenViewModel().visitorsList.observe(viewLifecycleOwner, recentActivitiesObserver)
        getHomeScreenViewModel().greetingMessage.removeObserver(recentActivitiesFailureObserver)
        getHomeScreenViewModel().greetingMessage.observe(viewLifecycleOwner, recentActivitiesFailureObserver)
        getHomeScreenViewModel().flat.observe(viewLifecycleOwner, flatObserver)
        getHomeScreenViewModel().carouselUnchanged.removeObserver(refreshObserver)
        getHomeScreenViewModel().carouselUnchanged.observe(viewLifecycleOwner, refreshObserver)
        getHomeScreenViewModel().neighbourhoodWidgets.removeObserver(this::neighbourhoodObserver)
        getHomeScreenViewModel().neighbourhoodWidgets.observe(viewLifecycleOwner, this::neighbourhoodObserver)
        getHomeScreenViewModel().storesWidgets.removeObserver(this::storesSectionObserver)
        getHomeScreenViewModel().storesWidgets.observe(viewLifecycleOwner, this::storesSectionObserver)
        getHomeScreenViewModel().paymentWidgets.removeObserver(this::myPaymentsObserver)
        getHomeScreenViewModel().paymentWidgets.observe(viewLifecycleOwner, this::myPaymentsObserver)
        getHomeScreenViewModel().sectionErrorMessage.removeObserver(this::handleSectionDataFailure)
        getHomeScreenViewModel().sectionErrorMessage.observe(viewLifecycleOwner, this::handleSectionDataFailure)
        getHomeScreenViewModel().videoData.removeObserver(this::videoObserver)
        getHomeScreenViewModel().videoData.observe(viewLifecycleOwner, this::videoObserver)
        getHomeScreenViewModel().testimonialsData.removeObserver(this::testimonialObserver)
        getHomeScreenViewModel().testimonialsData.observe(viewLifecycleOwner, this::testimonialObserver)
        homeViewModel.userInfo.removeObserver(userInfoObserver)
        homeViewModel.userInfo.observe(viewLifecycleOwner, userInfoObserver)
        homeViewModel.tagValue.removeObserver(homeEventObserver)
        homeViewModel.tagValue.observe(viewLifecycleOwner, homeEventObserver)
        navigationCallbackViewModelLazy.refreshDataLiveData.removeObserver(refreshDataObserver)
        navigationCallbackViewModelLazy.refreshDataLiveData.observe(viewLifecycleOwner, refreshDataObserver)
        getHomeScreenViewModel().communities.removeObserver(this::communityObserver)
        getHomeScreenViewModel().communities.observe(viewLifecycleOwner, this::communityObserver)
        homeViewModel.booleanEvent.removeObserver(contentObserver)
        homeViewModel.booleanEvent.observe(viewLifecycleOwner, contentObserver)
    }

    /**
     * Calls super first, then posts the share model only for this fragment's request code with
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share prompt appears only for this fragment's request code
        // and when the result asks for the popup.
        if (HomeScreenFragment.requestCode == requestCode && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("showPopup", false) == true
        ) {
            getNavigationViewModel().navigationLiveData.postValue(
                ShareOnWhatsAppModel(
                    tag,
                    requireActivity()
                )
            )
        }
    }

    /**
     * Starts the home-screen performance trace: a new cold-start trace when the flag is true or
     * missing, otherwise the pending warm trace, which is then replaced by a new unstarted one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInitialLoading = true
        val readPref = ReadPref()
        var isColdStart = true
        try {
            isColdStart = readPref.preferences.getBoolean("IS_COLD_START", true)
        } catch (e: ClassCastException) {
            // A wrongly typed stored value counts as a cold start
        }
        if (isColdStart) {
            val coldStartTrace = FirebasePerformanceUtil.getFirebasePerformance()
                .newTrace("home_screen_frag_cold_start_time")
            FirebasePerformanceUtil.coldStartTrace = coldStartTrace
            coldStartTrace.start()
            Log.d("Trace", "Home Frag Start Cold Trace")
        } else {
            val trace = FirebasePerformanceUtil.warmStartTrace
            trace?.start()
            FirebasePerformanceUtil.warmStartTrace = FirebasePerformanceUtil.getFirebasePerformance()
                .newTrace("home_screen_frag_warm_start_time")
            Log.d("Trace", "Home Frag Start Warm Trace")
        }
        // Restores the spotlight item and flags under the same keys onSaveInstanceState writes;
        // isInitialLoading falls back to true.
        if (savedInstanceState != null) {
            spotLightWidget = savedInstanceState.getParcelable("homeScreenWidget")
            isInitialLoading = savedInstanceState.getBoolean("isInitialLoading", true)
            p2pViewVisibleFlag = savedInstanceState.getBoolean("isP2PViewVisible", false)
            endReachedFlag = savedInstanceState.getBoolean("isEndReached", false)
            extendedViewLoadedFlag = savedInstanceState.getBoolean("isExtendedViewLoaded", false)
        }
    }

    /**
     * Inflates the layout, stores it in mView, wires the click listeners, sets up the notice web
     * view and carousel, and attaches adapters and layout managers to every list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_home_screen, container, false)
        mView = view
        mView.findViewById<View>(R.id.rlNoticeDummy).setOnClickListener(HomeOfflineClickListener(this))
        mView.findViewById<LinearLayout>(R.id.addYourHomeLayout)
            .setOnClickListener(HomeScreenAddHomeClickListener(this))
        mView.findViewById<View>(R.id.marketingParent).setOnClickListener(HomeScreenSharePdfClickListener(this))

        webViewLoadedFlag = false
        mView.findViewById<ShimmerLayout>(R.id.shimmerNotice).show()
        mView.findViewById<ShimmerLayout>(R.id.shimmerNotice).startShimmerAnimation()

        // The notice area is three fifths of the screen width less 30 dp; for example 1080 px
        // width with 30 dp at 90 px gives 990 × 3 / 5 = 594 px.
        mView.findViewById<RelativeLayout>(R.id.noticeLayout).layoutParams.height =
            (CommonUtility.getScreenWidth(requireContext()) - CommonUtility.dpToPx(
                30f,
                requireContext()
            )) * 3 / 5
        val webView = mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // This exposes the fragment's @JavascriptInterface methods to the page under the name
        // "android".
        webView.addJavascriptInterface(this, "android")
        webView.webViewClient = InitWebViewClient(this)

        val viewPagerCarousel = mView.findViewById<ViewPager2>(R.id.vpCarousel2)
        viewPagerCarousel.adapter = carouselAdapterLazy
        // Keeping one page each side and turning off clipping lets neighbouring pages show inside
        // the padding set by setCarouselPadding.
        viewPagerCarousel.offscreenPageLimit = 1
        viewPagerCarousel.clipToPadding = false
        viewPagerCarousel.clipChildren = false
        viewPagerCarousel.setPageTransformer(carouselTransformerLazy)
        viewPagerCarousel.registerOnPageChangeCallback(pageChangeCallback)

        // The recent activity adapter needs a context through requireContext, so this block runs
        // only when the fragment is attached.
        if (context != null) {
            recentActivitiesAdapterLazy.viewAllClick = viewAllClick
            val rvActivityFeed = mView.findViewById<RecyclerView>(R.id.rvActivity_feed)
            rvActivityFeed.adapter = recentActivitiesAdapterLazy
            rvActivityFeed.layoutManager = LinearLayoutManager(
                rvActivityFeed.context, LinearLayoutManager.HORIZONTAL, false
            )
            rvActivityFeed.attachOverScrollBounce()
        }

        val communityList = mView.findViewById<RecyclerView>(R.id.list_community)
        with(communityList) {
            adapter = communityAdapterLazy
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachOverScrollBounce()
        }
        val neighbourhoodList = mView.findViewById<RecyclerView>(R.id.list_neighbourhood)
        with(neighbourhoodList) {
            adapter = neighbourhoodAdapterLazy
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachOverScrollBounce()
        }
        val spanCount = 2
        val orientation = GridLayoutManager.HORIZONTAL
        val reverseLayout = false
        // Two horizontal spans give the stores list two rows that scroll sideways.
        val storesLayoutManager = GridLayoutManager(requireContext(), spanCount, orientation, reverseLayout)
        val storeScrollView = mView.findViewById<RecyclerView>(R.id.list_stores)
        with(storeScrollView) {
            adapter = storesAdapterLazy
            layoutManager = storesLayoutManager
            attachOverScrollBounce()
        }
        val paymentScrollView = mView.findViewById<RecyclerView>(R.id.list_my_payments)
        with(paymentScrollView) {
            adapter = myPaymentAdapterLazy
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachOverScrollBounce()
        }

        testimonialAdapterLazy.viewAllClickListener = viewAllClick
        val userTestimonialView = mView.findViewById<RecyclerView>(R.id.rvUserTestmonials)
        with(userTestimonialView) {
            adapter = testimonialAdapterLazy
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachOverScrollBounce()
        }
        // Snaps the testimonial list so it settles on one card at a time.
        PagerSnapHelper().attachToRecyclerView(userTestimonialView)
        val position = 0
        Log.i("position", position.toString())

        CommonUtility.dpToPx(14f, context)
        val marginEnd: Int = CommonUtility.dpToPx(28f, context)
        // The 28 dp right padding leaves room at the end of the testimonial list.
        mView.findViewById<RecyclerView>(R.id.rvUserTestmonials).setPadding(0, 0, marginEnd, 0)

        val nestedScrollViewObj = mView.findViewById<NestedScrollView>(R.id.homeScrollView)
        VerticalOverScrollBounceEffectDecorator(
            NestedScrollViewOverScrollDecorAdapter(nestedScrollViewObj)
        )
        // Created here so onViewCreated can attach it to the spotlight list and expand and
        // collapse can lock scrolling.
        spotLightLayoutManager = ScrollControlledLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mView.findViewById<CardView>(R.id.activity_card).setOnClickListener(HomeScreenActivityFeedClickListener(this))
        mView.findViewById<CardView>(R.id.house_hold_card)
            .setOnClickListener(ManageHouseholdClickListener(this))

        return mView
    }

    override fun onDestroy() {
        // The page change callback is removed before super.onDestroy, because the callback holds a
        // reference to this fragment. The notice web view is destroyed with its view.
        if (this::mView.isInitialized && mView.findViewById<ViewPager2>(R.id.vpCarousel2) != null) {
            // Deregister the callback to avoid leaking the fragment
            mView.findViewById<ViewPager2>(R.id.vpCarousel2).unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The notice web view is destroyed with the view, and the cache is emptied so
        // findCachedViewById looks views up again on the next view.
        super.onDestroyView()
        mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview).destroy()
        viewCache.clear()
    }

    /**
     * Pauses the web view, stops visibility tracking, resets every spotlight view count to 0,
     * collapses the spotlight and stops the banner timer.
     */
    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause")
        mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview).onPause()
        val spotLightAdapter = spotLightAdapterLazy
        spotLightAdapter.visibilityTracker.isTracking = false
        for (widget in spotLightAdapter.widgets) {
            widget.viewCount = 0
        }
        collapseSpotlight()
        stopAutoSwipe()
    }

    /**
     * Resumes the web view, queues HomeFlatLoadTask with the view model, and turns spotlight
     * visibility tracking back on.
     */
    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
        mView.findViewById<LollipopFixedWebView>(R.id.noticeWebview).onResume()
        val viewModel = getHomeScreenViewModel()
        viewModel.businessExecutor.execute(HomeFlatLoadTask(viewModel))
        spotLightAdapterLazy.visibilityTracker.isTracking = true
    }

    /**
     * Writes the spotlight item and flags that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("homeScreenWidget", spotLightWidget)
        outState.putBoolean("isInitialLoading", isInitialLoading)
        outState.putBoolean("isP2PViewVisible", p2pViewVisibleFlag)
        outState.putBoolean("isEndReached", endReachedFlag)
        outState.putBoolean("isExtendedViewLoaded", extendedViewLoadedFlag)
    }

    /**
     * Sets up pull to refresh, attaches the spotlight list, plays the scroll hint when allowed,
     * and installs the scroll listener for the home feed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(HomeRefreshListener(this))

        val spotLightRV = findCachedViewById(R.id.rvWidgets) as RecyclerView
        spotLightRV.layoutManager = spotLightLayoutManager
        spotLightRV.adapter = spotLightAdapterLazy
        spotLightRV.attachOverScrollBounce()

        mView.findViewById<ConstraintLayout>(R.id.cl_scroll_nudget)
            .setOnTouchListener(HomeScreenTouchListener(this))

        if (!TextUtils.isEmpty(AppController.getInstance().userProfile?.getActiveFlat())) {
            if (AppController.getInstance().userProfile?.getIsHomescreenFeedEnabled() == 1) {
                val count: Int = AppController.getInstance().appConfig.exploreMoreNudgeCount
                // The scroll hint is shown at most three times. The framework Animatable2 exists
                // only from API 23, so older drawables use the compat callback. The new count is
                // kept in the app config and also saved by the executor.
                if (count < 3) {
                    // Animate the scroll hint and remember how often it was shown
                    val drawable: Drawable? = mView.findViewById<ImageView>(R.id.iv_scroll_nudget).drawable
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable is Animatable2) {
                        animatable = mView.findViewById<ImageView>(R.id.iv_scroll_nudget).drawable as Animatable2
                        animatable.registerAnimationCallback(NudgeAnimationEndCallback(this))
                        animatable.start()
                    } else if (drawable is Animatable2Compat) {
                        animatableCompat = mView.findViewById<ImageView>(R.id.iv_scroll_nudget)
                            .drawable as Animatable2Compat
                        animatableCompat.registerAnimationCallback(NudgeCompatAnimationEndCallback(this))
                        animatableCompat.start()
                    }
                    // Shown the same time the animation starts; the count is raised even when the
                    // drawable is neither animatable type.
                    showNudge(false)
                    val newCount = count + 1
                    AppController.getInstance().appConfig.exploreMoreNudgeCount = newCount
                    getHomeScreenViewModel().businessExecutor.execute(ExploreMoreNudgeCountSaver(newCount))
                } else {
                    showNudge(true)
                }
            } else {
                showNudge(true)
            }
        } else {
            showNudge(true)
        }

        // setOnScrollChangeListener on a View exists only from API 23, so older devices get no
        // scroll listener.
        if (AppController.getInstance().userProfile?.getIsHomescreenFeedEnabled() == 1) {
            val scrollView = mView.findViewById<NestedScrollView>(R.id.homeScrollView)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener(NeighbourhoodScrollListener(scrollView, this))
            }
        }
    }

    /** Shows the communities, leaving out notice board and, for restricted UI, daily help. */
    fun updateCommunities(communityList: ArrayList<Community>) {
        var list: List<Community> = communityList
        if (flat?.getUiConfigRestrict() == "1") {
            list = list.filter { it.getCommunityType() != SelriVoConstant.CommunityType.dailyhelp }
        }
        val tempList = list.filter { it.getCommunityType() != SelriVoConstant.CommunityType.noticeboard }
        // The shared list is cleared and refilled in place because the community adapter holds
        // this exact object.
        communities.clear()
        communities.addAll(tempList)
        communityAdapterLazy.notifyDataSetChanged()
    }

    fun showAddHome(show: Boolean) {
        if (show) {
            mView.findViewById<View>(R.id.add_home).show()
        } else {
            mView.findViewById<View>(R.id.add_home).gone()
        }
    }

    /**
     * Appends count new dot views without clearing earlier ones, so calling it twice leaves both
     * sets in carouselItems.
     */
    fun addIndicators(count: Int) {
        for (index in 1..count) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(ContextCompat.getDrawable(AppController.getContext(), 2131232265))
            carouselItems.add(imageView)
        }
    }

    /**
     * Returns null before the fragment has a view or when the id is absent; once found, a view
     * stays cached until onDestroyView.
     */
    fun findCachedViewById(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId) ?: return null
            viewCache[viewId] = view
        }
        return view
    }

    /**
     * requestCode is matched against the result in onActivityResult.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        /** Request code of the add-home flow started from the home tab. */
        const val requestCode = 1214
    }
}
