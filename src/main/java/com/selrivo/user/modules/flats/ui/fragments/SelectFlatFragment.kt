/*
 * Shows the user's flats in a list and reacts to a tap by switching the active flat, opening the
 * add-home flow, or opening move-in, move-out or unapproved-state screens. onStart runs
 * MyFlatLoadTask on the settings view model's executor, and results come back through LiveData
 * observers registered in onActivityCreated. Those observers refill the one `flats` list that
 * LayoutChangeAdapter reads, and each appends a placeholder row with id "-2". Changing the active
 * flat runs ActiveFlatSetTask, and a confirmed active flat id then triggers UserProfileUpdateTask.
 * When that user info arrives with shouldDismiss set, ActiveFlatDelayTask is posted to run one
 * second later.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.user.util.FlatSortHelpers
import app.text.AppHelpers
import app.background.tasks2.ActiveFlatSetTask
import app.background.tasks2.MyFlatLoadTask
import app.background.tasks2.UserProfileUpdateTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.databinding.LayoutChangeFlatBinding
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel
import com.selrivo.user.modules.flats.entity.AllFlat
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.adapters.LayoutChangeAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.modules.userprofile.ui.UnapprovedStateActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.client.user.modules.flats.ui.listeners.ActiveFlatDelayTask
import app.client.user.modules.flats.ui.listeners.ErrorRetryCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections

@AndroidEntryPoint
class SelectFlatFragment : Hilt_SelectFlatFragment(), LayoutChangeAdapter.SelectFlatCallback {

    lateinit var binding: LayoutChangeFlatBinding
    /**
     * The adapter gets this list by reference. Observers clear and refill this same instance and
     * then notify, so assigning a new list object here would leave the adapter showing stale rows.
     */
    var flats: MutableList<Flat> = ArrayList()
    var adapter: LayoutChangeAdapter? = null
    /**
     * While true, taps on the background or the details holder do not close the fragment. It comes
     * from the "isSticky" argument or from saved state, and is cleared once user info reports an
     * active flat.
     */
    var sticky = false

    /**
     * The active flat as this fragment knows it. onCreate seeds it from the cached profile and
     * user info updates it, so an auto-selection is not re-sent for the flat that is already
     * active.
     */
    var activeFlatId: String? = null
    lateinit var settingViewModel: MyFlatSettingViewModel
    lateinit var homeViewModel: HomeViewModel
    lateinit var errorScreenHandler: ErrorScreenHandler
    /**
     * Set when the server confirms a new active flat, so the next user info result schedules
     * ActiveFlatDelayTask. Every new view resets it to false.
     */
    var shouldDismiss = false

    val clickListener: View.OnClickListener = View.OnClickListener { if (!sticky) popBackStackImmediate() }

    var errorCallback: ErrorScreenHandler.ErrorScreenCallBack =
        ErrorRetryCallback(this)

    /**
     * Rebuilds the rows as the active flat, then the other flats, then the "-2" entry that
     * onFlatSelected treats as the add-home row. For active A and others [B, C], the list becomes
     * [A, B, C, -2]. A null result leaves the list unchanged.
     */
    val allFlatObserver: Observer<AllFlat> = Observer { result ->
        if (result != null) {
            val otherFlats: List<Flat>? = result.otherFlats
            flats.clear()
            if (result.activeFlat != null) flats.add(result.activeFlat)
            if (otherFlats != null && !otherFlats.isEmpty()) flats.addAll(otherFlats)
            val flat = Flat()
            flat.flatId = "-2"
            flats.add(flat)
            adapter?.notifyDataSetChanged()
        }
    }

    val activeFlatObserver: Observer<String> = Observer {
        Log.d(TAG, "setActiveFlatObserver: onChanged: $it")
        // Null ids are ignored, so only a confirmed active flat leads to a profile refresh.
        if (it != null) {
            // This must be set before refreshFlats, so that the user info pass it causes sees the
            // flag.
            shouldDismiss = true
            refreshFlats()
        }
    }

    val userInfoObserver: Observer<UserInfoLiveData> = Observer { response ->
        Log.d(TAG, "UserInfoLiveData: onChanged: ")
        // Calling showError(false, null) undoes the showError(true, null) made by refreshFlats or
        // setActiveFlatOnServer.
        if (response != null) {
            errorScreenHandler.showError(false, null)
            val activeFlat = response.activeFlat
            if (activeFlat != null) {
                activeFlatId = activeFlat.flatId
                // sticky is cleared only when an active flat exists. Without one, sticky keeps its
                // current value.
                sticky = false
            } else {
                activeFlatId = null
            }

            flats.clear()
            val flats2: List<Flat>? = response.flats
            if (flats2 != null && !flats2.isEmpty()) {
                // Sorts the response's own list in place with FlatSortHelpers.flatComparator, then
                // copies it.
                Collections.sort(flats2, FlatSortHelpers.flatComparator)
                flats.addAll(flats2!!)
            }
            binding.rvFlatList.visibility = View.VISIBLE
            // This runs before "-2" is appended, so the size counts only real flats. Example:
            // sticky, one flat with id "12" and ufStatus "5000", and activeFlatId "7" gives
            // setActiveFlatOnServer("12"). If activeFlatId were already "12", nothing is sent.
            if (flats.size == 1) {
                val flat = flats.get(0)
                if (sticky && "5000" == flat.ufStatus && flat.flatId != null && flat.flatId != activeFlatId
                ) setActiveFlatOnServer(flat.flatId!!)
            }
            val flat = Flat()
            flat.flatId = "-2"
            flats.add(flat)
            adapter?.notifyDataSetChanged()
            // Passes the same response to the activity-scoped HomeViewModel, so other screens of
            // that activity see the refreshed user info.
            homeViewModel.userInfo.postValue(response)
            if (shouldDismiss) {
                val handler = Handler()
                // The Handler is bound to the looper of the thread running this observer, and
                // ActiveFlatDelayTask gets this fragment one second later.
                handler.postDelayed(ActiveFlatDelayTask(this), 1000)
            }
        }
    }

    val networkResponseObserver: Observer<NetworkResponseData> = Observer { response ->
        Log.d(TAG, "networkResponseObserver: onChanged: ")
        // Only failed responses are handled. A forced finish keeps the error screen up with the
        // message. Otherwise the error screen is cleared, the message is logged and shown as a
        // toast, and the list is redrawn.
        if (response != null && !response.success) {
            binding.rvFlatList.visibility = View.VISIBLE
            if (response.isForceFinish) errorScreenHandler.showError(true, response.errorMessage) else {
                errorScreenHandler.showError(false, null)
                Log.d(TAG, response.errorMessage)
                CommonUtility.showCompleteToast(response.errorMessage)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Routes a tapped row: "-2" opens AddYourHomeActivity, rows with ufStatus "5000" switch the
     * active flat, and every other row opens a move or unapproved screen.
     */
    override fun onFlatSelected(flat: Flat?) {
        flat ?: return
        if ("-2" == flat.flatId) {
            activity?.let { startActivity(AddYourHomeActivity.createIntent(it, true, FragmentType.COUNTRY, SocietyType.RESIDENT)) }
            return
        }
        if ("5000" == flat.ufStatus) {
            Log.d(TAG, "onSelectFlat(), flatid: " + flat.flatId)
            val profileCache: UserProfile? = AppController.getInstance().userProfile
            // Requires a cached profile. Tapping the flat that is already active does nothing.
            if (profileCache != null && flat.flatId != profileCache.activeFlat) {
                setActiveFlatOnServer(flat.flatId!!)
                val instance = AppController.getInstance()
                // After the server request starts, this submits a task labelled "dashboard",
                // "mg_homePage" and "mg_change_active_flat" on the app's businessExecutor.
                AppHelpers.submitTask(instance, "dashboard", "mg_homePage", "mg_change_active_flat", instance.businessExecutor)
            }
        } else {
            // Nothing opens while the fragment is detached. A move screen needs status, moveStatus
            // and moveInId all set. INPROGRESS or RESUBMITINITIAL resumes the application form,
            // and any other status opens the status screen.
            activity?.let {
                if (flat.status != null && "MOVEIN" == flat.moveStatus && flat.moveInId != null) {
                    if ("INPROGRESS" == flat.status || "RESUBMITINITIAL" == flat.status) {
                        MoveInApplicationActivity.createIntent(it, flat.tempFlatId, false, flat.moveInId, false)
                            .let { intent -> startActivity(intent) }
                        return
                    } else {
                        val flatDetails: FlatDetails = FlatDetails(flat.tempFlatId, flat.flatName, flat.societyid, flat.societyName, null, flat.buildingName, null, null)
                        MoveInStatusActivity.createIntent(it, flatDetails, flat.moveInId, false)
                            .let { intent -> startActivity(intent) }
                        return
                    }
                } else {
                    // MOVEOUT follows the same rule as MOVEIN, with the move-out screens.
                    if (flat.status != null && "MOVEOUT" == flat.moveStatus && flat.moveInId != null) {
                        if ("INPROGRESS" == flat.status || "RESUBMITINITIAL" == flat.status) {
                            MoveOutApplicationActivity.createIntent(it, flat.tempFlatId, false, flat.moveInId)
                                .let { intent -> startActivity(intent) }
                            return
                        } else {
                            val flatDetails: FlatDetails = FlatDetails(flat.tempFlatId, flat.flatName, flat.societyid, flat.societyName, null, flat.buildingName, null, null)

                            MoveOutStatusActivity.createIntent(it, flatDetails, flat.moveInId)
                                .let { intent -> startActivity(intent) }
                            return

                        }
                    } else
                    {
                        val intent = Intent(it, UnapprovedStateActivity::class.java)
                        // Rows that match neither move state pass the whole Flat as the extra
                        // under "flatid".
                        intent.putExtra("flatid", flat)
                        startActivity(intent)
                    }
                }

            }
        }
    }

    /**
     * Calls showError(true, null) before the task starts. userInfoObserver calls showError(false,
     * null) when the refreshed profile arrives.
     */
    fun refreshFlats() {
        errorScreenHandler.showError(true, null)
        val executor = settingViewModel.businessExecutor
        executor.execute(UserProfileUpdateTask("1"))
    }

    fun setActiveFlatOnServer(flatId: String) {
        Log.d(TAG, "setActiveFlatOnServer() - $flatId")
        errorScreenHandler.showError(true, null)
        var executor = settingViewModel.businessExecutor
        executor.execute(ActiveFlatSetTask(flatId))
    }

    /**
     * This runs after onCreateView, so binding and errorScreenHandler exist before any observer
     * fires. Binding to viewLifecycleOwner detaches the observers when the view is destroyed.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val factory: FlatManageViewModelFactory = FlatManageViewModelFactory.instance
        settingViewModel =
            ViewModelProvider(this, factory).get(MyFlatSettingViewModel::class.java)
        lifecycle.addObserver(settingViewModel)
        // Scoped to the activity rather than the fragment, so the HomeViewModel instance is shared
        // with the activity's other screens.
        homeViewModel = requireActivity()
            .let { ViewModelProvider(it).get(HomeViewModel::class.java) }
        settingViewModel.networkResponse.observe(
            viewLifecycleOwner,
            networkResponseObserver
        )

        settingViewModel.activeFlatId.observe(viewLifecycleOwner, activeFlatObserver)
        settingViewModel.userInfo.observe(viewLifecycleOwner, userInfoObserver)
        settingViewModel.allFlats.observe(viewLifecycleOwner, allFlatObserver)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.d(TAG, "onCreate")
        val args = arguments
        // Arguments take precedence. When they are present, only isSticky is read from them and
        // saved state is ignored. Saved shouldDismiss is read only when there are no arguments.
        if (args != null) sticky = args.getBoolean("isSticky") else if (bundle != null) {
            sticky = bundle.getBoolean("isSticky")
            shouldDismiss = bundle.getBoolean("shouldDismiss")
        }
        val profileCache: UserProfile? = AppController.getInstance().userProfile
        if (profileCache != null) activeFlatId = profileCache.activeFlat
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        Log.d(TAG, "onCreateAnimation")
        // nextAnim is the animation resource. Zero means there is no animation, so the default is used
        // and the dim background is never applied here.
        if (nextAnim != 0) {
            val loadAnimation = AnimationUtils.loadAnimation(activity, nextAnim)
            loadAnimation.setAnimationListener(object : Animation.AnimationListener {
                // The root is darkened to black_30 only after the animation ends, so the dim does
                // not show during the transition.
                override fun onAnimationEnd(animation: Animation) {
                    Log.d(TAG, "Animation ended.")
                    binding.rootView
                        .setBackgroundColor(
                            AppController.getAppContext().resources.getColor(R.color.black_30)
                        )
                }

                override fun onAnimationRepeat(animation: Animation) {
                    Log.d(TAG, "Animation repeating.")
                }

                override fun onAnimationStart(animation: Animation) {
                    Log.d(TAG, "Animation started.")
                }
            })
            return loadAnimation
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container.
        binding = LayoutChangeFlatBinding.bind(layoutInflater.inflate(R.layout.layout_change_flat, viewGroup, false))
        // A detached fragment returns no view, although binding has already been assigned.
        var activity = activity ?: return null
        shouldDismiss = false
        errorScreenHandler = ErrorScreenHandler(errorCallback, binding.layoutErrorScreen)
        binding.rvFlatList.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        binding.clDetailsHolder.setOnClickListener(clickListener)
        binding.rootView.setOnClickListener(clickListener)
        val profileCache: UserProfile? = AppController.getInstance().userProfile
        // The adapter is built only when a cached profile exists. Without one, adapter stays null
        // and the observers' notify calls do nothing.
        if (profileCache != null) {
            adapter = LayoutChangeAdapter(
                activity,
                flats,
                profileCache.activeFlat,
                this
            )
            binding.rvFlatList.setAdapter(adapter)
        }

        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        Log.d(TAG, "onSaveInstanceState")
        // These are the flags onCreate reads back when the fragment has no arguments.
        bundle.putBoolean("isSticky", sticky)
        bundle.putBoolean("shouldDismiss", shouldDismiss)
    }

    override fun onStart() {
        super.onStart()
        val viewModel = settingViewModel
        // Reloads flats on every start. The results reach the observers registered in
        // onActivityCreated.
        viewModel.businessExecutor.execute(MyFlatLoadTask(viewModel))
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        private const val TAG = "SelectFlatFragment"
    }
}
