/*
 * Keeps one profile in profileData and redraws every field from it in bindProfile, whenever the
 * arguments, this fragment's view model or the host's updatedProfile supply a new one. Work that
 * reaches the server runs as Runnables on the view model's businessExecutor: FlatUpdateTask loads
 * the profile, StaticDataTypeRefreshTask the salutation choices, and the two private tasks upload
 * a picture or opt in to in-app calls. Before loading, uploading or opting in, the shared
 * errorData is posted busy, and a profile arriving from the view model posts it idle again. Clicks
 * and most LiveData updates go to listener and observer classes that take the fragment and call
 * back into its public members.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.profile.ui.listeners.community.CreateIntercomStatusObserver
import app.profile.ui.listeners.community.CreateLoadingObserver
import app.profile.ui.listeners.community.EditSocialProfileClickListener
import app.profile.ui.listeners.community.FlatChangeObserver
import app.profile.ui.listeners.community.FragmentActionClickListener
import app.profile.ui.listeners.community.ImageUploadObserver
import app.profile.ui.listeners.community.LoadingStateObserver
import app.profile.ui.listeners.community.ProfileErrorObserver
import app.profile.ui.listeners.community.ProgressMessageObserver
import app.profile.ui.listeners.community.ResidentCreateResetObserver
import app.profile.ui.listeners.community.SalutationClickListener
import app.profile.ui.listeners.community.SalutationSuggestionsObserver
import app.profile.ui.listeners.community.SpecializationEditClickListener
import app.profile.ui.listeners.community.WebsiteClickListener
import app.profile.ui.listeners.community.WebsiteEditClickListener
import app.text.AppHelpers
import app.userprofile.tasks.FlatUpdateTask
import app.userprofile.tasks.StaticDataTypeRefreshTask
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.common.extensions.setTextOrHide
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.UploadType
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.manager.RStaticDataType
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory

/**
 * The signed-in resident's own community profile, where it is made and edited: picture,
 * salutation, specialization, website, social profiles and whether neighbours may call in the app.
 * The profile it opens with comes in the arguments under "profileData"; it is loaded again for the
 * active flat when that arrives.
 */
class ResidentProfileCreateFragment : CommonBaseFragment() {

    val logTag = "ResidentProfileCreateFragment"
    private val viewModelFactory = UserProfileViewModelFactory.instance
    /**
     * The profile on screen, replaced wholesale by each new one; while it is null, bindProfile
     * falls back to the signed-in user's name and the call switch shows off.
     */
    var profileData: ProfileData? = null
    /**
     * Active flat; loadProfile and the call switch send nothing while it is null, and nothing in
     * this class assigns it.
     */
    var flat: Flat? = null
    /**
     * Passed as the last argument of FlatUpdateTask; nothing in this class assigns it, so it stays
     * null unless a caller sets it.
     */
    var profileId: String? = null
    var photoUri: Uri? = null
    /**
     * The spinner's adapter shows this very list, so adding to it and then calling
     * notifyDataSetChanged updates the choices; the list outlives the view, the adapter does not.
     */
    val salutations: ArrayList<String> = ArrayList()
    private var salutationAdapter: ArrayAdapter<String>? = null

