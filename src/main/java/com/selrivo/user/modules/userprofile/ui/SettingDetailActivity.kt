/*
 * Shows the settings screen for one flat. It reads flat, activeFlat and nonMgFlat from the
 * launching intent, or from saved state after a restore, and turns them into an ordered list of
 * FlatSetting rows shown in a RecyclerView, together with a title and an intercom card that shows
 * phone numbers. Delete, move-in/out and refresh actions turn on the progress state and queue
 * background tasks on the view model's business executor. Results come back through view model
 * LiveData, which onCreate wires to separate observer objects that each hold this activity.
 * onResume reloads only after the first resume, and onSaveInstanceState writes back the three keys
 * that onCreate restores.
 */
package com.selrivo.user.modules.userprofile.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.ActivitySettingDetailBinding
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1ViewModel
import com.selrivo.user.modules.userprofile.entity.NonMGFlat
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatSetting
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers
import app.background.tasks2.FlatDeleteTask
import app.background.tasks2.MoveInDeleteTask
import app.background.tasks2.UserProfileSaveTask
import app.background.tasks2.UserProfileUpdateTask
import app.profile.ui.listeners.AgreeToRulesObserver
import app.profile.ui.listeners.MoveInOutDeleteFailureObserver
import app.profile.ui.listeners.MoveOutDateObserver
import app.profile.ui.listeners.MoveOutFailureObserver
import app.profile.ui.listeners.MoveOutSuccessObserver
import app.profile.ui.listeners.SettingDetailNetworkResponseObserver
import app.profile.ui.listeners.PermissionUpdateObserver
import app.profile.ui.listeners.SettingDetailCallback
import app.profile.ui.listeners.SettingDetailCloseClickListener
import app.profile.ui.listeners.SettingDetailFlatDeletedObserver
import app.profile.ui.listeners.SettingDetailFlatObserver
import app.profile.ui.listeners.SettingDetailFlatsObserver
import app.profile.ui.listeners.SettingDetailProgressObserver
import app.profile.ui.listeners.SettingDetailRetryClickListener
import app.profile.ui.listeners.SettingDetailRulesObserver
import app.profile.ui.listeners.ShowProgressObserver

import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData

/**
 * The activity owns the screen state: the flat fields and flatSettings. The listener and observer
 * objects get this instance and use its public members, which is why most members here are not
 * private.
 */
class SettingDetailActivity : MgBaseActivity() {

