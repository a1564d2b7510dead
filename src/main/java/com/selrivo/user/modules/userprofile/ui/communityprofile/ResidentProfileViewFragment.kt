/*
 * Shows another resident's profile in a fragment built from a resident id and a user id passed as
 * arguments. Data arrives through LiveData. The activity-scoped ResidentProfileViewModel supplies
 * the flat and the loading state. The fragment-scoped ResidentProfileViewViewModel supplies
 * profile data, errors and call results, and each stream goes to an observer class that is handed
 * this fragment. onResume asks the activity model to load the profile, and requestProfileForFlat
 * hides the layout and queues a FlatUpdateTask once a flat with an id is set. Social profile icons
 * are listed through SocialProfileAdapter, whose clicks come back to onSocialProfileClick.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.listeners.community.ViewedResidentFlatObserver
import app.profile.ui.listeners.community.ViewedResidentProfileObserver
import app.profile.ui.listeners.community.ResidentCallObserver
import app.profile.ui.listeners.community.ToastMessageObserver
import app.profile.ui.listeners.community.ViewFragmentMessageObserver
import app.profile.ui.listeners.community.ViewRefreshObserver
import app.userprofile.tasks.FlatUpdateTask
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.lib.Action
import com.selrivo.user.modules.apartment.entity.CallResident
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.entity.SocialProfile
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.SocialProfileAdapter
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.PlayUtils

class ResidentProfileViewFragment : CommonBaseFragment(), SocialProfileAdapter.ISocialProfileClickCallback {

    private val logTag = "ResidentProfileViewFragment"
    private val viewModelFactory = UserProfileViewModelFactory.instance
    var residentId: String? = null
    var userId: String? = null
    var flat: Flat? = null
    var profileData: ProfileData? = null
    /**
     * The adapter is given this same list instance, so rows change only when this list is changed
     * and the adapter is then notified.
     */
    val socialProfiles: ArrayList<SocialProfile> = ArrayList()
    val socialProfileAdapter: SocialProfileAdapter by lazy {
        SocialProfileAdapter(socialProfiles, this)
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment, not just its view.
     */
    val viewModel: ResidentProfileViewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ResidentProfileViewViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so any other caller that asks the activity's store for this
     * class gets the same instance; this requires the fragment to be attached.
     */
    val residentActivityViewModel: ResidentProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ResidentProfileViewModel::class.java)
    }

    /**
     * The observers are created once per fragment, so the same objects can be removed and re-added
     * each time the view is rebuilt.
     */
    private val profileObserver: Observer<ProfileData> = ViewedResidentProfileObserver(this)
    private val nameObserver: Observer<String> = ViewFragmentMessageObserver(this)
    private val textObserver: Observer<String> = ToastMessageObserver

    private val callResidentObserver: Observer<CallResident?> = ResidentCallObserver(this)
    private val booleanObserver: Observer<Boolean> = ViewRefreshObserver(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so it is dropped when the view is destroyed; unlike the
        // others, a new observer object is made on each call.
        residentActivityViewModel.flat.observe(viewLifecycleOwner, ViewedResidentFlatObserver(this))

        // Tied to the fragment's own lifecycle rather than the view's.
        lifecycle.addObserver(viewModel)
        // LiveData throws if one observer is added with a second lifecycle owner, so each observer
        // is removed from the old view owner before it is bound to the new one.
        viewModel.profileData.removeObserver(profileObserver)
        viewModel.profileData.observe(viewLifecycleOwner, profileObserver)
        viewModel.profileError.removeObserver(nameObserver)
        viewModel.profileError.observe(viewLifecycleOwner, nameObserver)
        viewModel.callResidentError.removeObserver(textObserver)
        viewModel.callResidentError.observe(viewLifecycleOwner,textObserver)
        viewModel.callResident.removeObserver(callResidentObserver)
        viewModel.callResident.observe(viewLifecycleOwner, callResidentObserver)
        residentActivityViewModel.isLoading.removeObserver(booleanObserver)
        residentActivityViewModel.isLoading.observe(viewLifecycleOwner, booleanObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both ids stay null.
        arguments?.let {
            residentId = it.getString(RESIDENT_ID)
            userId = it.getString(USER_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.resident_profile_view_fragment, container, false)

        val socialProfileRV : RecyclerView = view.findViewById( R.id.socialProfileRV )
        socialProfileRV.setAdapter(socialProfileAdapter)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 115 is handled; on a grant the pending permissionAction goes back
        // through requestRecordAudioPermission, and on denial or an empty result its failure runs,
        // which does nothing when no action is set.
        if (requestCode == 115 ) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestRecordAudioPermission(permissionAction, getString(R.string.reqAudioFromUser))
                //Permission Granted
            } else {
                //Permission Denied
                permissionAction?.failure()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the profile is reloaded on each return to this screen.
        residentActivityViewModel.loadProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    var permissionAction: Action? = null
    var pendingMessage: String? = null
    fun requestProfileForFlat() {
        // requireView throws if there is no view yet.
        val mainLay = requireView().findViewById<ConstraintLayout>(R.id.mainLayout)
        mainLay.hide()
        // Both steps run before the checks below, so the layout stays hidden and the error data is
        // posted even when no task is queued.
        AppHelpers.postErrorData(true, null, residentActivityViewModel.errorData)
        // The local copy gives a stable non-null value; the method stops if flat or its flatId is
        // null.
        val flat = flat ?: return
        val flatId = flat.flatId ?: return
        // The signed-in user's id, which may be null, is sent alongside the resident id and the
        // user id from the arguments.
        val userId = AppController.getInstance().userProfile?.userid
        viewModel.businessExecutor.execute(FlatUpdateTask(flatId,
            userId, residentId, this.userId))
    }

    companion object {
        private const val RESIDENT_ID = "rid"
        private const val USER_ID = "uid"

        /**
         * Either id may be null, and a null is stored as such in the bundle.
         */
        fun newInstance(residentId: String? = null, userId: String? = null): ResidentProfileViewFragment {
            return ResidentProfileViewFragment().apply {
                arguments = Bundle().apply {
                    putString(RESIDENT_ID, residentId)
                    putString(USER_ID, userId)
                }
            }
        }
    }

    override fun onSocialProfileClick(profile: SocialProfile) {
        // A null URL is ignored; otherwise it goes through PlayUtils.formatUrl before it is opened
        // in a custom tab.
        profile.profileUrl?.let {
            CustomTabHelper.openCustomTab(PlayUtils.formatUrl(it), getHostActivity())
        };
    }

}
