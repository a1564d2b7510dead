package com.selrivo.user.modules.dashboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.adsdk.SelrivoAdSdk;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.GuestShareModel;
import com.selrivo.user.common.navigation.model.SelectFlatFragmentModel;
import com.selrivo.user.common.navigation.model.SubscriptionPlanActionModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.databinding.HomeActivityBinding;
import com.selrivo.user.modules.admin.entity.AdminSocietyListItem;
import com.selrivo.user.modules.apartment.entity.Community;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.fragments.HomeScreenFragment;
import com.selrivo.user.modules.dashboard.ui.fragments.HomeTabAdapter;
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel;
import com.selrivo.user.modules.flats.entity.DashboardTabs;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager;
import com.selrivo.user.utilities.flutterUtils.MethodChannelHelper;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

import app.async.tasks.AllFlatLoadTask;
import app.async.tasks.ExclusionUrlsCheckTask;
import app.async.tasks.FeedParseTask;
import app.async.tasks.HomeViewFlatLoadTask;
import app.dashboard.listeners.HomeRefreshListener;
import com.selrivo.user.app.AppControllerCallback;
import dagger.hilt.android.AndroidEntryPoint;
import admin.ui.callbacks.AdminSocietyListTask;
import dashboard.ui.listeners.AdminConsoleClickListener;
import dashboard.ui.listeners.AdminSocietyObserver;
import dashboard.ui.listeners.BackStackChangeListener;
import dashboard.ui.listeners.BottomNavListener;
import dashboard.ui.listeners.DeliveryNavRunnable;
import dashboard.ui.listeners.HeaderClickListener;
import dashboard.ui.listeners.HomeActionClickListener;
import dashboard.ui.listeners.HomeActivityMessageObserver;
import dashboard.ui.listeners.HomeChatCountObserver;
import dashboard.ui.listeners.HomeCommunityRunnable;
import dashboard.ui.listeners.HomeContentWrapperObserver;
import dashboard.ui.listeners.HomeDorriVanCabRunnable;
import dashboard.ui.listeners.HomeFrequentDateChangeObserver;
import dashboard.ui.listeners.HomeGuestPreApprovalRunnable;
import dashboard.ui.listeners.HomeGuestShareObserver;
import dashboard.ui.listeners.HomeReselectListener;
import dashboard.ui.listeners.HomeSearchClickListener;
import dashboard.ui.listeners.HomeSecurityAlertRunnable;
import dashboard.ui.listeners.HomeVisitorCardClickObserver;
import dashboard.ui.listeners.HomeWebViewClickListener;
import dashboard.ui.listeners.InviteObserver;
import dashboard.ui.listeners.NotificationClickListener;
import dashboard.ui.listeners.OtherFlatsObserver;
import dashboard.ui.listeners.RefreshDataObserver;
import dashboard.ui.listeners.SettingsClickListener;
import dashboard.ui.listeners.StringObserver;
import dashboard.ui.listeners.UserInfoObserver;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The signed-in home: a pager of tabs (home, community, homes, buy and sell, local stores) driven by
 * the bottom navigation, with the active flat in the header (tap to switch flats), the plan badge,
 * and the admin console, chat, search and settings entries. The listeners in dashboard.ui.listeners
 * do the work; this class holds the state they read and the view updates they call.
 */
@AndroidEntryPoint
public class HomeActivity extends Hilt_HomeActivity {

    /** Pager positions of the web tabs; they move down one when the homes tab is hidden. */
    public static int hsTabIndex = 2;
    public static int p2pTabIndex = 3;
    public static int sTabIndex = 4;

    public HomeActivityBinding binding;
    public HomeViewModel homeViewModel;
    public GuestInviteViewModel guestInviteViewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    public Flat activeFlat;
    public AdminSocietyListItem adminSocietyListItem;
    public HomeTabAdapter homeTabAdapter;
    public int currentTabPosition = 0;
    public MethodChannelHelper methodChannelHelper;
    public FlutterEngine flutterEngine;
    /** 1 when the active flat runs the Flutter home; the tab adapter is rebuilt when it changes. */
    public int kairosMode = -1;
    /** The flat id the tabs were last set up for. */
    public String extraText;
    public boolean initialScreenRendered = false;

    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        getLifecycle().addObserver(homeViewModel);
        // Refreshes the stored web-redirection exclusion URLs when they are expired or missing.
        homeViewModel.businessExecutor.execute(ExclusionUrlsCheckTask.INSTANCE);
        guestInviteViewModel = new ViewModelProvider(this, VisitorViewModelFactory.instance).get(GuestInviteViewModel.class);
        // Takes the invite answers (InviteObserver's re-invites) from the bus while the home is started.
        getLifecycle().addObserver(guestInviteViewModel);
        navigationCallbackViewModel = new ViewModelProvider(this).get(NavigationCallbackViewModel.class);