    /**
     * Scoped to this fragment: its executor runs the screen's tasks and its LiveData carries their
     * results.
     */
    val viewModel: ResidentProfileViewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ResidentProfileViewViewModel::class.java)
    }

    /** Shared with the host activity: its flat, progress and reload requests. */
    val activityViewModel: ResidentProfileViewModel by lazy {
        // Scoped to the activity, so it is the same instance ResidentProfileActivity gets;
        // requireActivity throws if this is first read before the fragment is attached.
        ViewModelProvider(requireActivity(), viewModelFactory).get(ResidentProfileViewModel::class.java)
    }

    /**
     * As a property initializer this registers during construction, which the Activity Result API
     * requires before the fragment is created. A cancelled pick gives a null uri and does nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            photoUri = uri
            AppHelpers.postErrorData(true, null, activityViewModel.errorData)
            // Progress is posted first so the wait shows; the upload itself runs on the view
            // model's executor.
            viewModel.businessExecutor.execute(ProfilePictureUploadTask(uri))
        }
    }

    /** A change of the switch by the user opts the resident in or out of in-app calls. */
    private val p2pSwitchListener = android.widget.CompoundButton.OnCheckedChangeListener { button, checked ->
        if (!button.isPressed) return@OnCheckedChangeListener
        // Together with the isPressed check, this means only a touch by the user sends anything;
        // changes made by code, such as updateP2pSwitch setting isChecked, are ignored. Without a
        // flat there is no society id, so nothing is sent.
        val societyId = flat?.societyid ?: return@OnCheckedChangeListener
        // Only opting in is sent from here; opting out first goes through the host's confirmation.
        if (checked) {
            AppHelpers.postErrorData(true, null, activityViewModel.errorData)
            viewModel.businessExecutor.execute(IntercomOptInTask(societyId, true))
        } else {
            // Turning calls off is confirmed first; the host shows the confirmation.
            activityViewModel.message.value = "P2PCallDisableConfirmationFragment"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created; any profile loaded later replaces it.
        profileData = arguments?.getParcelable("profileData")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.resident_profile_create_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter for each new view, over the same salutations list, so choices gathered
        // before the view was recreated remain.
        salutationAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, salutations)
        (findCachedViewById(R.id.spinnerSalutation) as AppCompatSpinner).adapter = salutationAdapter
        findCachedViewById(R.id.salutationLayout)?.setOnClickListener(SalutationClickListener(this))
        findCachedViewById(R.id.user_icon)?.setOnClickListener(FragmentActionClickListener(this))
        findCachedViewById(R.id.website)?.setOnClickListener(WebsiteClickListener(this))
        findCachedViewById(R.id.websiteEdit)?.setOnClickListener(WebsiteEditClickListener(this))
        findCachedViewById(R.id.specializationEdit)?.setOnClickListener(SpecializationEditClickListener(this))
        findCachedViewById(R.id.socialProfileEdit)?.setOnClickListener(EditSocialProfileClickListener(this))
        (findCachedViewById(R.id.p2pswich) as SwitchCompat).setOnCheckedChangeListener(p2pSwitchListener)
        // Draws whatever profile came in the arguments before any load returns.
        bindProfile()

        lifecycle.addObserver(viewModel)
        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so a recreated
        // view does not get them twice.
        activityViewModel.flat.observe(viewLifecycleOwner, FlatChangeObserver(this))
        activityViewModel.reloadProfile.observe(viewLifecycleOwner, ResidentCreateResetObserver(this))
        activityViewModel.isLoading.observe(viewLifecycleOwner, CreateLoadingObserver(this))
        activityViewModel.isSubmitting.observe(viewLifecycleOwner, LoadingStateObserver(this))
        // A profile from this view model turns progress off, then becomes the shown profile.
        viewModel.profileData.observe(viewLifecycleOwner, Observer { profile ->
            AppHelpers.postErrorData(false, null, activityViewModel.errorData)
            profileData = profile
            bindProfile()
        })
        viewModel.profileError.observe(viewLifecycleOwner, ProfileErrorObserver(this))
        viewModel.uploadStatus.observe(viewLifecycleOwner, ImageUploadObserver(this))
        viewModel.fieldSuggestions.observe(viewLifecycleOwner, SalutationSuggestionsObserver(this))
        viewModel.optInSuccessMessage.observe(viewLifecycleOwner, CreateIntercomStatusObserver(this))
        viewModel.optInErrorMessage.observe(viewLifecycleOwner, ProfileErrorObserver(this))
        // Profiles the host publishes replace the shown one too, but leave progress as it is.
        activityViewModel.updatedProfile.observe(viewLifecycleOwner, Observer { profile ->
            profileData = profile
            bindProfile()
        })
        activityViewModel.message.observe(viewLifecycleOwner, ProgressMessageObserver(this))
        // Salutation choices are asked for again each time the view is created.
        viewModel.businessExecutor.execute(StaticDataTypeRefreshTask(RStaticDataType.SALUTATION))
        // This is the host view model's loadProfile, not this fragment's.
        activityViewModel.loadProfile()
    }

    /**
     * Returns null when there is no view; the nullable casts in updateP2pSwitch and
     * updateP2pStateLabel then skip the update.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun getBaseActivity(): FragmentActivity? = getHostActivity()

    fun getSalutationAdapter(): ArrayAdapter<String>? = salutationAdapter

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment.
     */
    fun showDialogFragment(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.show(childFragmentManager, tag)
    }

    /** Asks the server for the resident's profile on the active flat. Without a flat it waits. */
    fun loadProfile() {
        // Returns before posting progress, so no progress is shown while no flat is known.
        val flatId = flat?.flatId ?: return
        AppHelpers.postErrorData(true, null, activityViewModel.errorData)
        // Sends the signed-in user's id, which is null when no profile is cached, and profileId;
        // the result does not come back through this method.
        viewModel.businessExecutor.execute(
            FlatUpdateTask(flatId, AppController.getInstance().userProfile?.userid, null, profileId)
        )
    }

    fun onProfileImageClick() {
        // The MIME filter given to GetContent limits the picker to images.
        pickImage.launch("image/*")
    }

    fun updateProfileImage(url: String) {
        (findCachedViewById(R.id.user_icon) as CircularImageView).loadImageWithDefaults(
            profileUrl = url, placeholderRes = R.drawable.ic_profile_placeholder_big
        )
    }

    /** The switch shows whether the first flat of the profile takes in-app calls. */
    fun refreshP2pSwitch() {
        // Only the first flat counts; no profile, no flats, an empty list or any status other than
        // OPTED_IN's text gives false. For example, flats [{intercomStatus = OPTED_IN}] checks the
        // switch.
        val optedIn = profileData?.flats?.getOrNull(0)?.intercomStatus == SelriVoConstant.IntercomStatus.OPTED_IN.toString()
        updateP2pSwitch(optedIn)
    }

    /**
     * Setting isChecked here fires p2pSwitchListener, which ignores it because the switch is not
     * pressed.
     */
    fun updateP2pSwitch(checked: Boolean) {
        (findCachedViewById(R.id.p2pswich) as SwitchCompat?)?.isChecked = checked
        updateP2pStateLabel(checked)
    }

    fun updateP2pStateLabel(checked: Boolean) {
        (findCachedViewById(R.id.p2pState) as AppCompatTextView?)?.setText(
            if (checked) R.string.available_for_call else R.string.not_available_for_call
        )
    }

    private fun bindProfile() {
        val profile = profileData
        // Without a profile or a name in it, the signed-in user's own name is shown.
        val name = profile?.name ?: AppController.getInstance().userProfile?.name
        (findCachedViewById(R.id.user_name) as AppCompatTextView).text = name
        // A missing image leaves whatever picture was already shown.
        profile?.profileImage?.let { updateProfileImage(it) }
        val salutation = profile?.salutation
        // A null or empty salutation leaves the spinner as it was.
        if (!salutation.isNullOrEmpty()) {
            // The contains check keeps each salutation once, so indexOf finds its only position:
            // with choices [Mr, Ms] and salutation Dr, the list becomes [Mr, Ms, Dr] and item 2 is
            // selected.
            if (!salutations.contains(salutation)) salutations.add(salutation)
            salutationAdapter?.notifyDataSetChanged()
            (findCachedViewById(R.id.spinnerSalutation) as AppCompatSpinner).setSelection(salutations.indexOf(salutation))
        }
        (findCachedViewById(R.id.specialization) as AppCompatTextView).setTextOrHide(profile?.specialization)
        (findCachedViewById(R.id.website) as AppCompatTextView).setTextOrHide(profile?.website)
        // The switch and its label are redrawn last, from the same profile.
        refreshP2pSwitch()
    }

    /**
     * Uploads the picked picture; once stored, FileUploadSuccessTask makes it the resident's
     * profile picture.
     */
    private class ProfilePictureUploadTask(private val uri: Uri) : Runnable {
        override fun run() {
            // Hands the single picked uri to FileUploadManager as a HOUSEHOLD upload, with the
            // other arguments null.
            FileUploadManager.instance.prepareFiles(listOf(uri), null, null, UploadType.HOUSEHOLD, null)
        }
    }

    /** Opts the signed-in resident in or out of in-app calls in the society. */
    private class IntercomOptInTask(private val societyId: String, private val optIn: Boolean) : Runnable {
        override fun run() {
            // This file only builds the task with true; turning calls off waits for the host's
            // confirmation.
            ApartmentManager.instance.optInInterCom(societyId, optIn)
        }
    }
}
