/*
 * Runs the admin dashboard for one society, whose id and name come from intent extras: a
 * RecyclerView of action tiles above a ViewPager2 banner carousel. onCreate connects the view
 * model's LiveData to observer objects and submits SelectedFlatTask; onStart and onRetry submit
 * AdminDashboardTask through refreshDashboard. A tile click picks a destination by its actionId:
 * the notice list, user approvals, or a web view whose URL carries the API key, society, user and
 * flat ids. The banner list, the indicator views, padding, page jumps and a six-second auto-swipe
 * Timer that posts to a main-looper Handler share state, and onDestroy cancels the timer and any
 * pending posts.
 */
package com.selrivo.user.modules.admin.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.CustomWebViewModel
import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.common.navigation.model.NoticeListModel
import com.selrivo.user.common.navigation.model.UnknownModel
import com.selrivo.user.common.navigation.model.UserApprovalModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivityAdminDashboardBinding
import com.selrivo.user.modules.admin.entity.AdminDashBoardUIModel
import com.selrivo.user.modules.admin.ui.viewmodel.AdminDashboardViewModel
import com.selrivo.user.modules.admin.ui.viewmodel.AdminViewModelFactory
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.CarouselData
import com.selrivo.user.modules.dashboard.entity.Items
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import admin.residentdetails.listeners.AutoSwipeObserver
import admin.residentdetails.listeners.BannerAutoSwipeTask
import admin.residentdetails.listeners.DashboardBannerObserver
import admin.residentdetails.listeners.DashboardFlatObserver
import admin.residentdetails.listeners.DashboardObserver
import admin.residentdetails.listeners.DashboardPageTransformer
import admin.residentdetails.listeners.DashboardTextObserver
import admin.residentdetails.listeners.LoadingStateObserver
import admin.ui.callbacks.AdminDashboardTask
import admin.ui.callbacks.SelectedFlatTask
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Timer

class AdminDashboardActivityKotlin : MgBaseActivity() {
    /**
     * Assigned in onCreate only after the user-profile check passes.
     */
    lateinit var adapter: AdapterAdminDashboardKotlin
    lateinit var viewModel: AdminDashboardViewModel
    /**
     * Selected flat, read by the notice tile, banner navigation and the web view URL; while it is
     * null the notice tile does nothing and flatid is sent empty.
     */
    var flat: Flat? = null
    /**
     * The same list instance is handed to the tile adapter, so changes to it are what the adapter
     * shows.
     */
    val adapterList = ArrayList<AdminDashBoardUIModel>()
    lateinit var carouselAdapter: CarouselAdapter
    /**
     * Indicator images, reused by updateIndicators, which expects one view per real banner.
     */
    var indicatorViews: ArrayList<ImageView> = arrayListOf()
    /**
     * The same list instance is handed to CarouselAdapter; with more than two entries its first
     * and last are the copy pages that pageChangeCallback jumps away from.
     */
    var banners: ArrayList<Items> = arrayListOf()
    /**
     * Bound to the main looper so work posted from the Timer thread runs on the UI thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Replaced by restartAutoSwipe each time, because a cancelled java.util.Timer cannot be
     * scheduled again.
     */
    var autoSwipeTimer: Timer = java.util.Timer()

    val binding: ActivityAdminDashboardBinding by lazy {
        ActivityAdminDashboardBinding.inflate(layoutInflater, parentView, false)
    }
    var societyId: String = ""
    var societyName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user profile the activity stops here, with no content view, view model or
        // listeners set up.
        if (AppController.getInstance().userProfile == null) return
        setContentView(binding.root)

        val intent = intent
        societyId = intent.getStringExtra("ARGS_SOCIETY_ID") ?: ""
        societyName = intent.getStringExtra("ARGS_SOCIETY_NAME") ?: ""
        intent.getStringExtra("ARGS_SOCIETY_TYPE")

