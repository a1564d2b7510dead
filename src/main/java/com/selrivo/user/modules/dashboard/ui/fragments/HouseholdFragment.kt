/*
 * Drives the household screen, which shows daily help, family, vehicles, frequent entries,
 * frequent guests and pets, and turns taps on those rows into navigation requests, activity
 * launches and background update tasks. Row taps reach the typed callback objects declared here,
 * which index the shared lists by adapter position and either post a navigation model to the
 * activity-scoped NavigationViewModel or start an activity directly. Updates come back through
 * LiveData observers that onViewCreated registers against the view lifecycle. The binding and
 * ErrorScreenHandler are rebuilt in onCreateView, so code that touches views or progress must run
 * after that call. The smart-access switch runs its own chain: permissions, then a Bluetooth
 * enable request (204), then a foreground BLE service.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.adsdk.R.color
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.AddFamilyModel
import com.selrivo.user.common.navigation.model.AddVehicleModel
import com.selrivo.user.common.navigation.model.AllowEntriesModel
import com.selrivo.user.common.navigation.model.ApprovalPendingModel
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.DependentMemberModel
import com.selrivo.user.common.navigation.model.FamilyDetailModel
import com.selrivo.user.common.navigation.model.FlutterFeedModel
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.common.navigation.model.KidPreApprovalModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.model.ParcelDialogModel
import com.selrivo.user.common.navigation.model.VehicleDetailModel
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.platform.BLEHandler
import com.selrivo.user.common.platform.SmartAccessBleService
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.HouseholdFragmentBinding
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.entity.Household
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus
import com.selrivo.user.modules.dashboard.ui.adapters.DailyHelpAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.FamilyMembersAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.FrequentEntryAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.FrequentGuestAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.PetAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.VehicleAdapter
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory
import app.async.tasks.ElveDexUpdateTask
import app.dashboard.listeners.*
import com.selrivo.user.modules.dashboard.ui.viewmodels.HouseholdViewModel
import app.async.tasks.SmartAccessMetricTask
import app.async.tasks.VehicleUpdateTask
import com.selrivo.user.modules.ecomm.ui.viewmodel.EcommViewModelFactory
import com.selrivo.user.modules.ecomm.ui.viewmodel.VerifiedPartnerConfirmationViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity
import com.selrivo.user.modules.notifications.entity.FamilyMember
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntry
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentGuest
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.modules.vehicles.entity.VehicleCount
import com.selrivo.user.modules.vehicles.entity.VehicleList
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity
import com.selrivo.user.utilities.CommonUtility
import app.text.AppHelpers
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.PlayUtils
import com.selrivo.user.utilities.logging.Log
import java.util.Locale

/**
 * Holds household, smartAccessStatus and scrollTo across recreation through the saved-state
 * bundle, while view models, adapters and listener objects live for the whole fragment instance
 * and are reattached to each new view.
 */
class HouseholdFragment : CommonBaseFragment() {

    /**
     * Scoped to this fragment through the dashboard factory, so it is rebuilt with each new
     * fragment instance. Its executor runs the daily-help, vehicle and smart-access update tasks,
     * and its live data feeds most of the observers below.
     */
    val householdViewModel: HouseholdViewModel by lazy {
        ViewModelProvider(this, factory).get(HouseholdViewModel::class.java)
    }

