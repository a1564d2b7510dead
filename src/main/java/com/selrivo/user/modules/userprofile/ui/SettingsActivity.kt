/*
 * Settings screen that shows the user's flats, household tiles and account options, driven by
 * MyFlatSettingViewModel. onCreate first restores parentId from saved state or the intent, and
 * closes at once when AppController has no user profile. It then attaches observer objects to the
 * view model's LiveData and click listeners to the views. Each of these receives the activity and
 * works through its public members, such as activeFlat, flatList, flatTitles and binding.
 * Background work goes through viewModel.businessExecutor: a flat task in onCreate, flag, sync and
 * household loads in onStart, and a profile refresh on each resume and on user-info changes.
 */
package com.selrivo.user.modules.userprofile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.ResidentProfileModel
import com.selrivo.user.common.navigation.model.SubscriptionPlanActionModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivitySettingsBinding
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.entity.NonMGFlat
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatTitle
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import app.background.tasks2.MyFlatSettingFlatTask
import app.background.tasks2.UserProfileUpdateTask
import app.background.tasks2.NewApartmentFlagTask
import app.background.tasks2.ActiveFlatSyncTask
import app.profile.ui.listeners.AddHomeClickListener
import app.profile.ui.listeners.TermsAndConditionsClickListener
import app.profile.ui.listeners.HouseholdClickListener
import app.profile.ui.listeners.SettingsMyOrdersClickListener
import app.profile.ui.listeners.SettingsShareAppClickListener
import app.profile.ui.listeners.SettingsRetryClickListener
import app.profile.ui.listeners.SettingsHouseholdObserver
import app.profile.ui.listeners.SettingsResidentQrClickListener
import app.profile.ui.listeners.SettingsFlatObserver
import app.profile.ui.listeners.NotificationSettingsClickListener
import app.profile.ui.listeners.SettingsItemClickListener
import app.profile.ui.listeners.FeedbackClickListener
import app.profile.ui.listeners.PasscodeInfoClickListener
import app.profile.ui.listeners.SettingsUserInfoObserver
import app.profile.ui.listeners.LogoutClickListener
import app.profile.ui.listeners.SettingsActivityClickListener
import app.profile.ui.listeners.EditProfileClickListener
import app.profile.ui.listeners.HouseholdVisibilityObserver
import app.profile.ui.listeners.SecurityAlertClickListener
import app.profile.ui.listeners.PasscodeCardClickListener
import app.profile.ui.listeners.OpenFlatLocationClickListener
import app.profile.ui.listeners.SecurityAlertListClickListener
import app.profile.ui.listeners.MyPlansClickListener
import app.profile.ui.listeners.ShareOnWhatsAppResultCallback
import app.profile.ui.listeners.SettingsNetworkResponseObserver
import app.profile.ui.listeners.FirstLaunchNotificationObserver
import app.profile.ui.listeners.SettingsDialogClickListener
import app.profile.ui.listeners.SettingsClickListener
import app.profile.ui.listeners.NotificationPreferencesClickListener
import app.profile.ui.listeners.SubscriptionPlanClickListener
import app.profile.ui.listeners.PrivacyPolicyClickListener

class SettingsActivity : MgBaseActivity() {