        // The view model is scoped to this activity and added as a lifecycle observer, so it
        // receives this activity's lifecycle events.
        viewModel = ViewModelProvider(this, AdminViewModelFactory.instance).get(AdminDashboardViewModel::class.java)
        lifecycle.addObserver(viewModel)
        viewModel.adminDashboard.observe(this, DashboardObserver(this))
        viewModel.failureMessage.observe(this, LoadingStateObserver(this))
        viewModel.flat.observe(this, DashboardFlatObserver(this))
        // Each carousel observer is removed before it is observed, so running this again leaves
        // one registration per observer; these fields are initialized when the object is
        // constructed, before onCreate runs.
        viewModel.carouselData.removeObserver(carouselObserver)
        viewModel.carouselData.observe(this, carouselObserver)
        viewModel.carouselErrorMessage.removeObserver(carouselErrorObserver)
        viewModel.carouselErrorMessage.observe(this, carouselErrorObserver)
        viewModel.carouselChanged.removeObserver(carouselChangedObserver)
        viewModel.carouselChanged.observe(this, carouselChangedObserver)
        // Runs on the view model's business executor, off the main thread.
        viewModel.businessExecutor.execute(SelectedFlatTask(viewModel))

        binding.contentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter =
            AdapterAdminDashboardKotlin(
                adapterList,
                this,
                object : AdapterAdminDashboardKotlin.AdapterCallback {
                    override fun onClick(view: View?) {
                        // The adapter must tag each clicked view with its Int position in
                        // adapterList; a null or non-Int tag makes this cast throw.
                        val position = view?.tag as Int
                        val item = adapterList[position]
                        when (item.action?.actionId) {
                            "NOTICES_LIST" -> {
                                savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap("notice board", null, null, null, null))
                                // The notice list needs a flat id, so nothing happens until a flat
                                // has been selected.
                                flat?.let { selectedFlat ->
                                    FeatureNavigation.performFeatureNavigation(
                                        NoticeListModel(
                                            societyId = societyId,
                                            flatId = selectedFlat.flatId,
                                            screenReference = NoticeScreenReference.ADMIN,
                                            source = "AdminManageUsersActivity",
                                            context = this@AdminDashboardActivityKotlin,
                                        ),
                                    )
                                }
                            }

                            "USER_APPROVALS" -> {
                                savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap("user approvals", null, null, null, null))
                                FeatureNavigation.performFeatureNavigation(
                                    UserApprovalModel(
                                        source = "AdminManageUsersActivity",
                                        context = this@AdminDashboardActivityKotlin,
                                        societyId = societyId,
                                    ),
                                )
                            }

                            "ERP_HELPDESK" -> {
                                // Helpdesk tiles open their web view first, then log a metric map
                                // built by hand rather than by buildUserApprovalMap.
                                openTileWebView(item)
                                val map: HashMap<String?, String?> = HashMap()
                                map["actions"] = "helpdesk"
                                map["place"] = "admin dashboard"
                                savePropertyForMetrics("admin dashboard", map)
                            }

                            "ERP_COMMUNICATION" -> {
                                openTileWebView(item)
                                savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap("communications", null, null, null, null))
                            }

                            else -> openTileWebView(item)
                        }
                    }
                },
            )

        binding.contentRecyclerView.adapter = adapter
        carouselAdapter = CarouselAdapter(banners, bannerClickCallback)
        // The 10 dp margin between pages is applied first, then DashboardPageTransformer runs on
        // each page.
        val margin = CommonUtility.dpToPx(10f, this)
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(margin))
        compositePageTransformer.addTransformer(DashboardPageTransformer)
        binding.vpBannerAdmin.run {
            adapter = carouselAdapter
            // Keeping one page laid out on each side, together with clipToPadding and clipChildren
            // off, lets neighbouring banners show inside the padding set by updatePagePadding.
            offscreenPageLimit = 1
            clipToPadding = false
            clipChildren = false
            setPageTransformer(compositePageTransformer)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Moves the carousel to a given index, with or without animation.
     */
    private fun setBannerPage(
        item: Int,
        animate: Boolean,
    ) {
        binding.vpBannerAdmin.setCurrentItem(item, animate)
    }

    override fun onResume() {
        super.onResume()
        if (AppController.getInstance().userProfile == null) {
        }
    }

    /**
     * onStart runs after onCreate and on every return to the foreground, so the dashboard reloads
     * each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        refreshDashboard()
    }

    /**
     * The retry action reloads the same way onStart does.
     */
    override fun onRetry() {
        refreshDashboard()
    }

    override fun onDestroy() {
        // Stops the auto-swipe timer and drops any swipe already posted, so no BannerAutoSwipeTask
        // runs after the activity is destroyed.
        autoSwipeTimer.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Appends count gray indicators to indicatorViews without clearing the existing ones; if the
     * app context is null, each image gets a null drawable.
     */
    fun addIndicatorViews(count: Int) {
        for (i in 1..count) {
            val indicatorView = ImageView(this)
            indicatorView.setImageDrawable(AppController.getAppContext()?.let { ContextCompat.getDrawable(it, R.drawable.tab_indicator_gray) })
            indicatorViews.add(indicatorView)
        }
    }

    /**
     * The banner pager is shown only while the error screen is not visible; hiding hides both the
     * pager and the tab indicator, while showing leaves the indicator as it is.
     */
    fun updateBannerVisibility(showBanners: Boolean) {
        if (showBanners) {
            if (baseBinding.errorScreen.root.visibility != View.VISIBLE) {
                binding.vpBannerAdmin.show()
            }
        } else {
            binding.vpBannerAdmin.hide()
            binding.tabIndicator.hide()
        }
    }

    // Function to update padding based on number of banners
    fun updatePagePadding(
        bannerCount: Int,
        currentPos: Int,
    ) {
        // More than two banners give 20 dp on both sides, so a part of the previous and next pages
        // shows.
        if (bannerCount > 2) {
            val padding = CommonUtility.dpToPx(20f, this)
            binding.vpBannerAdmin.setPadding(padding, 0, padding, 0)
        } else if (bannerCount == 2) {
            // With exactly two banners, the wide 28 dp side faces the other banner: on page 0 the
            // right side gets 28 dp, on page 1 the left side does.
            val paddingLeft = CommonUtility.dpToPx(6f, this)
            val paddingRight = CommonUtility.dpToPx(28f, this)
            if (currentPos == 0) {
                binding.vpBannerAdmin.setPadding(paddingLeft, 0, paddingRight, 0)
            } else {
                binding.vpBannerAdmin.setPadding(paddingRight, 0, paddingLeft, 0)
            }
        } else {
            // One or no banners gets a narrow 6 dp on both sides.
            binding.vpBannerAdmin.setPadding(CommonUtility.dpToPx(6f, this), 0, CommonUtility.dpToPx(6f, this), 0)
        }
    }

    val bannerClickCallback: CarouselAdapter.CarouselClickCallback =
        object : CarouselAdapter.CarouselClickCallback {
            override fun onItemClick(item: Items) {
                // Every banner click is logged as a campaign click, even when no navigation
                // follows.
                val map: HashMap<String, String> = HashMap()
                map["actions"] = "campaign click"
                savePropertyForMetrics("admin dashboard", map)
                // Banners without an image URL, or without an action type and call-to-action, stop
                // after the metric.
                if (item.image_url != null) {
                    if (item.action != null &&
                        item.action?.type != null &&
                        item.action?.calltoAction != null
                    ) {
                        // The banner's action type and call-to-action are wrapped in a
                        // LaunchPadAction inside a Widgets, so the checks below read them back
                        // from this object.
                        val data =
                            Widgets(
                                "",
                                "",
                                "",
                                null,
                                "",
                                LaunchPadAction(null, item.action?.type, null, item.action?.calltoAction),
                                null,
                                "launchpad",
                            )
                        // A DISABLE status shows disableText, if any, and stops before any
                        // navigation.
                        if ("DISABLE" == data.status) {
                            if (!data.disableText.isNullOrEmpty()) {
                                CommonUtility.showCompleteToast(data.disableText)
                            }
                            return
                        }
                        // Both action_type and call_to_action must be non-empty to go on.
                        if (data.action == null ||
                            TextUtils.isEmpty(data.action?.action_type) ||
                            TextUtils.isEmpty(data.action?.call_to_action)
                        ) {
                            return
                        }
                        val map1: HashMap<String, String> = HashMap()
                        // The call-to-action is logged as the banner's unique identifier before
                        // navigation.
                        data.action?.call_to_action?.let {
                            map1["unique identifier"] = it
                        }
                        savePropertyForMetrics("admin dashboard", map1)
                        val navigationModel: NavigationModel?
                        Log.d("AdminManageUsersActivity", "getWidgetNavigationModel: $data")
                        if (data.action != null &&
                            !TextUtils.isEmpty(data.action?.action_type) &&
                            !TextUtils.isEmpty(data.action?.call_to_action)
                        ) {
                            // valueOf needs action_type to match an ACTIONTYPES constant name
                            // exactly; any other string throws IllegalArgumentException.
                            val actionType = data.action?.action_type?.let { ACTIONTYPES.valueOf(it) }
                            navigationModel =
                                if (actionType == ACTIONTYPES.FEATURE) {
                                    UnknownModel(
                                        "admin dashboard",
                                        this@AdminDashboardActivityKotlin,
                                        "Feature redirection is not supported",
                                    )
                                } else {
                                    FeatureNavigation.getFeatureNavigationModel(
                                        data.action?.action_type,
                                        data.place ?: "AdminManageUsersActivity",
                                        flat,
                                        this@AdminDashboardActivityKotlin,
                                        data.payload,
                                        callToAction = data.action?.call_to_action,
                                    )
                                }
                        } else {
                            navigationModel =
                                UnknownModel(
                                    "admin dashboard",
                                    this@AdminDashboardActivityKotlin,
                                    "Feature is not supported",
                                )
                        }
                        // postValue hands the model over through the main thread, so whatever
                        // observes navigationLiveData handles the navigation.
                        navigationViewModel.navigationLiveData.postValue(navigationModel)
                    }
                }
            }
        }

    fun openTileWebView(item: AdminDashBoardUIModel) {
        // Tiles without a call-to-action open nothing.
        val callToAction = item.action?.callToAction ?: return
        // The connector returned for this URL joins the query string to the call-to-action.
        val separator: String = CommonUtility.getURLConnector(callToAction)
        // Every parameter value is URL-encoded as UTF-8; for example, a society id "a b" is sent
        // as societyid=a+b.
        val url: String =
            callToAction +
                separator +
                "access-key=" +
                URLEncoder.encode(AppController.getInstance().userProfile?.apiKey, StandardCharsets.UTF_8.name()) +
                "&societyid=" +
                URLEncoder.encode(societyId, StandardCharsets.UTF_8.name()) +
                "&userid=" +
                URLEncoder.encode(AppController.getInstance().userProfile?.userid, StandardCharsets.UTF_8.name()) +
                "&appVersion=" +
                URLEncoder.encode("4.2.0", StandardCharsets.UTF_8.name()) +
                "&deviceType=" +
                URLEncoder.encode("N", StandardCharsets.UTF_8.name()) +
                "&flatid=" +
                URLEncoder.encode(flat?.flatId ?: "", StandardCharsets.UTF_8.name())
        // The tile's authorisation value is passed with the key name Authorization for the web
        // view request.
        FeatureNavigation.performFeatureNavigation(
            CustomWebViewModel(
                source = "AdminManageUsersActivity",
                context = this,
                url = url,
                authorizationKey = "Authorization",
                authorizationValue =
                    item.authorisation,
            ),
        )
    }

    /**
     * Clearing the handler and cancelling the old timer first means that only one auto-swipe
     * schedule is active after a restart.
     */
    fun restartAutoSwipe() {
        handler.removeCallbacksAndMessages(null)
        autoSwipeTimer.cancel()
        autoSwipeTimer = java.util.Timer()
        // The first swipe fires 6000 ms after scheduling and then every 6000 ms; the TimerTask
        // runs on the Timer's own thread, so it only posts BannerAutoSwipeTask to the main
        // handler.
        autoSwipeTimer.schedule(
            object : java.util.TimerTask() {
                override fun run() {
                    handler.post(
                        BannerAutoSwipeTask(this@AdminDashboardActivityKotlin),
                    )
                }
            },
            6000,
            6000,
        )
    }

    val carouselObserver: Observer<Any?> =
        DashboardBannerObserver(
            this@AdminDashboardActivityKotlin,
        )
    val carouselErrorObserver: Observer<String> =
        DashboardTextObserver

    val carouselChangedObserver: Observer<Any?> =
        AutoSwipeObserver(
            this@AdminDashboardActivityKotlin,
        )

    // Function to update indicator views
    fun updateIndicators(currentPos: Int) {
        // Indicators are rebuilt only when there are at least two banners and indicator views
        // exist.
        if (banners.size > 1) {
            if (indicatorViews.size > 0) {
                // All indicator views are removed before being added again, because a View can
                // only have one parent.
                binding.tabIndicator.removeAllViews()
                // With more than two banners, only pages 1 through size minus 2 are real; for 5
                // banners i runs 1..3 and maps to indicatorViews 0..2, so currentPos 2 turns the
                // middle indicator blue. With 2 banners, i runs 0..1 and maps directly.
                val start = if (banners.size > 2) 1 else 0
                val iStart = if (banners.size > 2) 2 else 1
                for (i in start..banners.size - iStart) {
                    val drawableId =
                        if (i == currentPos) {
                            R.drawable.tab_indicator_blue
                        } else {
                            R.drawable.tab_indicator_gray
                        }
                    val drawable = AppController.getAppContext()?.let { ContextCompat.getDrawable(it, drawableId) }
                    drawable?.let { indicatorViews[i - start].setImageDrawable(drawable) }
                }

                for (indicatorView in indicatorViews) {
                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                    // Margins are in raw pixels, not converted from dp.
                    params.setMargins(4, 0, 4, 0)
                    binding.tabIndicator.addView(indicatorView, params)
                }
                binding.tabIndicator.childCount
            }
        }
    }

    val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Holds the position after any jump from a copy page, so the indicator always marks a
            // real banner.
            var currentPosition: Int = 0

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // With more than two banners the first and last pages are copies, so jump to the real page
                if (banners.size > 2) {
                    // For 5 banners, landing on page 0 jumps without animation to page 3, and
                    // landing on page 4 jumps to page 1, so the loop looks continuous.
                    if (position == banners.size - 1 || position == 0) {
                        if (position == 0) {
                            setBannerPage(banners.size - 2, false)
                            currentPosition = banners.size - 2
                        }
                        if (position == banners.size - 1) {
                            setBannerPage(1, false)
                            currentPosition = 1
                        }
                    }
                } else if (banners.size == 2) {
                    // Only the two-banner layout changes its padding with the page.
                    updatePagePadding(2, position)
                }
                // Update tab indicator
                if (banners.size > 1) {
                    updateIndicators(currentPosition)
                }
            }
        }

    fun refreshDashboard() {
        // onStart can run after onCreate returned early without a user profile; reading the
        // uninitialized lateinit viewModel would then throw, so nothing is loaded.
        if (!::viewModel.isInitialized) return
        // The progress indicator is shown before AdminDashboardTask is submitted on the view
        // model's executor for this society.
        showProgress(true, null)
        viewModel.businessExecutor.execute(AdminDashboardTask(societyId))
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Runs once when the class is first loaded, so AppCompat can load vector drawables from
         * resources before any instance is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