    /**
     * Fragment-scoped through the ecomm factory. Only its responseLiveData is used here, observed
     * with networkResponseObserver in onViewCreated.
     */
    val verifiedPartnerViewModel by lazy {
        ViewModelProvider(this, ecommFactory).get(
            VerifiedPartnerConfirmationViewModel::class.java
        )
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     * activeFlat is observed here, refreshData runs on every resume, and setHelpRequest receives
     * the daily help row picked for rating.
     */
    val commonBaseViewModel: CommonBaseViewModel by lazy {
        ViewModelProvider(requireActivity(), userFactory)[CommonBaseViewModel::class.java]
    }

    /**
     * Scoped to the host activity. Most navigation from this screen is posted to its
     * navigationLiveData. Because postValue hands the value to the main thread later, only the
     * last of several quick posts reaches the observer.
     */
    val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity())[NavigationViewModel::class.java]
    }

    /**
     * Activity-scoped as well; its two refresh live data are observed with refreshObserver and
     * refreshEffectObserver.
     */
    val navigationCallbackViewModel: NavigationCallbackViewModel by lazy {
        ViewModelProvider(requireActivity())[NavigationCallbackViewModel::class.java]
    }

    /**
     * Created on first access, which happens in onCreateView. The list given here is the same one
     * frequentEntryCallback indexes with the adapter's position, so rows and list entries must
     * stay in the same order.
     */
    val frequentEntryAdapter: FrequentEntryAdapter by lazy {
        FrequentEntryAdapter(frequentEntriesList, activity, frequentEntryCallback)
    }
    val frequentGuestAdapter: FrequentGuestAdapter by lazy {
        FrequentGuestAdapter(frequentGuestsList, activity, frequentGuestCallback)
    }
    val dailyHelpAdapter: DailyHelpAdapter by lazy {
        DailyHelpAdapter(dhelpList, activity, dailyHelpCallback)
    }

    /**
     * Takes no list, yet familyCallback resolves positions through familyList. Whatever fills the
     * adapter must keep familyList in the same order as its rows.
     */
    val familyAdapter: FamilyMembersAdapter by lazy {
        FamilyMembersAdapter(familyCallback)
    }

    /**
     * The vehicle rows and vehicleCallback share vehicleList. A row whose prai is "-1" is handled
     * as the add-vehicle tile.
     */
    val vehicleAdapter: VehicleAdapter by lazy {
        VehicleAdapter(vehicleList, activity, vehicleCallback)
    }

    /**
     * Built again with each binding in onCreateView, so it must not be used before onCreateView.
     */
    lateinit var errorScreenHandler: ErrorScreenHandler

    /**
     * Its callback wrapper holds this fragment, and the adapter is attached to the pet recycler in
     * onCreateView.
     */
    val petAdapter: PetAdapter by lazy {
        PetAdapter(HouseholdFragmentPetAdapterCallback(this))
    }

    /**
     * Listener and observer objects are built once per fragment and reused for every view.
     * onViewCreated detaches each one before observing again, and the switch code detaches
     * bleConsentListener around programmatic changes.
     */
    val bleConsentListener = SmartAccessSwitchListener(this)
    val householdObserver = HouseholdObserver(this)
    val bleMessageObserver = HouseholdMessageObserver(this)
    val errorMessageObserver = SmartAccessFailureObserver(this)
    val smartAccessObserver = HouseholdSmartAccessObserver(this)
    val refreshObserver = HouseholdRefreshObserver(this)
    val refreshEffectObserver = HouseholdRefreshEffectObserver(this)
    @SuppressLint("SetTextI18n")
    val flatObserver = HouseholdFlatObserver(this)
    val dhelpObserver = HouseholdDhelpToggleObserver(this)
    val successMessageObserver = ErrorMessageObserver(this)
    val vehicleObserver = VehicleNotifyObserver(this)
    val vehicleMessageObserver = VehicleNotifyErrorObserver(this)
    val networkResponseObserver = EcomOptStatusObserver(this)

    /**
     * These runnables and the retry callback each keep a reference to this fragment.
     * errorScreenCallback goes into each ErrorScreenHandler built in onCreateView.
     */
    val addPetTask = HouseholdAddPetRunnable(this)
    val bleStateTask = HouseholdUpdateRunnable(this)
    val dataReloadTask = HouseholdReloadRunnable(this)
    val pendingShowTask = HouseholdRefreshTask(this)
    val addressRetryTask = SectionScrollRunnable(this)
    val permissionCheckTask = HouseholdScrollToTopRunnable(this)
    val errorScreenCallback = HouseholdErrorRetryCallback(this)

    /**
     * Each of these is built on first read by its initializer object and then kept for the life of
     * the fragment. Kotlin's default lazy mode is synchronized.
     */
    val factory: DashboardViewModelFactory by lazy(HouseholdFragmentDashboardFactoryProvider.INSTANCE)
    val ecommFactory: EcommViewModelFactory by lazy(HouseholdFragmentEcommFactoryProvider.INSTANCE)
    val userFactory: UserProfileViewModelFactory by lazy(HouseholdFragmentUserFactoryProvider.INSTANCE)
    val bleHandler: BLEHandler by lazy(HouseholdFragmentBleHandlerProvider.INSTANCE)
    val handler: Handler by lazy(HouseholdFragmentHandlerProvider.INSTANCE)
    /**
     * These lists back the adapters. The callbacks read them with adapter positions, so a position
     * past the end throws IndexOutOfBoundsException.
     */
    val dhelpList: ArrayList<Dhelp> by lazy(HouseholdFragmentDhelpListProvider.INSTANCE)
    val familyList: ArrayList<FamilyMember> by lazy(HouseholdFragmentFamilyListProvider.INSTANCE)
    val vehicleList: ArrayList<VehicleList> by lazy(HouseholdFragmentVehicleListProvider.INSTANCE)
    val frequentEntriesList: ArrayList<FrequentEntry> by lazy(HouseholdFragmentFrequentEntriesListProvider.INSTANCE)
    val frequentGuestsList: ArrayList<FrequentGuest> by lazy(HouseholdFragmentFrequentGuestsListProvider.INSTANCE)
    /**
     * Set in onCreateView. Any read before that throws UninitializedPropertyAccessException, and
     * after onDestroyView it still points at the old views.
     */
    lateinit var binding: HouseholdFragmentBinding
    /**
     * One instance is reused for every vehicle navigation. Its counts, flags and tag are
     * overwritten right before each AddVehicleModel or VehicleDetailModel is posted.
     */
    var vehicleCount: VehicleCount = VehicleCount()
    /**
     * These counts and show flags are copied into vehicleCount by vehicleCallback and
     * openAddVehicle before any vehicle navigation.
     */
    var cabCount: Int = 0
    var bikeCount: Int = 0
    var showBikes: Boolean = false
    var showCabs: Boolean = false
    var showRfid: Boolean = false
    /**
     * Read from the "DL" argument in onCreateView.
     */
    var deepLink: String? = null
    var flat: Flat? = null
    /**
     * Cleared in onDestroyView so it stops holding views from a destroyed hierarchy.
     */
    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    var firstLoad = true


    companion object {
        const val initialValue = 0
    }


    /**
     * Restored from saved state in onCreate, but onCreateView reads it again from arguments
     * whenever arguments exist. A restored value is then replaced, even by null when the
     * "scrollTo" key is absent.
     */
    var scrollTo: String? = null

    /**
     * Restored in onCreate and saved in onSaveInstanceState. A null value makes the 1212 result
     * ask getHouseholdDetails with true, and it makes openAddVehicle return at once.
     */
    var household: Household? = null

    /**
     * enableBleConsent starts the BLE service only when this is non-null, isEnabled is true and
     * uuid is non-empty. Otherwise it turns the switch back off.
     */
    var smartAccessStatus: SmartAccessStatus? = null

    var dailyHelpCallback: DailyHelpAdapter.AdapterCallback =
        object : DailyHelpAdapter.AdapterCallback {
            // A row whose dhelpid is "-1" is the add tile and opens local services. Any other row
            // opens that helper's profile. flat must be non-null, or the !! throws.
            override fun onItemClick(position: Int) {
                val dhelp = dhelpList[position]
                if ("-1" == dhelp.dhelpid) {
                    postCustomMetricEvent(
                        "Local services", CommonUtility.buildNavigationMap(
                            null, null, null, "open profile"
                        )
                    )
                    // The passport flag "1" opens the category list, and any other value opens the
                    // start screen. The same choice appears in openAddDailyHelp.
                    val localHelpIntent: Intent = if ("1" == flat!!.isPassportEnabled) {
                        Intent(
                            AppController.getAppContext(), LocalServicesCategoryListActivity::class.java
                        )
                    } else {
                        Intent(AppController.getAppContext(), LocalServicesStartActivity::class.java)
                    }
                    startActivity(localHelpIntent)
                } else {

                    postCustomMetricEvent(
                        "Local services", CommonUtility.buildNavigationMap(
                            null, null, null, "open profile"
                        )
                    )
                    CommonUtility.saveAnalyticsAction("mg_open_daily_help_profile_from_household",
                        "my_daily_help",
                        "mg_householdpage")

                    // findViewHolderForAdapterPosition returns null when the row is not laid out,
                    // for example when it has scrolled off screen or a layout is pending. The else
                    // branch then opens the same profile without the image transition.
                    val holder =
                        (binding.dailyHelpSection.helpRecyclerView.findViewHolderForAdapterPosition(
                            position
                        ) as DailyHelpAdapter.ViewHolder?)

                    // When a holder is found for the row, its image is the shared element of the
                    // scene transition. Otherwise the profile opens without a transition.
                    if (holder != null) {
                        // Both branches send the same four extras. They differ only in the
                        // shared-element options passed to startActivity.
                        val daily: Intent = if ("1" == flat!!.isPassportEnabled) {
                            Intent(AppController.getAppContext(), DailyHelpProfileEnhancedActivity::class.java)
                        } else {
                            Intent(AppController.getAppContext(), DailyHelpProfileRevampActivity::class.java)
                        }
                        daily.putExtra("helpid", dhelp.dhelpid)
                        daily.putExtra("profile_url", dhelp.dhelpimage)
                        daily.putExtra("profile_name", dhelp.dhelpname)
                        daily.putExtra("KEY_PROFILE_TYPE", dhelp.dhelptypename)
                        // Scene transitions match views by transition name, so the target
                        // activity's view must use the same profile_transition string for the
                        // image to animate.
                        val p =
                            Pair<View, String>(holder.image, AppController.getAppContext().getString(R.string.profile_transition))
                        // activity!! throws if the fragment has been detached by the time the row
                        // is tapped.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, p)
                        startActivity(daily, options.toBundle())
                    } else {
                        val daily: Intent = if ("1" == flat!!.isPassportEnabled) {
                            Intent(AppController.getAppContext(), DailyHelpProfileEnhancedActivity::class.java)
                        } else {
                            Intent(AppController.getAppContext(), DailyHelpProfileRevampActivity::class.java)
                        }
                        daily.putExtra("helpid", dhelp.dhelpid)
                        daily.putExtra("profile_url", dhelp.dhelpimage)
                        daily.putExtra("profile_name", dhelp.dhelpname)
                        daily.putExtra("KEY_PROFILE_TYPE", dhelp.dhelptypename)
                        startActivity(daily)
                    }
                }
            }

            // The metric action is "rate now" when no rating user is recorded and "edit now"
            // otherwise. The row itself then goes to the shared view model. The row object is
            // changed in place: it receives the flat's passport flag first, so whoever handles the
            // request can read it. flat must be set.
            override fun onGatepassClick(dhelp: Dhelp) {
                val map = if (dhelp.dhratinguser == null) {
                    CommonUtility.buildDailyHelpMap(
                        "rate now",
                        dhelp.dhelptypename.lowercase(Locale.getDefault()),
                        "household",
                        null,
                        "hired"
                    )
                } else {
                    CommonUtility.buildDailyHelpMap(
                        "edit now",
                        dhelp.dhelptypename.lowercase(Locale.getDefault()),
                        "household",
                        null,
                        "hired"
                    )
                }
                postCustomMetricEvent(
                    "my daily help", map
                )
                CommonUtility.saveAnalyticsAction("mg_selected_rate_daily_help_from_household", "my_daily_help", "mg_householdpage")
                dhelp.isPassportEnabled = flat!!.isPassportEnabled
                commonBaseViewModel.setHelpRequest(dhelp)
            }

            // dialPhoneNumber deals with empty or placeholder numbers, so the metric is posted
            // even when no dialer opens.
            override fun onCallClick(dhelp: Dhelp) {
                postCustomMetricEvent(
                    "Local services",
                    CommonUtility.buildNavigationMap(null, null, null, "call")
                )
                dialPhoneNumber(dhelp.umobile)
            }

            // The requested status flips the current one: "0" sends "1" and "1" sends "0". Any
            // other value, null included, sends "1" and posts no metric or analytics. The update
            // then runs as ElveDexUpdateTask on the household executor, with the progress overlay
            // showing.
            override fun onNotifyClick(dhelp: Dhelp) {
                val statusVal: String
                if ("0" == dhelp.pushvalstatus) {
                    statusVal = "1"
                    val map = CommonUtility.buildDailyHelpMap(
                        "notify on",
                        dhelp.dhelptypename.lowercase(Locale.getDefault()),
                        "household card", "on",
                        "hired"
                    )
                    postCustomMetricEvent(
                        "my daily help", map
                    )
                    AppHelpers.submitTask(AppController.getInstance(), "localhelp",
                        "mg_myDailyHelpsPage",
                        "mg_clicked_myhelp_notification_on", AppController.getInstance().businessExecutor)
                } else if ("1" == dhelp.pushvalstatus) {
                    statusVal = "0"
                    val map = CommonUtility.buildDailyHelpMap(
                        "notify off",
                        dhelp.dhelptypename.lowercase(Locale.getDefault()),
                        "household card", "off",
                        "hired"
                    )
                    postCustomMetricEvent(
                        "my daily help", map
                    )
                    AppHelpers.submitTask(AppController.getInstance(), "localhelp",
                        "mg_myDailyHelpsPage",
                        "mg_clicked_myhelp_notification_off", AppController.getInstance().businessExecutor)
                } else {
                    statusVal = "1"
                }
                // A null message selects the transparent overlay background in showProgress.
                showProgress(true, null)
                Log.d("HouseholdViewModel", "setDailyHelpsNotificationStatus")
                householdViewModel.businessExecutor.execute(
                    ElveDexUpdateTask(statusVal, "notification", dhelp.dhelpid, dhelp)
                )
            }
        }

    var familyCallback: FamilyMembersAdapter.AdapterCallback =
        object : FamilyMembersAdapter.AdapterCallback {
            // Rows are routed by member id and type. "-1" is the add tile, userType "K" or "L"
            // opens the dependent profile, and every other type opens the adult detail.
            override fun onItemSelected(position: Int) {
                val member = familyList[position]
                if ("-1" == member.fMemberId) {
                    openAddFamily()
                } else if ("K" == member.userType || "L" == member.userType) {
                    navigationViewModel.navigationLiveData.postValue(
                        DependentMemberModel(
                            "HouseholdFragment",
                            requireActivity(),
                            member
                        )
                    )
                    postCustomMetricEvent(
                        "my family", CommonUtility.buildProfileTypeMap(
                            "open profile",
                            "kid",
                            null,
                            null
                        )
                    )
                } else {
                    navigationViewModel.navigationLiveData.postValue(
                        FamilyDetailModel(
                            "HouseholdFragment",
                            requireActivity(),
                            member
                        )
                    )
                    postCustomMetricEvent(
                        "my family", CommonUtility.buildProfileTypeMap(
                            "open profile",
                            "adult",
                            null,
                            null
                        )
                    )
                }
            }

            // For "K" or "L" members this opens the exit history with the member's id, name, image
            // and passcode. Other active members open AddFamilyModel tagged
            // "FamilyDetailFragment". Inactive members get a shared install invite. A null member
            // fails both the type test and isActive == true, so it takes the invite path.
            override fun onShareClicked(familyMember: FamilyMember?) {
                if ("K" == familyMember?.userType || "L" == familyMember?.userType) {
                    // Returns without action when the fragment is no longer attached.
                    val activity = activity ?: return
                    val intent = Intent(activity, FamilyExitHistoryActivity::class.java)
                    intent.putExtra("memberId", familyMember.fMemberId)
                    intent.putExtra("memberName", familyMember.fname)
                    intent.putExtra("memberImage", familyMember.fimage)
                    intent.putExtra("memberPasscode", familyMember.fpasscode)
                    startActivity(intent)
                    postCustomMetricEvent(
                        "my family", CommonUtility.buildProfileTypeMap(
                            "kid log", null, "household card", null
                        )
                    )
                } else {
                    if (familyMember?.isActive == true) {
                        // Owner-group status needs both a special occupant type and an owner-group
                        // occupant list. The same rule is used in openAddFamily.
                        val isOwnerGroup = CommonUtility.isSpecialRegType(flat!!.occupantt)
                                && CommonUtility.isRegTypeOwnerGroup(flat?.occupants)
                        navigationViewModel.navigationLiveData.postValue(
                            AddFamilyModel("FamilyDetailFragment", requireActivity(), familyMember, isOwnerGroup, flat)
                        )
                    } else {
                        // member is not active yet: send an install invite
                        val builder = StringBuilder()
                        // The invite text is "<title-cased profile name> has invited you to
                        // download …". Building, flat and society names are added only when flat
                        // is known, and a fixed download link follows.
                        val profile: UserProfile? =
                            AppController.getInstance().userProfile
                        builder.append(CommonUtility.toTitleCase(profile?.name))
                        if (flat == null) {
                            builder.append(" has invited you to download the HomePass")
                            builder.append(". ")
                        } else {
                            builder.append(" has invited you to download the HomePass for ")
                            builder.append(flat!!.buildingName).append(" ")
                            builder.append(flat!!.flatName).append(" ")
                            builder.append(flat!!.societyName).append(". ")
                        }

                        builder.append("Get the HomePass app from: ")
                        builder.append("https://invite.example/app")
                        PlayUtils.shareText(activity, builder.toString())

                        postCustomMetricEvent(
                            "my family", CommonUtility.buildProfileTypeMap(
                                "invite family",
                                null,
                                "household card", null
                            )
                        )
                        AppHelpers.submitTask(AppController.getInstance(), "member_settings",
                            "mg_manageFamilyPage",
                            "mg_selected_invite_to_install_app", AppController.getInstance().businessExecutor)
                    }
                }
            }

            // For dependents this opens kid pre-approval with no member attached. For everyone
            // else it dials fmobile, and dialPhoneNumber shows the invalid-number toast when that
            // is null or empty.
            override fun onCallClicked(familyMember: FamilyMember?) {
                if ("K" == familyMember?.userType || "L" == familyMember?.userType) {
                    navigationViewModel.navigationLiveData.postValue(
                        KidPreApprovalModel(
                            "HouseholdFragment",
                            requireActivity(),
                            null
                        )
                    )
                    postCustomMetricEvent(
                        "my family", CommonUtility.buildProfileTypeMap(
                            "allow exit",
                            null,
                            "household card", null
                        )
                    )
                } else {
                    postCustomMetricEvent(
                        "my family", CommonUtility.buildProfileTypeMap(
                            "call", null, "household card", null
                        )
                    )
                    dialPhoneNumber(familyMember?.fmobile)
                }
            }
        }

    var vehicleCallback: VehicleAdapter.AdapterCallback = object : VehicleAdapter.AdapterCallback {
        // The counts, prai and vehicle type are written into the shared vehicleCount before
        // branching, so both the add path and the detail path carry them.
        override fun onItemSelected(position: Int) {

            val vehicle = vehicleList[position]
            vehicleCount.countBikes = bikeCount
            vehicleCount.countCabs = cabCount
            vehicleCount.prai = vehicle.prai
            vehicleCount.vehicleType = vehicle.vhtype

            if ("-1" == vehicle.prai) {
                // Safe calls turn a missing household or vehicleInfo into two nulls, so those
                // cases also land here. vhMessage is shown only when it is present; otherwise the
                // tap does nothing visible.
                if (household?.vehicleInfo?.carcount == null && household?.vehicleInfo?.bikecount == null) {
                    if (household!!.vhMessage != null) {
                        CommonUtility.showGreenToast(household!!.vhMessage)
                    }
                } else {
                    vehicleCount.isShowBikes = showBikes
                    vehicleCount.isShowCabs = showCabs
                    vehicleCount.isShowRFID = showRfid
                    vehicleCount.tag = "AddVehicleFragment"
                    navigationViewModel.navigationLiveData.postValue(
                        AddVehicleModel(
                            "HouseholdFragment",
                            requireActivity(),
                            vehicleCount,
                            flat
                        )
                    )
                    postCustomMetricEvent(
                        "my vehicles", CommonUtility.buildPlaceStatusMap(
                            "add vehicle"
                                , null, null
                        )
                    )

                }
            } else {
                // A real vehicle row opens its detail. The tag tells the receiver which screen
                // vehicleCount is meant for.
                vehicleCount.isShowBikes = showBikes
                vehicleCount.isShowCabs = showCabs
                vehicleCount.isShowRFID = showRfid
                vehicleCount.tag = "VehicleDetailFragment"
                navigationViewModel.navigationLiveData.postValue(
                    VehicleDetailModel(
                        "HouseholdFragment",
                        requireActivity(),
                        vehicleCount,
                        flat
                    )
                )
                postCustomMetricEvent(
                    "my vehicles", CommonUtility.buildPlaceStatusMap(
                        "open profile"
                            , null, null
                    )
                )
            }
        }

        override fun onLogClicked(vehicleList: VehicleList) {
            Log.d("HouseholdFragment", "onClickVehicleLogs: ")
            postCustomMetricEvent(
                "my vehicles", CommonUtility.buildPlaceStatusMap(
                    "entry exit log"
                        , "household card", null
                )
            )
            // The log screen's intent is built from the tapped row's prai, name, type and photo.
            val logIntent = VehicleHistoryActivity.createIntentWithDetails(
                activity, vehicleList.prai, vehicleList.name, vehicleList.vhtype,
                vehicleList.vehiclephoto
            )
            startActivity(logIntent)
        }

        // Same flip as the daily help toggle: "0" sends "1", "1" sends "0", and any other value
        // sends "1" with no metric. The row and the new status go to VehicleUpdateTask on the
        // household executor.
        override fun onNotifStatusClicked(vehicleList: VehicleList) {
            val status: String
            if ("0" == vehicleList.notify) {
                status = "1"
                postCustomMetricEvent(
                    "my vehicles", CommonUtility.buildPlaceStatusMap(
                        "notification"
                            , "household card", "on"
                    )
                )
            } else if ("1" == vehicleList.notify) {
                status = "0"
                postCustomMetricEvent(
                    "my vehicles", CommonUtility.buildPlaceStatusMap(
                        "notification"
                            , "household card", "off"
                    )
                )
            } else {
                status = "1"
            }
            showProgress(true, null)
            householdViewModel.businessExecutor.execute(VehicleUpdateTask(vehicleList, status))
        }
    }

    val frequentEntryCallback: FrequentEntryAdapter.AdapterCallback =
        object : FrequentEntryAdapter.AdapterCallback {

            // A gateMessageId of "-1" is the add tile and opens AllowEntriesModel. Other rows open
            // their entry log through the host activity with request 1213, so that result reaches
            // the activity's onActivityResult, not this fragment's.
            override fun onItemClick(position: Int) {
                val gateMessageId = frequentEntriesList[position].gateMessageId

                if ("-1" == gateMessageId) {
                    navigationViewModel.navigationLiveData.postValue(
                        AllowEntriesModel(
                            "household",
                            requireActivity(),
                            "HouseholdFragment",
                            flat,
                            true,
                            true
                        )
                    )
                } else if (activity != null) {
                    activity!!.startActivityForResult(
                        FrequentEntryLogActivity.createIntent(activity, null, gateMessageId, null),
                        1213
                    )
                }
            }

            override fun onEntryLogClick(frequentEntry: FrequentEntry) {
                if (activity != null) {
                    activity!!.startActivityForResult(
                        FrequentEntryLogActivity.createIntent(
                            activity,
                            null,
                            frequentEntry.gateMessageId,
                            null
                        ),
                        1213
                    )
                }
            }

            // Copies the entry into a fresh PreApproveData and then picks an edit screen by
            // usertypeid.
            override fun onEditClick(frequentEntry: FrequentEntry) {
                val data = PreApproveData()
                data.stime = frequentEntry.startTime.toString()
                data.etime = frequentEntry.endTime.toString()
                data.fromTime = frequentEntry.fromTime
                data.toTime = frequentEntry.toTime
                data.gmid = frequentEntry.gateMessageId
                data.validDays = frequentEntry.validDays
                data.usertypeid = frequentEntry.userTypeId
                data.vaddress = frequentEntry.visitorAddress
                data.customVisitorCategoryName = frequentEntry.customVisitorCategoryName
                data.vehicle = frequentEntry.visitorVehicle
                data.delegateDelivery = frequentEntry.isDeliveryDelegated
                data.isMulti = frequentEntry.isMulti

                data.preapprovedTime = frequentEntry.preapprovedTime.toInt()


                // Every usertypeid except "1008" and "1022" is marked as a visitor card. "1213" is
                // caught by its own branch before the visitor branch, so the visitor dialog
                // handles only the remaining ids.
                if ("1008" != data.usertypeid && "1022" != data.usertypeid) {
                    data.cardType = SelriVoConstant.CardType.VISITORS
                }
                if ("1022" == data.usertypeid) {

                    navigationViewModel.navigationLiveData.postValue(
                        DorriVanCabModel(
                            "HOUSEHOLD",
                            requireActivity(),
                            data
                        )
                    )
                } else if ("1008" == data.usertypeid) {
                    // Inside the "1008" case, the parcel dialog opens when parcelId is set and the
                    // delivery screen opens otherwise.
                    if (data.parcelId != null) {
                        navigationViewModel.navigationLiveData.postValue(
                            ParcelDialogModel(
                                "HOUSEHOLD",
                                requireActivity(),
                                data
                            )
                        )
                    } else {
                        navigationViewModel.navigationLiveData.postValue(
                            DeliveryModel(
                                "HOUSEHOLD",
                                requireActivity(),
                                data
                            )
                        )
                    }
                } else if ("1213" == data.usertypeid) {
                    // Started on the fragment with request 1212, so the result returns to this
                    // fragment's onActivityResult. There it reloads the household and, for a
                    // single returned invitation, opens sharing.
                    startActivityForResult(
                        GuestInviteActivity.createIntent(
                            requireActivity(),
                            3,
                            0,
                            0,
                            data
                        ), 1212
                    )
                } else if (SelriVoConstant.CardType.VISITORS == data.cardType) {
                    navigationViewModel.navigationLiveData.postValue(
                        VisitingHelpApprovalModel(
                            "HOUSEHOLD",
                            requireActivity(),
                            data
                        )
                    )
                }
            }
        }
    val frequentGuestCallback: FrequentGuestAdapter.AdapterCallback =
        object : FrequentGuestAdapter.AdapterCallback {
            // An inviteId of "-1" is the add tile and opens guest pre-approval. Other rows open
            // their log through the host activity with request 1213.
            override fun onItemClick(position: Int) {
                val inviteId = frequentGuestsList[position].inviteId
                if ("-1" == inviteId) {
                    navigationViewModel.navigationLiveData.postValue(
                        GuestPreApprovalModel(
                            "HouseholdFragment", requireActivity(), flat, 1
                        )
                    )
                } else if (activity != null) {
                    activity!!.startActivityForResult(FrequentEntryLogActivity.createIntent(activity, inviteId, null, null), 1213)
                }
            }

            // Wraps the tapped guest as a single Invitation, widening start and end times to Long,
            // and posts it for sharing along with the current flat.
            override fun onShareClick(frequentEntry: FrequentGuest) {
                val invites = ArrayList<Invitation>()
                invites.add(
                    Invitation(
                        frequentEntry.inviteId,
                        frequentEntry.name,
                        frequentEntry.mobile,
                        frequentEntry.passcode,
                        null,
                        null, frequentEntry.startTime.toLong(), frequentEntry.endTime.toLong(), 1
                    )
                )
                navigationViewModel.navigationLiveData.postValue(GuestShareModel("HouseholdFragment",
                    requireActivity(),
                    invites,
                    flat))
            }

            // When the flat marks guest numbers as optional ("1"), a call tap opens the guest's
            // log instead of dialing. A null flat falls through to dialing.
            override fun onCallClick(frequentGuest: FrequentGuest) {
                if (flat != null && "1" == flat!!.guestNumberOptional) {
                    // optional
                    if (activity != null) {
                        activity!!.startActivityForResult(
                            FrequentEntryLogActivity.createIntent(
                                activity,
                                frequentGuest.inviteId,
                                null,
                                null
                            ), 1213
                        )
                    }
                } else {
                    dialPhoneNumber(frequentGuest.mobile)
                }
            }
        }

    /**
     * Safe calls mean a null flat passes null occupant values to both helpers rather than
     * throwing. The same owner-group rule appears in familyCallback.
     */
    fun openAddFamily() {
        postCustomMetricEvent(
            "my family", CommonUtility.buildProfileTypeMap(
                "add family", null, null, null
            )
        )
        CommonUtility.saveAnalyticsAction("mg_submit_add_family", "my_family", "mg_householdpage")
        val isOwnerGroup = CommonUtility.isSpecialRegType(flat?.occupantt)
                && CommonUtility.isRegTypeOwnerGroup(flat?.occupants)
        navigationViewModel.navigationLiveData.postValue(
            AddFamilyModel(
                "HouseholdFragment",
                requireActivity(),
                null,
                isOwnerGroup,
                flat
            )
        )
    }

    /**
     * Unlike the other add actions, this navigates directly through FeatureNavigation instead of
     * posting to navigationLiveData. The model carries a fixed route plus the current flat.
     */
    fun openAddPet() {
        postCustomMetricEvent(
            "add_pet", mapOf("source" to "Household section")
        )
        FeatureNavigation.performNavigation(
            FlutterFeedModel(
                "https://app.example/dl/lib?route=add_pet",
                flat, "HouseholdFragment", requireActivity()
            )
        )
    }

    fun openAddVehicle() {

        // The local copy gives a stable non-null household for the checks below. Nothing happens
        // when none is loaded yet.
        val household = household ?: return
        // A missing vehicleInfo shows the no-parking toast. Both counts null shows vhMessage when
        // present. Only otherwise does the add screen open, with the current counts and show
        // flags.
        if (household.vehicleInfo == null) {
            CommonUtility.showCompleteToast(AppController.getAppContext().getString(R.string.no_parking_message))
            return
        }
        if (household.vehicleInfo!!.carcount == null && household.vehicleInfo!!.bikecount == null) {
            if (household.vhMessage != null) {
                CommonUtility.showGreenToast(household.vhMessage)
            }
        } else {
            vehicleCount.countBikes = bikeCount
            vehicleCount.countCabs = cabCount
            vehicleCount.isShowBikes = showBikes
            vehicleCount.isShowCabs = showCabs
            vehicleCount.isShowRFID = showRfid
            vehicleCount.tag = "AddVehicleFragment"
            navigationViewModel.navigationLiveData.postValue(
                AddVehicleModel(
                    "HouseholdFragment",
                    requireActivity(),
                    vehicleCount,
                    flat
                )
            )
        }
    }

    /**
     * checkFlatApproval returns false for a null flat, so flat is non-null when the !! below runs
     * right after it.
     */
    fun openAddDailyHelp() {
        if (!checkFlatApproval()) {
            return
        }
        postCustomMetricEvent(
            "Local services", CommonUtility.buildDailyHelpMap(
                null, null, "household", null, null
            )
        )
        CommonUtility.saveAnalyticsAction("mg_selected_add_daily_help_from_household", "my_daily_help", "mg_householdpage")
        val localHelpIntent: Intent = if ("1" == flat!!.isPassportEnabled) {
            Intent(AppController.getAppContext(), LocalServicesCategoryListActivity::class.java)
        } else {
            Intent(AppController.getAppContext(), LocalServicesStartActivity::class.java)
        }
        startActivity(localHelpIntent)
    }

    /**
     * Only a showing overlay changes its background: transparent when there is no message,
     * translucent white when there is one. showError then receives the same flag and message, so
     * showProgress(false, null) only hides the overlay.
     */
    fun showProgress(show: Boolean, message: String?) {
        if (show) {
            if (message == null) {
                errorScreenHandler.setBackgroundColorRes(
                    activity,
                    color.transparent
                )
            } else {
                errorScreenHandler.setBackgroundColorRes(
                    activity,
                    R.color.white_two_transparent
                )
            }
        }
        errorScreenHandler.showError(show, message)
    }

    /**
     * Runs only when the household reports smart access as enabled and a flat is set. It sends the
     * switch state as 1 or 0 for that flat through SmartAccessMetricTask.
     */
    fun updateSmartAccessConsent() {
        if (household?.isSmartAccessEnabled != null && household?.isSmartAccessEnabled == true) {
            flat?.let {
                val isNotificationAllowed =
                    if (binding.profileSection.notificationSwitch.isChecked) 1 else 0
                householdViewModel.businessExecutor.execute(SmartAccessMetricTask(it.flatId, isNotificationAllowed))
            }
        }
    }

    /**
     * Null, empty, or exactly "9999999999" gets the invalid-number toast. ACTION_DIAL only opens
     * the dialer with the number filled in, so it needs no call permission.
     */
    public override fun dialPhoneNumber(phone: String?) {
        if (phone == null || phone.isEmpty() || "9999999999" == phone) {
            CommonUtility.showCompleteToast(AppController.getAppContext().getString(R.string.invalidPhoneNumber))
            return
        }
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$phone")

        // resolveActivity returns null when no installed app handles dialing. The user then gets a
        // toast instead of an ActivityNotFoundException.
        if (callIntent.resolveActivity(AppController.getAppContext().packageManager) != null) {
            startActivity(callIntent)
        } else {

            CommonUtility.showCompleteToast(AppController.getAppContext().resources.getString(R.string.callingFeatureNotAvailable))
        }
    }

    /**
     * "!= true" treats a null Bluetooth state as off. The enable request uses code 204, and
     * onActivityResult answers it by calling enableBleConsent(false).
     */
    override fun onAllPermissionsGranted() {
        val isBlueToothOn = bleHandler.isBluetoothOn()
        if (isBlueToothOn != true) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(intent,
                204)
        }
    }

    /**
     * A null flat returns false without any navigation. A flat whose flatId fails
     * isNotNullOrMinusOne posts the approval-pending screen and also returns false.
     */
    fun checkFlatApproval(): Boolean {
        val flat = flat ?: return false
        val approved = KotlinUtils.isNotNullOrMinusOne(flat.flatId)
        if (!approved) {
            navigationViewModel.navigationLiveData.postValue(
                ApprovalPendingModel(
                    "HouseholdFragment",
                    requireActivity()
                )
            )
        }
        return approved
    }

    /**
     * Proceeds only when all five permissions are held. If Bluetooth is off and asking is allowed,
     * it requests enabling it; with an invalid smartAccessStatus it resets the switch; otherwise
     * it starts the BLE service and checks the switch. With any permission missing, it requests
     * them only when shouldAskPerm is true.
     */
    fun enableBleConsent(shouldAskPerm: Boolean) {
        Log.d("HouseholdFragment", "enableConsent shouldAskPerm: $shouldAskPerm")
        val isBlueToothOn = bleHandler.isBluetoothOn()

        Log.d("HouseholdFragment", "enableConsent isBlueToothOn: $isBlueToothOn")
        if (hasLocationPermission()
            && hasBluetoothAdminPermission()
            && hasBluetoothPermission()
            && hasBluetoothAdvertisePermission()
            && hasBluetoothConnectPermission()
        ) {
            // The 204 result comes back with shouldAskPerm false. If the user leaves Bluetooth
            // off, this branch is skipped on that second pass, and the user is not asked again.
            if (shouldAskPerm && isBlueToothOn != true) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(
                    intent,
                    204
                )
            } else if (smartAccessStatus == null || !smartAccessStatus!!.isEnabled || TextUtils.isEmpty(
                    smartAccessStatus!!.uuid
                )
            ) {
                resetBleConsentSwitch()
            } else {
                Log.d("HouseholdFragment", "enableConsent smartAccessStatus: $smartAccessStatus")
                // The service gets the start action and the smart-access uuid as the "uuid" extra.
                // startForegroundService on Android O and later requires the service to call
                // startForeground soon after it starts.
                val serviceIntent =
                    Intent(AppController.getAppContext(), SmartAccessBleService::class.java)
                serviceIntent.action = "com.selrivo.user.action.start_ble_service"
                serviceIntent.putExtra("uuid", smartAccessStatus!!.uuid)
                ContextCompat.startForegroundService(AppController.getAppContext(), serviceIntent)
                // setChecked fires the checked-change listener, so it is detached first. Otherwise
                // this programmatic change would run bleConsentListener again.
                binding.profileSection.notificationSwitch.setOnCheckedChangeListener(null)
                binding.profileSection.notificationSwitch.isChecked = true
                binding.profileSection.notificationSwitch.setOnCheckedChangeListener(
                    bleConsentListener
                )
            }
        } else if (shouldAskPerm) {
            requestRequiredPermissions()
        }
    }

    /**
     * Detaches the listener so that unchecking the switch does not count as a user action, then
     * reattaches it.
     */
    fun resetBleConsentSwitch() {
        binding.profileSection.notificationSwitch.setOnCheckedChangeListener(null)
        binding.profileSection.notificationSwitch.isChecked = false
        binding.profileSection.notificationSwitch.setOnCheckedChangeListener(bleConsentListener)
    }

    /**
     * Returns without touching visibility for owner-group special occupants and for unlisted
     * occupant types. Otherwise layoutEight shows only when ecomFlow is "1". An opt status of "1"
     * shows the second button with the disable title; any other value shows the first button with
     * the enable title.
     */
    fun updateEarlyApprovalView() {
        if (CommonUtility.isRegTypeOwnerGroup(flat?.occupants) && CommonUtility.isSpecialRegType(flat!!.occupantt)) {
            return
        }
        if (CommonUtility.isUnlistedRegType(flat!!.occupantt)) {
            return
        }

        if (flat != null && "1" == flat!!.ecomFlow) {
            binding.layoutEight.show()
            if ("1" == flat!!.ecomOptStatus) {
                binding.validatedOptSection.secondButton.show()
                binding.validatedOptSection.firstButton.hide()
                binding.validatedOptSection.titleText.setText(R.string.disable_early_approvals)
            } else {
                binding.validatedOptSection.secondButton.hide()
                binding.validatedOptSection.firstButton.show()
                binding.validatedOptSection.titleText.setText(R.string.enable_early_approvals)
            }
        } else {
            binding.layoutEight.hide()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("HouseholdFragment", "onActivityResult: -1")
        // 204 answers the Bluetooth enable request and continues the consent chain whatever
        // resultCode is. 1212 answers the guest invite edit.
        when (requestCode) {
            204 -> {
                Log.d("HouseholdFragment", "onActivityResult REQ_BT_ENABLE: $resultCode")
                enableBleConsent(false)
            }

            1212 -> {
                showProgress(true, null)
                // A reload is always triggered on 1212. Its argument is true only when no
                // household has been loaded yet.
                householdViewModel.getHouseholdDetails(household == null)
                val extras = data?.extras
                // Sharing opens only for exactly one returned invitation and a known flat. For
                // example, two invitations or a null data intent leave only the reload running.
                if (extras != null) {

                    val dataList: ArrayList<Invitation>? =
                        extras.getParcelableArrayList("NetworkArrayList")
                    if (dataList == null || flat == null) {
                        return
                    }
                    if (dataList.isNotEmpty() && dataList.size == 1) {
                        // direct share
                        FeatureNavigation.performNavigation(GuestShareModel("HouseholdFragment",
                            requireActivity(),
                            dataList,
                            flat))
                    }
                }
            }
        }
    }

    /**
     * Restores the three fields that onSaveInstanceState writes. API 33 and later use the typed
     * getParcelable, and older versions fall back to the untyped overload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            household =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable("household", Household::class.java) else savedInstanceState.getParcelable(
                    "household"
                )
            smartAccessStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getParcelable("smartAccessStatus", SmartAccessStatus::class.java) else savedInstanceState.getParcelable("smartAccessStatus")
            scrollTo = savedInstanceState.getString("scrollTo")
        }
    }

    /**
     * Builds a new binding and error-screen handler on every view creation. Lazy adapters are
     * created on their first use here, and each click listener receives this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HouseholdFragmentBinding.inflate(inflater, container, false)
        errorScreenHandler = ErrorScreenHandler(errorScreenCallback, binding.errorScreen)
        arguments?.let { arguments ->
            deepLink = arguments.getString("DL")
            scrollTo = arguments.getString("scrollTo")
        }
        binding.petList.adapter = frequentGuestAdapter
        binding.memberList.adapter = frequentEntryAdapter
        binding.dailyHelpSection.helpRecyclerView.adapter = dailyHelpAdapter
        binding.familySection.memberRecyclerView.adapter = familyAdapter
        binding.extraList.adapter = vehicleAdapter
        // This is the listener that enableBleConsent and resetBleConsentSwitch detach and reattach
        // around programmatic changes.
        binding.profileSection.notificationSwitch.setOnCheckedChangeListener(bleConsentListener)
        binding.dailyHelpSection.footerLayout.setOnClickListener(HouseholdAllowEntriesClickListener(this))
        binding.profileSection.avatarImage.setOnClickListener(SmartAccessFaqClickListener(this))
        binding.layoutOne.setOnClickListener(HouseholdErpDocClickListener(this))
        binding.dailyHelpSection.titleText.setOnClickListener(HouseholdAddDailyHelpClickListener(this))
        binding.layoutTwo.setOnClickListener(EIntercomClickListener(this))
        binding.profileSection.editLayout.setOnClickListener(ProfileOpenClickListener(this))
        binding.profileSection.shareLayout.setOnClickListener(ProfileShareClickListener(this))
        binding.addVehicleText.setOnClickListener(HouseholdShareAddressClickListener(this))
        binding.countText.setOnClickListener(AddVehicleClickListener(this))
        binding.nameText.setOnClickListener(GuestPreApprovalClickListener(this))
        binding.familySection.addIcon.setOnClickListener(HouseholdRetryClickListener(this))
        binding.layoutFour.setOnClickListener(HouseholdPreApprovalClickListener(this))
        binding.layoutThree.setOnClickListener(HouseholdAllowEntryClickListener(this))
        binding.familySection.callLayout.setOnClickListener(FlatActionClickListener(this))
        binding.earlyApprovalText.setOnClickListener(EarlyApprovalClickListener(this))
        binding.addIcon.setOnClickListener(HouseholdMessageClickListener(this))
        binding.validatedOptSection.firstButton.setOnClickListener(OptInClickListener(this))
        binding.validatedOptSection.secondButton.setOnClickListener(HouseholdOptOutClickListener(this))
        binding.petSection.petCard.setOnClickListener(LocalServicesClickListener(this))
        binding.petSection.titleText.setOnClickListener(AddPetClickListener(this))
        binding.petSection.petRecyclerView.adapter = petAdapter
        return binding.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(Runnable {})
    }

    /**
     * Clears cached views so none outlive the destroyed hierarchy. binding itself is not cleared.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Codes 115, 116 and 117 share one path, and only the first grant result is checked. Other
        // codes go straight to super.
        when (requestCode) {
            115, 116, 117 -> {
                run {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Posting to the main looper runs enableBleConsent(true) after this
                        // callback returns. It can then ask for Bluetooth or request permissions
                        // again.
                        Handler(Looper.getMainLooper()).post { enableBleConsent(true) }
                    } else {
                        // A denial turns the switch back off without firing its listener.
                        resetBleConsentSwitch()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen resumes, on the activity-scoped view model whose activeFlat
        // this fragment observes.
        commonBaseViewModel.refreshData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the same keys that onCreate reads back. putParcelable requires Household and
        // SmartAccessStatus to be Parcelable.
        outState.putParcelable("household", household)
        outState.putParcelable("smartAccessStatus", smartAccessStatus)
        outState.putString("scrollTo", scrollTo)
    }

    override fun onStart() {
        super.onStart()
        Log.d("HouseholdFragment", "onStart")
    }

    /**
     * Runs on each view creation. Adding a lifecycle observer that is already registered is
     * ignored, so the view models are not added twice when the view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        Log.d("HouseholdFragment", "onViewCreated")
        lifecycle.addObserver(householdViewModel)
        lifecycle.addObserver(commonBaseViewModel)
        lifecycle.addObserver(verifiedPartnerViewModel)
        lifecycle.addObserver(navigationCallbackViewModel)

        // Each observer object outlives the view, and viewLifecycleOwner differs for each view.
        // Removing first avoids LiveData's IllegalArgumentException for an observer attached under
        // a different owner, and view-lifecycle observation stops at onDestroyView.
        householdViewModel.household.removeObserver(householdObserver)
        householdViewModel.household.observe(viewLifecycleOwner, householdObserver)
        householdViewModel.householdErrorMessage.removeObserver(bleMessageObserver)
        householdViewModel.householdErrorMessage.observe(viewLifecycleOwner, bleMessageObserver)
        commonBaseViewModel.activeFlat.removeObserver(flatObserver)
        commonBaseViewModel.activeFlat.observe(viewLifecycleOwner, flatObserver)
        navigationCallbackViewModel.refreshDataWithEffectLiveData.removeObserver(refreshEffectObserver)
        navigationCallbackViewModel.refreshDataWithEffectLiveData.observe(viewLifecycleOwner,
            refreshEffectObserver)
        navigationCallbackViewModel.refreshDataLiveData.removeObserver(refreshObserver)
        navigationCallbackViewModel.refreshDataLiveData.observe(viewLifecycleOwner, refreshObserver)
        householdViewModel.dhelp.removeObserver(dhelpObserver)
        householdViewModel.dhelp.observe(viewLifecycleOwner, dhelpObserver)
        householdViewModel.dailyHelpNotificationError.removeObserver(successMessageObserver)
        householdViewModel.dailyHelpNotificationError.observe(viewLifecycleOwner, successMessageObserver)
        householdViewModel.vehicleList.removeObserver(vehicleObserver)
        householdViewModel.vehicleList.observe(viewLifecycleOwner, vehicleObserver)
        householdViewModel.vehicleNotifyError.removeObserver(vehicleMessageObserver)
        householdViewModel.vehicleNotifyError.observe(viewLifecycleOwner, vehicleMessageObserver)
        // The ecomm response observer follows the same detach-then-observe pattern, tied to the
        // current view lifecycle.
        verifiedPartnerViewModel.responseLiveData.removeObserver(networkResponseObserver)
        verifiedPartnerViewModel.responseLiveData.observe(viewLifecycleOwner,
            networkResponseObserver)
        // Smart-access status and BLE errors are observed last, and enableBleConsent reads the
        // smartAccessStatus field they relate to.
        householdViewModel.smartAccessStatus.removeObserver(smartAccessObserver)
        householdViewModel.smartAccessStatus.observe(viewLifecycleOwner, smartAccessObserver)
        householdViewModel.bleErrorMessage.removeObserver(errorMessageObserver)
        householdViewModel.bleErrorMessage.observe(viewLifecycleOwner, errorMessageObserver)
    }



}