    companion object {
        /**
         * A companion init runs once, when the class is first loaded, so AppCompat can load vector
         * drawables from resources before any instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Set in onCreate before anything reads it. The listener and observer objects built during
     * construction must not touch it until then.
     */
    lateinit var binding: ActivitySettingDetailBinding
    /**
     * Replaced with a new FlatSettingsAdapter on each setupFlatSettings call that produces rows.
     */
    var adapter: FlatSettingsAdapter? = null
    /**
     * Compared against flat to choose the active or not-active branches in setupFlatSettings. Its
     * roleId decides whether the admin row appears.
     */
    var activeFlat: Flat? = null
    var flatList: List<Flat>? = null
    /**
     * The flat this screen describes. When it is null, setupFlatSettings falls back to nonMgFlat.
     */
    var flat: Flat? = null
    var nonMgFlat: NonMGFlat? = null

    val factory: FlatManageViewModelFactory by lazy {
        FlatManageViewModelFactory.instance
    }

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes.
     * Being lazy, it is first created in onCreate when it is added as a lifecycle observer.
     */
    val viewModel: MyFlatSettingViewModel by lazy {
        ViewModelProvider(this, factory).get(MyFlatSettingViewModel::class.java)
    }

    val dashboardViewModelFactory: DashboardViewModelFactory by lazy {
        DashboardViewModelFactory.instance
    }

    /**
     * Built with the dashboard factory instead of the flat factory. It is only registered as a
     * lifecycle observer and is never observed here.
     */
    private val intercomStepViewModel: IntercomStep1ViewModel by lazy {
        ViewModelProvider(this, dashboardViewModelFactory).get(IntercomStep1ViewModel::class.java)
    }

    val userFactory: UserProfileViewModelFactory by lazy {
        UserProfileViewModelFactory.instance
    }

    /**
     * Used only by onIntercomClicked to record the selected flat.
     */
    val commonBaseViewModel: CommonBaseViewModel by lazy {
        ViewModelProvider(
            this,
            userFactory
        ).get(CommonBaseViewModel::class.java)
    }
    /**
     * Ordered rows for the list. setupFlatSettings clears and refills it, and the adapter shows
     * rows in insertion order.
     */
    var flatSettings: MutableList<FlatSetting> = ArrayList()

    /**
     * These observer fields are built during construction, before onCreate. Each one receives this
     * activity, whose binding is not yet set at that point.
     */
    private val loadingObserver: Observer<Any?> = PermissionUpdateObserver(
        this
    )
    private val listObserver: Observer<Any?> = SettingDetailRulesObserver(
        this
    )
    /**
     * Stays false until the first onResume finishes. This lets onResume skip the reload that would
     * repeat the state onCreate just set up.
     */
    var resumed: Boolean = false

    /**
     * Lazy, so each observer object is created only when onCreate passes it to observe.
     */
    val moveOutDateObserver by lazy { MoveOutDateObserver(this) }
    val showProgressBarObserver by lazy { ShowProgressObserver(this) }
    val agreeToRulesObserver by lazy { AgreeToRulesObserver(this) }
    val moveInOutDeleteFailureObserver by lazy { MoveInOutDeleteFailureObserver(this) }
    val moveOutInitialFailureObserver by lazy { MoveOutFailureObserver(this) }
    val moveOutInitialSuccessObserver by lazy { MoveOutSuccessObserver(this) }
    val moveInOutDeleteSuccessObserver by lazy { SettingDetailProgressObserver(this) }

    // callbacks
    private val flatObserver: Observer<Any?> = SettingDetailFlatObserver(
        this
    )
    private val userInfoObserver: Observer<Any?> = SettingDetailFlatsObserver(
        this
    )
    private val messageObserver: Observer<Any?> = SettingDetailFlatDeletedObserver(
        this
    )
    private val networkResponseObserver: Observer<Any?> = SettingDetailNetworkResponseObserver(this)
    /**
     * Handed to every FlatSettingsAdapter built in setupFlatSettings, so row actions come back to
     * this activity.
     */
    private val settingCallback: FlatSettingsAdapter.ISettingCallback = SettingDetailCallback(this)

    /** The error screen's retry reloads the settings. */
    override fun onRetry() {
        onRefresh()
    }

    /**
     * The retry path from onRetry. It shows the loader and queues the reload through refreshData.
     */
    fun onRefresh() {
        refreshData()
    }

    /**
     * The order matters here. The binding must be inflated and set as content before the observers
     * are registered, because LiveData can deliver a stored value as soon as this activity starts.
     * setupFlatSettings runs last, once flat, activeFlat and nonMgFlat are known.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingDetailBinding.inflate(layoutInflater, parentView, false)
        setContentView(binding.root)
        Log.debug("SettingDetailActivity", "inside on create")
        // A saved bundle means the activity is being recreated. In that case the values come from
        // onSaveInstanceState instead of the intent, so edits made since launch are kept.
        if (savedInstanceState != null) {
            savedInstanceState.getString("parent")
            val sdkVersion = Build.VERSION.SDK_INT
            // API 33 (TIRAMISU) added the typed getParcelable(key, Class) overload. Older versions
            // must use the untyped one, so each read branches on SDK_INT.
            flat = if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("KEY_FLAT", Flat::class.java)
            } else {
                savedInstanceState.getParcelable("KEY_FLAT")
            }
            nonMgFlat = if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("NON_MG_FLAT", NonMGFlat::class.java)
            } else {
                savedInstanceState.getParcelable("NON_MG_FLAT")
            }
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activeFlat =
                    savedInstanceState.getParcelable("KEY_ACTIVE_FLAT", Flat::class.java) as Flat?
            } else {
                activeFlat = savedInstanceState.getParcelable("KEY_ACTIVE_FLAT") as Flat?
            }
        } else {
            // First launch: the same three values are read from the intent extras under the same
            // keys.
            intent.getStringExtra("KEY_PARENT")
            val sdkVersion = Build.VERSION.SDK_INT
            flat = if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("KEY_FLAT", Flat::class.java)
            } else {
                intent.getParcelableExtra("KEY_FLAT")
            }
            nonMgFlat = if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("NON_MG_FLAT", NonMGFlat::class.java)
            } else {
                intent.getParcelableExtra("NON_MG_FLAT")
            }
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activeFlat = intent.getParcelableExtra(
                    "KEY_ACTIVE_FLAT",
                    Flat::class.java
                ) as Flat?
            } else {
                activeFlat =
                    intent.getParcelableExtra("KEY_ACTIVE_FLAT") as Flat?
            }
        }
        // A vertical divider between rows. If the drawable cannot be loaded, the decoration keeps
        // its default divider from the theme.
        val decoration: DividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        val drawable = AppCompatResources.getDrawable(
            AppController.getAppContext(),
            R.drawable.divider_white_two
        )
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        // An index of -1 appends this decoration after any already present.
        binding.occupancyRv.addItemDecoration(decoration, -1)
        // The intercom card and the phone number text each get their own listener object bound to
        // this activity.
        this.binding.intercomCard.setOnClickListener(SettingDetailCloseClickListener(this))
        this.binding.ivrMobileNumText.setOnClickListener(SettingDetailRetryClickListener(this))
        // The view models are registered as lifecycle observers, so they get this activity's
        // lifecycle events alongside the LiveData below.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(navigationCallbackViewModel)
        intercomStepViewModel.let {
            lifecycle.addObserver(it)
        }
        // Each observe call uses this activity as the owner. Updates arrive only while it is
        // started, and the observers are removed when it is destroyed.
        viewModel.userInfo.observe(
            this,
            userInfoObserver
        )
        viewModel.flat.observe(
            this,
            flatObserver
        )
        viewModel.deletedFlatId.observe(
            this,
            messageObserver
        )
        viewModel.networkResponse.observe(
            this,
            networkResponseObserver
        )

        viewModel.occupancyUpdated.observe(
            this,
            loadingObserver
        )
        viewModel.occupancyPending.observe(
            this,
            showProgressBarObserver
        )
        viewModel.flatIds.observe(
            this,
            listObserver
        )
        viewModel.moveInOutDeleted.observe(
            this,
            moveInOutDeleteSuccessObserver
        )
        viewModel.deleteMoveInOutError.observe(
            this,
            moveInOutDeleteFailureObserver
        )

        viewModel.householdPending.observe(
            this,
            agreeToRulesObserver
        )
        // This one stream comes from navigationCallbackViewModel, not the flat view model, and
        // feeds the move-out date handling.
        navigationCallbackViewModel.calendarDialogLiveData.observe(
            this,
            moveOutDateObserver
        )
        viewModel.initialSubmitData.observe(
            this,
            moveOutInitialSuccessObserver
        )
        viewModel.initialSubmitError.observe(
            this,
            moveOutInitialFailureObserver
        )
        // Builds the first list straight from the intent or saved values, without waiting for a
        // network reload.
        setupFlatSettings()
    }

    /**
     * On the first resume, resumed is false, so there is no reload. On every later resume, for
     * example when coming back from another screen, refreshData reloads the settings.
     */
    override fun onResume() {
        super.onResume()
        if (resumed) {
            refreshData()
        }
        resumed = true
    }

    /**
     * Writes the same keys that onCreate reads back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("KEY_FLAT", flat)
        outState.putParcelable("KEY_ACTIVE_FLAT", activeFlat)
        outState.putParcelable("NON_MG_FLAT", nonMgFlat)
    }

    /**
     * The move-out popup is chosen only for a flat the user resides in that has moveOutEnabled set
     * to "1". Every other case goes to the delete confirmation. Because "1" ==
     * flat?.moveOutEnabled can only be true when flat is not null, the flat!! reads that follow
     * cannot throw.
     */
    fun openFlatActions(flatId: String) {
        if (CommonUtility.isResidingInFlat(flat)) {
            if ("1" == flat?.moveOutEnabled) {
                val fragment: Fragment = MoveOutPopupFragment()
                val bundle: Bundle = Bundle()
                // param1 joins building and flat name, for example "A" and "101" give "A - 101".
                // param4 passes on the flatId that was received.
                bundle.putString(
                    "param1",
                    flat!!.buildingName + " - " + flat!!.flatName
                )
                bundle.putString("param2", flat!!.societyid)
                bundle.putString("param3", flat!!.occupants)
                bundle.putString("param4", flatId)
                fragment.arguments = bundle
                showFragment(fragment, "MoveOutPopupFragment")
            } else {
                showDeleteFlatDialog(flatId, false)
            }
        } else {
            showDeleteFlatDialog(flatId, false)
        }
    }

    /**
     * Reloads every time. The checked value does not change what happens.
     */
    fun onOptInSuccess(checked: Boolean) {
        Log.debug("SettingDetailActivity", "inside  onOptInSucess")
        refreshData()
    }

    /**
     * Returns right away when the intercom is disabled. The selected flat is set only when an
     * active flat is known, but the metrics and analytics events below are recorded either way.
     */
    fun onIntercomClicked() {
        if (KotlinUtils.isIntercomDisabled()) return
        if (activeFlat != null) {
            commonBaseViewModel.setSelectedFlat(flat)
        }
        this.savePropertyForMetrics("e-intercom", CommonUtility.buildPlaceStatusMap(null, "settings", null))
        saveActionForAnalytics("mg_open_eintercom_setup", "settings", "mg_settingspage")
    }

    /**
     * Shows a Delete/Cancel dialog. isUserSave chooses which background task the confirm button
     * queues. The analytics task at the end is submitted as soon as the dialog is shown, before
     * the user answers.
     */
    fun showDeleteFlatDialog(flatId: String, isUserSave: Boolean) {
        showAlertDialog(this, getString(R.string.dailog_title_delete_flat), getString(R.string.dialog_desc_delete_flat), "Delete", "Cancel", object :
            AlertDialogButtonClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                // The progress state is turned on before the task is queued, so the screen is busy
                // until a result comes back through the observers.
                showProgress(true, null)

                if (isUserSave) {
                    viewModel.businessExecutor.execute(UserProfileSaveTask(flatId))
                } else {
                    viewModel.businessExecutor.execute(FlatDeleteTask(flatId))
                }
                // The dialog is dismissed after the task is queued. The "delete flat" metric is
                // recorded only on confirm.
                dialog.dismiss()
                savePropertyForMetrics(
                    "delete flat",
                    CommonUtility.buildActionStatusMap("done")
                )
            }
        })
        // Submitted on the application controller's executor, not the view model's, so it does not
        // depend on this activity's view model.
        val controller = AppController.getInstance()
        AppHelpers.submitTask(
            controller,
            "flat_settings",
            "mg_myFlatSettingsPage",
            "mg_selected_delete_flat",
            controller.businessExecutor
        )
    }

    /**
     * A full reload. It shows the loader and queues UserProfileUpdateTask on the view model's
     * executor, and results come back through the LiveData observers registered in onCreate.
     */
    fun refreshData() {
        showProgress(true, null)
        Log.debug("SettingDetailActivity", "inside  refreshData")
        viewModel.businessExecutor.execute(UserProfileUpdateTask("1"))
    }

    /** Shows the fragment over this screen's content, optionally on the back stack. */
    fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        // Uses parentView's id as the container, so the fragment takes the place of whatever that
        // view holds.
        val transaction = supportFragmentManager.beginTransaction().replace(parentView.id, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Adds the fragment with no container view, so it is not placed inside this layout. If a
     * fragment with the same tag is already visible, the call does nothing, so repeated taps do
     * not stack copies. A hidden fragment with that tag does not block adding a new one.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        val suggestionFragment: Fragment? =
            supportFragmentManager.findFragmentByTag(tag)
        if (null != suggestionFragment && suggestionFragment.isVisible) {
            // fragment already open
            return
        }
        val manager = supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(fragment, tag)
        fragmentTransaction.commit()
    }

    /**
     * The card and its three child views are shown only when visible is true and the intercom is
     * not disabled. The hide branch hides only the card, which also hides its children.
     */
    fun setIntercomVisible(visible: Boolean) {
        if (visible && !KotlinUtils.isIntercomDisabled()) {
            binding.intercomCard.show()
            binding.nextIcon.show()
            binding.ivrText.show()
            binding.ivrMobileNumText.show()
        } else {
            binding.intercomCard.hide()
        }
    }

    /**
     * Rebuilds every row from the current flat state, then sets the adapter, title and phone text.
     * It can be called again after the fields change, because it starts by clearing the list.
     */
    fun setupFlatSettings() {
        flatSettings.clear()
        flat?.let {
            // The branch is chosen by the raw ufStatus string. Only "5000" leads to the detailed
            // per-occupancy rows below.
            if (it.ufStatus == "5000") {
                // Not the active flat. These four branches never add an admin row.
                if (!AppHelpers.isSameFlatId(activeFlat, it.flatId)) { // the flat is not active
                    // Example: a residing, non-business flat with dataAccessLogs "1", a non-null
                    // status and moveStatus "MOVEOUT" gives occupancy(Residing), privacy,
                    // move_out, delete_move_in, in that order, and shows the intercom.
                    if (AppHelpers.hasOccupants(it) && CommonUtility.isResidingInFlat(it)) { // the flat is residing
                        if ("BUSINESS" != it.societyType) { // not business society
                            flatSettings.add(FlatSetting("occupancy", it, "Residing"))
                        }
                        setIntercomVisible(true)
                        if ("1" == it.dataAccessLogs) {
                            flatSettings.add(
                                FlatSetting("privacy", it)
                            )
                        }
                        // Every branch ends the same way. With a non-null status and MOVEOUT it
                        // adds move_out plus delete_move_in, and otherwise it adds a single delete
                        // row.
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                    } else if (AppHelpers.hasOccupants(it) && CommonUtility.isSpecialRegType(it.occupantt)) { // registration type for <Let_Out> flow
                        if ("BUSINESS" != it.societyType) { // not business society
                            // Let Out rows never include privacy, and they hide the intercom.
                            flatSettings.add(FlatSetting("occupancy", it, "Let Out"))
                        }

                        setIntercomVisible(false)
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                    } else if (!CommonUtility.isRegTypeThreeOrFamily(
                            it.occupants
                        ) && !CommonUtility.isRegTypeFiveOrTenant(
                            it.occupants
                        ) && !CommonUtility.isRegTypeTwoOrMulti(
                            it.occupants
                        ) && !CommonUtility.isRegTypeSeven(
                            it.occupants
                        )
                    ) { // registration state is <Empty>
                        // Reached when the occupants value matches none of the four registration
                        // type checks. It is labelled Empty and the intercom is hidden.
                        if ("BUSINESS" != it.societyType) { // not business society
                            flatSettings.add(FlatSetting("occupancy", it, "Empty"))
                        }
                        if ("1" == it.dataAccessLogs) {
                            flatSettings.add(
                                FlatSetting("privacy", it)
                            )
                        }
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                        setIntercomVisible(false)
                    } else { // other registration types, no occupancy setting
                        // Any other registration type: there is no occupancy row, and the intercom
                        // is shown.
                        setIntercomVisible(true)
                        if ("1" == it.dataAccessLogs) {
                            flatSettings.add(
                                FlatSetting("privacy", it)
                            )
                        }
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                    }
                } else { // the flat is active
                    // The active flat. The branches mirror the ones above, but each can add an
                    // admin row. activeFlat must be non-null here, because roleId is read through
                    // !!.
                    if (AppHelpers.hasOccupants(it) && CommonUtility.isResidingInFlat(it)) { // the flat is residing
                        if ("BUSINESS" != it.societyType) { // society is not business
                            flatSettings.add(FlatSetting("occupancy", it, "Residing"))
                            // In this residing branch, admin is added only for non-business
                            // societies. In the three later branches, admin does not depend on
                            // society type.
                            if (activeFlat!!.roleId != null && activeFlat!!.roleId == 4) {
                                flatSettings.add(FlatSetting("admin", it))
                            }
                        }

                        setIntercomVisible(true)
                        if ("1" == it.dataAccessLogs) {
                            flatSettings.add(
                                FlatSetting("privacy", it)
                            )
                        }
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                    } else if (AppHelpers.hasOccupants(it) && CommonUtility.isSpecialRegType(it.occupantt)) { // special case for <Let_Out> flows
                        if ("BUSINESS" != it.societyType) { // society is no business
                            flatSettings.add(FlatSetting("occupancy", it, "Let Out"))
                        }

                        if(activeFlat!!.roleId!=null && activeFlat!!.roleId== 4){
                            flatSettings.add(FlatSetting("admin", it))
                        }

                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                        setIntercomVisible(false)
                    } else if (!CommonUtility.isRegTypeThreeOrFamily(
                            it.occupants
                        ) && !CommonUtility.isRegTypeFiveOrTenant(
                            it.occupants
                        ) && !CommonUtility.isRegTypeTwoOrMulti(
                            it.occupants
                        ) && !CommonUtility.isRegTypeSeven(
                            it.occupants
                        )
                    ) { // occupancy state is <Empty>
                        if ("BUSINESS" != it.societyType) { // society is not business
                            flatSettings.add(FlatSetting("occupancy", it, "Empty"))
                        }
                        if(activeFlat!!.roleId != null && activeFlat!!.roleId == 4){
                            flatSettings.add(FlatSetting("admin", it))
                        }
                        if ("1" == it.dataAccessLogs) {
                            flatSettings.add(
                                FlatSetting("privacy", it)
                            )
                        }
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                        setIntercomVisible(false)
                    } else { // other registration types, no occupancy setting
                        setIntercomVisible(true)
                        if(activeFlat!!.roleId != null && activeFlat!!.roleId == 4){
                            flatSettings.add(FlatSetting("admin", it))
                        }
                        if ("1" == it.dataAccessLogs) {
                            flatSettings.add(
                                FlatSetting("privacy", it)
                            )
                        }
                        if (null != it.status && "MOVEOUT" == it.moveStatus) {
                            flatSettings.add(FlatSetting("move_out", it))
                            flatSettings.add(FlatSetting("delete_move_in", it))
                        } else {
                            flatSettings.add(FlatSetting("delete", it))
                        }
                    }
                }
            } else if ("1000" == it.ufStatus) {
                // ufStatus "1000" and "3000" both give a single delete row and hide the intercom.
                flatSettings.add(FlatSetting("delete", it))
                setIntercomVisible(false)
            } else if ("3000" == it.ufStatus) {
                flatSettings.add(FlatSetting("delete", it))
                setIntercomVisible(false)
            } else if (null != it.status) {
                // For any other ufStatus with a non-null status, moveStatus chooses move_in or
                // move_out, and delete_move_in is always added. With a null status no rows are
                // added, so the list ends up empty.
                if ("MOVEIN" == it.moveStatus) {
                    flatSettings.add(FlatSetting("move_in", it))
                    flatSettings.add(FlatSetting("delete_move_in", it))
                } else {
                    flatSettings.add(FlatSetting("move_out", it))
                    flatSettings.add(FlatSetting("delete_move_in", it))
                }
            }
        } ?: run {
            // Reached only when flat is null. nonMgFlat must then be set, or the !! throws.
            nonMgFlat!!.run {
                // && binds tighter than ||. The last test is therefore (address != null &&
                // descriptive_address != null), and any one of the four conditions adds the
                // address row.
                if (!TextUtils.isEmpty(this.community_name) || !TextUtils.isEmpty(this.house_details) || this.residency_size != null || this.address != null && this.address!!.descriptive_address != null) {
                    flatSettings.add(FlatSetting("non_selrivo_address", nonMgFlat))
                }
            }
            // The delete row is built with flat, which is null on this path.
            flatSettings.add(FlatSetting("delete", flat))
            setIntercomVisible(false)
        }
        // With no rows, the list is left with no adapter, so nothing from a previous build stays
        // visible.
        if (flatSettings.size > 0) {
            adapter = FlatSettingsAdapter(this, flatSettings, settingCallback)
            binding.occupancyRv.setAdapter(adapter)
        } else {
            binding.occupancyRv.setAdapter(null)
        }
        // The title is set only when an action bar exists. For a business society the title is
        // just the society name and the intercom is hidden again, which overrides any
        // setIntercomVisible(true) from the branches above because this runs after them.
        getSupportActionBar()?.run {
            flat?.run {
                if ("BUSINESS" != this.societyType) {
                    // Example: building "A", flat "101" and society "Park" give the title "A 101,
                    // Park".
                    getSupportActionBar()?.setTitle(
                        this.buildingName + " " + this.flatName + ", " + this.societyName
                    )
                } else {
                    getSupportActionBar()?.setTitle(this.societyName)
                    setIntercomVisible(false)
                }
            } ?: run {
                // For nonMgFlat, community_name is used first, then the descriptive address. If
                // neither is set, the title is empty.
                if (null != nonMgFlat) {
                    val sb: StringBuilder =
                        StringBuilder()
                    if (!TextUtils.isEmpty(nonMgFlat!!.community_name)) {
                        sb.append(nonMgFlat!!.community_name)
                    } else if (nonMgFlat!!.address != null && nonMgFlat!!.address!!.descriptive_address != null
                    ) {
                        sb.append(nonMgFlat!!.address!!.descriptive_address)
                    }
                    getSupportActionBar()!!.setTitle(sb.toString())
                }
            }
        }


        // Joins primary and secondary contact numbers with ", ". For example, "111" and "222" give
        // "111, 222", and only "222" gives "222".
        var primaryPhoneNumber: String = ""
        this.flat?.let {
            if (!TextUtils.isEmpty(it.primaryContactNo)) {
                primaryPhoneNumber = it.primaryContactNo
            }
            if (!TextUtils.isEmpty(it.secondaryContactNo)) {
                if (!TextUtils.isEmpty(primaryPhoneNumber)) {
                    primaryPhoneNumber = primaryPhoneNumber + ", "
                }
                primaryPhoneNumber = primaryPhoneNumber + it.secondaryContactNo
            }
        }
        // With no number, the text becomes an underlined prompt in place of a number.
        if (TextUtils.isEmpty(primaryPhoneNumber)) {
            binding.ivrMobileNumText.text = SpannableString("Add Number").also {
                // The end index of 10 is the length of "Add Number". If the text changes, this
                // index must change too, or setSpan throws IndexOutOfBoundsException.
                it.setSpan(UnderlineSpan(), 0, 10, 0)
            }
        } else {
            // Underlines the whole joined string by using its own length as the span end.
            val length: Int = primaryPhoneNumber.length
            binding.ivrMobileNumText.text = SpannableString(primaryPhoneNumber).also {
                it.setSpan(UnderlineSpan(), 0, length, 0)
            }
        }
    }

    /**
     * A dialog listener for removing a pending move-in or move-out. It reads activity.flat with
     * !!, so it must only be shown while a flat is set.
     */
    class DeleteMoveInOutRequest(private val activity: SettingDetailActivity) :
        AlertDialogButtonClickListener {

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * Shows progress, then queues MoveInDeleteTask with the flat's tempFlatId and moveInId.
         * The result arrives through the moveInOutDeleted or deleteMoveInOutError observers.
         */
        override fun onPositiveClick(dialog: Dialog) {
            activity.showProgress(true, null)
            activity.viewModel.businessExecutor.execute(
                MoveInDeleteTask(
                    "", activity.flat!!.tempFlatId, activity.flat!!.moveInId
                )
            )
            dialog.dismiss()
        }
    }

    /** Shows or clears the error screen over this screen's content. */
    fun updateErrorScreen(show: Boolean, message: String?) {
        // Delegates to the base class showProgress, as setLoading does, so both names have the
        // same effect.
        showProgress(show, message)
    }

    /** Shows the loader (no message) or the error screen (with a message) over the content, or clears it. */
    fun setLoading(show: Boolean, message: String?) {
        showProgress(show, message)
    }
}