    /**
     * createIntent stores the parent id under the "parent" key. onCreate, onSaveInstanceState and
     * onRestoreInstanceState read and write the same key, so all four must stay in step.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context?, parentId: String?): Intent {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra("parent", parentId)
            return intent
        }

        /**
         * Runs once when the class is loaded, before any instance exists. It sets a process-wide
         * AppCompat switch that lets vector drawables be loaded from resources through compat
         * APIs.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Nothing in this class assigns activeFlat. Until it is set, the household tile tap is
     * ignored, and settingCallback and openResidentProfile pass null for it.
     */
    var activeFlat: Flat? = null
    /**
     * Forwarded to SettingDetailActivity as KEY_PARENT and kept across recreation through the
     * "parent" key.
     */
    var parentId: String? = null
    var flatsAdapter: FlatsAdapter? = null
    var isRefreshing = false
    var userName: String? = null
    var isInitialised = false
    /**
     * These start as empty lists rather than null.
     */
    var flatList: List<Flat>? = ArrayList()
    var nonMgFlatList: MutableList<NonMGFlat>? = ArrayList()
    var flatTitles: ArrayList<FlatTitle> = ArrayList()
    /**
     * The factory is a shared instance, fetched only when viewModel is first built.
     */
    private val factory: FlatManageViewModelFactory by lazy { FlatManageViewModelFactory.instance }
    /**
     * Lazy, so the view model is created on first access, which in onCreate is
     * lifecycle.addObserver(viewModel). It is scoped to this activity through ViewModelProvider,
     * so it outlives configuration changes.
     */
    val viewModel: MyFlatSettingViewModel by lazy { ViewModelProvider(this, factory).get(MyFlatSettingViewModel::class.java) }
    /**
     * Inflated against parentView from the base class but not attached to it, since attachToRoot
     * is false. setContentView(binding.root) in onCreate is the first access, so parentView must
     * already exist by then.
     */
    val binding: ActivitySettingsBinding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater, parentView, false)
    }
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Results are handled by ShareOnWhatsAppResultCallback.
     */
    val privacyPolicyActivityContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareOnWhatsAppResultCallback(this))

    /**
     * Tapping a household tile posts that widget's navigation model to navigationViewModel, tagged
     * with "SettingsActivity". postValue delivers it on the main thread later, and the tap does
     * nothing while activeFlat is null.
     */
    val householdAdapter by lazy {
        HouseholdSettingsAdapter(object : HouseholdSettingsAdapter.IClickListener {
            override fun onItemClick(widgets: Widgets) {
                activeFlat?.let {
                    navigationViewModel.navigationLiveData.postValue(
                        FeatureNavigation.getWidgetNavigationModel(
                            widgets,
                            this@SettingsActivity,
                            it,
                            "SettingsActivity"
                        )
                    )
                }
            }
        })
    }

    /**
     * Attached in onCreate with this activity as lifecycle owner, so LiveData delivers to them
     * only while the activity is started and drops them when it is destroyed.
     */
    val flatObserver: Observer<Any?> = SettingsFlatObserver(this)
    val userInfoObserver: Observer<Any?> = SettingsUserInfoObserver(this)
    val networkObserver: Observer<NetworkResponseData?> = SettingsNetworkResponseObserver(this)

    /**
     * Opens SettingDetailActivity for the tapped flat title; a null title does nothing. The extras
     * carry the title's flat and non-MG flat, plus parentId and activeFlat, any of which may be
     * null.
     */
    val settingCallback = object : FlatsAdapter.ISettingCallback {
        override fun onSettingSelected(title: FlatTitle?) {
            title?.let {
                val flat = it.flat
                val intent = Intent(applicationContext, SettingDetailActivity::class.java)
                intent.putExtra("KEY_PARENT", parentId)
                intent.putExtra("KEY_FLAT", flat)
                intent.putExtra("NON_MG_FLAT", it.nonMGFlat)
                intent.putExtra("KEY_ACTIVE_FLAT", activeFlat)
                startActivity(intent)
            }
        }
    }

    /**
     * Both base-class hooks run the same refreshFlats. hasUserInfoChanged is ignored, so even a
     * false value triggers a refresh.
     */
    override fun onUserInfoChanged(hasUserInfoChanged: Boolean) {
        refreshFlats()
    }

    override fun onUserRefresh() {
        refreshFlats()
    }

    /**
     * Both visibility setters go through the project's show and hide view extensions instead of
     * setting visibility directly.
     */
    fun setEditButtonVisible(visible: Boolean) {
        if (visible) {
            binding.bEdit.show()
        } else {
            binding.bEdit.hide()
        }
    }

    fun setEditProfileButtonVisible(visible: Boolean) {
        if (visible) {
            binding.bEditProfile.show()
        } else {
            binding.bEditProfile.hide()
        }
    }

    /**
     * Builds a new popup on each call and drops it under the passcode card. Being both
     * outside-touchable and focusable, it closes on a tap outside it or on back.
     */
    fun showPasscodeInfoPopup() {
        val anchorView = binding.passcodeTopCardView
        val message = getString(R.string.selrivoPassCode_info_in_profile)
        val view: View = layoutInflater.inflate(R.layout.layout_popup_setting, null)
        val popupWindow =
            PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = view
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // The elevation is 10dp converted by CommonUtility.dpToPx with the application context,
        // then widened from its integer result to Float.
        popupWindow.elevation = CommonUtility.dpToPx(10f, AppController.getAppContext()).toFloat()
        val textView = view.findViewById<TextView>(R.id.descView)
        textView.text = message
        popupWindow.showAsDropDown(anchorView)
    }

    /**
     * Does nothing when there is no user profile. International users get a "not available for
     * your region" popup; everyone else is sent to the subscription plans with the source
     * "settings".
     */
    fun openSubscriptionPlans() {
        AppController.getInstance().userProfile?.let {
            if (KotlinUtils.isInternationalUser()) {
                val title = getString(R.string.not_available_for_your_region)
                val message = getString(R.string.society_and_user_plans_are_currently_not_available_in_your_region)
                val buttonText = getString(R.string.got_it)
                KotlinUtils.showGenericPopup(this,title,message,buttonText)
            } else {
                FeatureNavigation.performNavigation(
                    SubscriptionPlanActionModel(
                        "settings",
                        this
                    )
                )
            }
        }
    }

    /**
     * Passes activeFlat as-is, so the resident profile opens with a null flat if none is set yet.
     */
    fun openResidentProfile() {
        FeatureNavigation.performNavigation(
            ResidentProfileModel(
                "SettingsActivity",
                this,
                null,
                null,
                activeFlat
            )
        )
    }

    /**
     * Shows progress, then queues UserProfileUpdateTask on the view model's executor. Because
     * onResume, onUserInfoChanged and onUserRefresh all call this, every resume triggers a refresh
     * and the progress view.
     */
    fun refreshFlats() {
        showProgress(true, null)
        viewModel.businessExecutor.execute(UserProfileUpdateTask("1"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Saved state takes priority over the intent, so a recreated activity keeps the parent id
        // it had. onRestoreInstanceState later sets it again from the same bundle.
        if (savedInstanceState != null) {
            parentId = savedInstanceState.getString("parent")
        } else {
            parentId = intent.getStringExtra("parent")
        }
        // With no user profile, the screen closes before any observer, listener or task is set up.
        // setContentView has already run at this point.
        if (AppController.getInstance().userProfile == null) {
            finish()
            return
        }
        binding.flatListView.visibility = View.VISIBLE
        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its default. Index -1 appends it after any existing decorations.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = AppCompatResources.getDrawable(AppController.getAppContext(), R.drawable.divider_white_two)
        if (divider != null) {
            itemDecoration.setDrawable(divider)
        }
        binding.flatListView.addItemDecoration(itemDecoration, -1)
        // The version text is built from the version_app format string and the literal passed
        // here, not from package info.
        binding.versionView.text = String.format(getString(R.string.version_app), "4.2.0")
        // This is the first access to viewModel, so it is created here. The observers below all
        // use this activity as owner, which ties their delivery to its lifecycle.
        lifecycle.addObserver(viewModel)
        viewModel.userInfo.observe(this, userInfoObserver)
        viewModel.flat.observe(this, flatObserver)
        viewModel.networkResponse.observe(this, networkObserver)
        viewModel.settingsUpdated.observe(this, FirstLaunchNotificationObserver(this))
        viewModel.householdSettings.observe(this, SettingsHouseholdObserver(this))
        viewModel.householdError.observe(this, HouseholdVisibilityObserver(this))
        val animation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_enter_anim_from_top)
        binding.container.layoutAnimation = animation
        // The plans entry, its gap view, the plan badge and the household card all start hidden;
        // nothing in this method shows them again.
        binding.myPlans.visibility = View.GONE
        binding.gapView2.visibility = View.GONE
        binding.lPlanBadgeToolbar.root.visibility = View.GONE
        binding.lHouseHold.root.hide()
        binding.lHouseHold.rvHousehold.adapter = householdAdapter
        // Queued once per activity creation, unlike the tasks queued in onStart and onResume,
        // which run on every return to the screen.
        viewModel.businessExecutor.execute(MyFlatSettingFlatTask(viewModel))
        // Sets the profile name only if userName is already non-null here, title-cased by
        // CommonUtility.
        userName?.let {
            binding.userProfileText.text = CommonUtility.toTitleCase(it)
        }

        // Every listener receives this activity and acts through its members.
        binding.notificationPreferences.setOnClickListener(NotificationSettingsClickListener(this))
        binding.securityAlertList.setOnClickListener(SecurityAlertClickListener(this))
        binding.passcodeTopCardView.setOnClickListener(PasscodeCardClickListener(this))
        binding.passcodeInfo.setOnClickListener(PasscodeInfoClickListener(this))
        binding.lHouseHold.bShare.setOnClickListener(OpenFlatLocationClickListener(this))
        binding.lHouseHold.tvManageHousehold.setOnClickListener(HouseholdClickListener(this))
        binding.clMyOrder.setOnClickListener(SettingsMyOrdersClickListener(this))
        binding.myPlans.setOnClickListener(MyPlansClickListener(this))
        binding.lPlanBadgeToolbar.root.setOnClickListener(SettingsItemClickListener(this))
        // setOnClickListener keeps only the last listener, so NotificationPreferencesClickListener
        // replaces the one set above and is the one that runs.
        binding.notificationPreferences.setOnClickListener(NotificationPreferencesClickListener(this))
        binding.bAddFlat.setOnClickListener(AddHomeClickListener(this))
        binding.clGeneralSetting.clSupportFeedback.setOnClickListener(FeedbackClickListener(this))
        binding.clGeneralSetting.clTellAFriend.setOnClickListener(SettingsShareAppClickListener(this))
        binding.clGeneralSetting.clLogout.setOnClickListener(LogoutClickListener(this))
        binding.policyView.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.termView.setOnClickListener(TermsAndConditionsClickListener(this))
        binding.clGeneralSetting.clAccountInfo.setOnClickListener(EditProfileClickListener(this))
        // This replaces SecurityAlertClickListener set above; only SecurityAlertListClickListener
        // handles taps on securityAlertList.
        binding.securityAlertList.setOnClickListener(SecurityAlertListClickListener(this))
        binding.ivResidentQr.setOnClickListener(SettingsResidentQrClickListener(this))
        binding.lUpgradeToPremium.root.setOnClickListener(SubscriptionPlanClickListener(this))
        binding.userProfileCard.setOnClickListener(SettingsRetryClickListener(this))
        binding.userEditProfileCard.setOnClickListener(SettingsActivityClickListener(this))
        binding.bEdit.setOnClickListener(SettingsClickListener(this))
        binding.bEditProfile.setOnClickListener(SettingsDialogClickListener(this))
    }

    /** Shows the fragment over this screen's content, optionally on the back stack. */
    fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        // Replaces whatever fragment sits in parentView's container. The same tag names both the
        // fragment and its back-stack entry. commit() runs asynchronously and throws if called
        // after the state has been saved.
        val transaction = supportFragmentManager.beginTransaction().replace(parentView.id, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back. It goes through the dispatcher so that any
        // registered back callbacks run.
        if (item.itemId == android.R.id.home) {
            this.onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after onStart, reading the same "parent" key as the saved-state branch in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        parentId = savedInstanceState.getString("parent")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including the first one right after onCreate and onStart.
        refreshFlats()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under "parent" so that onCreate and onRestoreInstanceState can read it back.
        outState.putString("parent", parentId)
    }

    override fun onStart() {
        super.onStart()
        // These three tasks are queued each time the screen becomes visible, in this order.
        // Whether they run one after another depends on businessExecutor.
        viewModel.businessExecutor.execute(NewApartmentFlagTask(viewModel))
        viewModel.businessExecutor.execute(ActiveFlatSyncTask.instance)
        // The household section (its tiles and "Manage household") shows once the active flat's
        // household summary answers (SettingsHouseholdObserver).
        viewModel.businessExecutor.execute {
            // Nothing loads when FlatManager has no user profile. activeFlat is read when the
            // block runs, not when it is queued, so it may still be null.
            FlatManager.instance.userProfile?.run { FlatManager.instance.flatEngine.loadHouseholdSettings(userid, activeFlat) }
        }
    }

    /** Shows the loader (no message) or the error screen (with a message) over the content, or clears it. */
    fun handleNetworkError(show: Boolean, message: String?) {
        showProgress(show, message)
    }
}