        // The pager, bottom navigation and header entries, each with its listener.
        binding.viewPager2.setUserInputEnabled(false);
        binding.viewPager2.setOffscreenPageLimit(1);
        binding.bottomNavigationView.setOnItemSelectedListener(new BottomNavListener(this));
        binding.bottomNavigationView.setOnItemReselectedListener(new HomeReselectListener(this));
        binding.viewFlatSelectionBinding.getRoot().setOnClickListener(new HomeActionClickListener(this));
        binding.viewFlatSelectionBinding.imageView.setOnClickListener(new NotificationClickListener(this));
        binding.viewFlatSelectionBinding.planBadge.getRoot().setOnClickListener(new HeaderClickListener(this));
        binding.adminConsole.setOnClickListener(new AdminConsoleClickListener(this));
        binding.chatIcon.setOnClickListener(new HomeWebViewClickListener(this));
        binding.searchIcon.setOnClickListener(new HomeSearchClickListener(this));
        binding.settingsIcon.setOnClickListener(new SettingsClickListener(this));
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));

        homeViewModel.userInfo.observe(this, new UserInfoObserver(this));
        homeViewModel.allFlats.observe(this, new OtherFlatsObserver(this));
        homeViewModel.adminSocietyList.observe(this, new AdminSocietyObserver(this));
        homeViewModel.unreadChatCount.observe(this, new HomeChatCountObserver(this));
        homeViewModel.textValue.observe(this, new StringObserver(this));
        homeViewModel.booleanEvent.observe(this, new HomeContentWrapperObserver(this));
        homeViewModel.visitorItem.observe(this, new HomeVisitorCardClickObserver(this));
        guestInviteViewModel.invitations.observe(this, new HomeGuestShareObserver(this));
        guestInviteViewModel.errorMessage.observe(this, HomeActivityMessageObserver.INSTANCE);
        navigationCallbackViewModel.onceDateChangeLiveData.observe(this, new InviteObserver(this));
        navigationCallbackViewModel.frequentDateChangeLiveData.observe(this, new HomeFrequentDateChangeObserver(this));
        navigationCallbackViewModel.refreshDataLiveData.observe(this, new RefreshDataObserver(this));

        // The active flat and the flat list come from the local store; user info from the server
        // arrives on the event bus as IUserInfoEvent and is applied by UserInfoObserver.
        homeViewModel.businessExecutor.execute(new HomeViewFlatLoadTask(homeViewModel));
        homeViewModel.businessExecutor.execute(new AllFlatLoadTask(homeViewModel));
        homeViewModel.selectedFlat.observe(this, flat -> {
            if (flat != null && homeViewModel.userInfo.getValue() == null) {
                homeViewModel.userInfo.setValue(new UserInfoLiveData(
                        AppController.getInstance().getUserProfile(), flat, null, null));
            }
        });
        handleIntent(getIntent());
    }

    /** The logout is done: the home gives way to sign-in. */
    @Override
    public void setupViews() {
        CommonUtility.resetAndOpenForgotPassword();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Extras sent by the screens that return here: a deep-link path or a tab to open
     * ("deeplinkpath"), a community move ("moved_to"), a flat list request ("showFlatList").
     */
    public void handleIntent(Intent intent) {
        if (intent == null) return;
        String deepLinkPath = intent.getStringExtra("deeplinkpath");
        String movedTo = intent.getStringExtra("moved_to");
        Community community = intent.getParcelableExtra("key_community");
        Log.instance.d("HomeActivity", "handleIntent deeplinkpath=" + deepLinkPath + " moved_to=" + movedTo);
        Handler handler = new Handler(Looper.getMainLooper());
        if ("selrivo_move_to_dailyhelp_list".equals(movedTo)) {
            startActivity(HouseHoldActivity.buildIntent(this));
        } else if (community != null) {
            handler.post(new HomeCommunityRunnable(this, community));
        } else if (movedTo != null) {
            new DeepLinkTabWithMoveListener(this).invoke("C", movedTo);
        } else if (deepLinkPath != null && tabPositionForName(deepLinkPath) >= 0) {
            new DeepLinkTabListener(this).invoke(deepLinkPath, null);
        } else if (deepLinkPath != null) {
            homeViewModel.selectedFlat.observe(this, new HomeDeepLinkObserver(this, deepLinkPath,
                    intent.getStringExtra("ulPath"), intent.getStringExtra("helpid")));
        }
        // A campaign push names the pre-approval or alert screen to open over the home.
        String campaignAction = intent.getStringExtra("campaign_action");
        if ("DELIVERY_PREAPPROVAL".equals(campaignAction)) {
            handler.post(new DeliveryNavRunnable(this));
        } else if ("CAB_PREAPPROVAL".equals(campaignAction)) {
            handler.post(new HomeDorriVanCabRunnable(this));
        } else if ("GUEST_PREAPPROVAL".equals(campaignAction)) {
            handler.post(new HomeGuestPreApprovalRunnable(this));
        } else if ("SECURITY_ALERT".equals(campaignAction)) {
            handler.post(new HomeSecurityAlertRunnable(this));
        }
        if (intent.getBooleanExtra("showFlatList", false)) {
            showFlatSelection();
        }
        // A feed card opened from the Flutter feed (BaseFlutterActivity.openUrl): parsed off the main
        // thread into homeViewModel.visitorItem, whose observer opens it like a visitor-card tap.
        String flutterPayload = intent.getStringExtra("flutter_payload");
        if (flutterPayload != null) {
            homeViewModel.businessExecutor.execute(new FeedParseTask(flutterPayload, homeViewModel));
        }
    }

    /** Maps a tab name or deep-link path to its pager position, or -1. */
    public int tabPositionForName(String name) {
        switch (name.toLowerCase()) {
            case "h":
            case "home":
                return 0;
            case "c":
            case "community":
                return 1;
            case "hs":
            case "homes":
                return KotlinUtils.Companion.isHomesTabHidden() ? -1 : hsTabIndex;
            case "p2p":
            case "buyandsell":
            case "buy_and_sell":
                return p2pTabIndex;
            case "s":
            case "stores":
                return sTabIndex;
            default:
                return -1;
        }
    }

    public void selectTabByName(String name) {
        int position = tabPositionForName(name);
        if (position < 0) return;
        binding.bottomNavigationView.setSelectedItemId(menuIdForPosition(position));
        showTabPage(position);
    }

    private int menuIdForPosition(int position) {
        if (position == 1) return R.id.action_community;
        if (position == sTabIndex) return R.id.action_stores;
        if (position == p2pTabIndex) return R.id.action_buy_and_sell;
        if (position == hsTabIndex) return R.id.action_homes;
        return R.id.action_home;
    }

    public void showTabPage(int position) {
        currentTabPosition = position;
        if (homeTabAdapter != null && binding.viewPager2.getCurrentItem() != position) {
            binding.viewPager2.setCurrentItem(position, false);
        }
    }

    /** Builds the tab adapter for the active flat, again only when the Flutter home mode changes. */
    public void setUpHomeTabs() {
        int mode = activeFlat != null ? activeFlat.getEnable_kairo() : 0;
        boolean homesHidden = KotlinUtils.Companion.isHomesTabHidden();
        hsTabIndex = homesHidden ? -1 : 2;
        p2pTabIndex = homesHidden ? 2 : 3;
        sTabIndex = homesHidden ? 3 : 4;
        binding.bottomNavigationView.getMenu().findItem(R.id.action_homes).setVisible(!homesHidden);
        if (homeTabAdapter != null && mode == kairosMode) return;
        kairosMode = mode;
        if (kairosMode == 1) {
            flutterEngine = FlutterEngineManager.INSTANCE.getOrCreateEngine("home_act", activeFlat);
            methodChannelHelper = new MethodChannelHelper();
            methodChannelHelper.attach(flutterEngine, new AppControllerCallback(AppController.getInstance()));
        } else {
            flutterEngine = null;
            methodChannelHelper = null;
        }
        homeTabAdapter = new HomeTabAdapter(this, kairosMode, dashboardTabs());
        binding.viewPager2.setAdapter(homeTabAdapter);
        binding.viewPager2.setCurrentItem(currentTabPosition, false);
    }

    private List<DashboardTabs> dashboardTabs() {
        List<DashboardTabs> tabs = new ArrayList<>();
        if (activeFlat != null && activeFlat.__boxStore != null) {
            tabs.addAll(activeFlat.getDashboardTabsList());
        }
        return tabs;
    }

    /** Tab titles sent by the server for the active flat replace the default ones. */
    public void updateTabTitles() {
        Menu menu = binding.bottomNavigationView.getMenu();
        for (DashboardTabs tab : dashboardTabs()) {
            if (tab.getTitle() == null || tab.getTitle().isEmpty()) continue;
            MenuItem item = menu.findItem(menuIdForPosition(tab.getTabNo()));
            if (item != null) item.setTitle(tab.getTitle());
        }
    }

    public void updateNoticeUnreadBadge(int count) {
        homeViewModel.countValue.setValue(count);
        homeViewModel.badgeCount.setValue(count);
        if (count > 0) {
            binding.bottomNavigationView.getOrCreateBadge(R.id.action_community).setNumber(count);
        } else {
            binding.bottomNavigationView.removeBadge(R.id.action_community);
        }
    }

    public void handleFlatChange(Flat flat) {
        Log.instance.d("HomeActivity", "handleFlatChange " + (flat != null ? flat.getFlatId() : null));
        if (flat != null) {
            homeViewModel.selectedFlat.setValue(flat);
            homeViewModel.postFlatSelected(flat.getFlatId());
        }
    }

    public void popFragmentBackStack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private boolean hasHome() {
        return activeFlat != null && !"-1".equals(activeFlat.getFlatId());
    }

    public void updateAdminIcon() {
        UserProfile userProfile = AppController.getInstance().getUserProfile();
        boolean admin = userProfile != null && userProfile.getIsAdmin() == 1;
        binding.adminConsole.setVisibility(admin ? android.view.View.VISIBLE : android.view.View.GONE);
        if (!admin) binding.adminNotifyDot.setVisibility(android.view.View.GONE);
        // The societies the admin runs: one opens from the console at once (AdminSocietyObserver).
        if (admin) homeViewModel.businessExecutor.execute(AdminSocietyListTask.INSTANCE);
    }

    /** Search shows with or without a home: the search screens send a user without one to avail-service. */
    public void updateSearchIcon() {
        binding.searchIcon.setVisibility(activeFlat != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void updateChatIcon() {
        binding.chatIcon.setVisibility(hasHome() ? android.view.View.VISIBLE : android.view.View.GONE);
        if (!hasHome()) binding.tvChatCount.setVisibility(android.view.View.GONE);
    }

    public void updateFlatNameText() {
        if (activeFlat == null) return;
        String building = activeFlat.getBuildingName();
        String flatName = activeFlat.getFlatName();
        String label = building == null || building.isEmpty() ? flatName : building + " - " + flatName;
        binding.viewFlatSelectionBinding.textView.setText(label != null ? label : activeFlat.getSocietyName());
    }

    public void updateFlatPlanBadge() {
        KotlinUtils.Companion.bindPlanBadge(binding.viewFlatSelectionBinding.planBadge, false);
    }

    /** The arrow and the tap on the flat name switch flats only when there is another flat. */
    public void setFlatSectionEnabled(boolean enabled) {
        binding.viewFlatSelectionBinding.getRoot().setEnabled(enabled);
        binding.viewFlatSelectionBinding.imageView.setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void showFlatSelection() {
        FeatureNavigation.performNavigation(new SelectFlatFragmentModel("HomeActivity", this, false));
    }

    public void handlePremiumPlanClick() {
        saveActionForMetrics("premium header");
        FeatureNavigation.performNavigation(new SubscriptionPlanActionModel("HomeActivity", this));
    }

    /** Ad targeting follows the active flat. */
    public void updateAdSdkProperties() {
        if (activeFlat == null) return;
        SelrivoAdSdk.INSTANCE.addProperty(this, "flat_id", activeFlat.getFlatId());
        SelrivoAdSdk.INSTANCE.addProperty(this, "society_id", activeFlat.getSocietyid());
    }

    public void saveFirebaseUserProperties(Flat flat) {
        if (flat == null || AppController.getInstance().firebaseAnalytics == null) return;
        AppController.getInstance().firebaseAnalytics.setUserProperty("flat_id", flat.getFlatId());
        AppController.getInstance().firebaseAnalytics.setUserProperty("society_id", flat.getSocietyid());
    }

    /** A tap on the home visitor card with several waiting visitors opens the live feed popup. */
    public void showActivityFeedPopup(FragmentActivity activity, ActivityFeedUI activityFeedUI, String source) {
        HomeScreenFragment fragment = currentHomeScreenFragment();
        if (fragment != null) fragment.showActivityFeedPopup(activity, activityFeedUI, source);
    }

    /** A rating or a removal was submitted over the home: it reloads what its pull-to-refresh reloads. */
    @Override
    public void reloadState() {
        HomeScreenFragment fragment = currentHomeScreenFragment();
        if (fragment != null) new HomeRefreshListener(fragment).onRefresh();
    }

    private HomeScreenFragment currentHomeScreenFragment() {
        // FragmentStateAdapter tags its fragments "f" + item id; the native home tab has id 20.
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag("f20");
        return fragment instanceof HomeScreenFragment ? (HomeScreenFragment) fragment : null;
    }

    /** The guest invite, started from the home for request 1212, hands back the invites it sent: they are shared. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Invitation> sent = data == null ? null : data.getParcelableArrayListExtra("NetworkArrayList");
        if (requestCode == 1212 && resultCode == RESULT_OK && sent != null && !sent.isEmpty() && activeFlat != null) {
            FeatureNavigation.performFeatureNavigationWithDefaults(new GuestShareModel("HomeActivity", this, sent, activeFlat));
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && currentTabPosition != 0) {
            selectTabByName("H");
            return;
        }
        super.onBackPressed();
    }
}
