/*
 * Shows the detail card for one family member and fills it in once the flat data arrives. onCreate
 * reads the member from the arguments, or from saved state when there are no arguments.
 * onCreateView inflates the layout, creates a fragment-scoped FamilyAddProfileViewModel,
 * subscribes activeFlatObserver to its flatLiveData and loads the photo. onStart calls loadData,
 * which feeds that LiveData. Each emission re-runs the observer, which sets the passcode, mobile,
 * name, type label, edit and delete icons, title and active or inactive section. Click handling
 * lives in the listener classes, and each one receives this fragment.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dashboard.listeners.FamilyDetailCallClick
import app.dashboard.listeners.FamilyDetailCloseClick
import app.dashboard.listeners.FamilyDetailDeleteClick
import app.dashboard.listeners.FamilyDetailDoneClick
import app.dashboard.listeners.FamilyDetailPasscodeInfoClick
import app.dashboard.listeners.FamilyDetailPhotoClickListener
import app.dashboard.listeners.FamilyEditClickListener
import app.dashboard.listeners.FamilyInviteClickListener
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.LayoutFamilyProfileBinding
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyAddProfileViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.notifications.entity.FamilyMember
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.logging.Log
import java.util.Locale

class FamilyDetailFragment : CommonBaseFragment() {

    lateinit var navigationViewModel: NavigationViewModel
    lateinit var familyAddProfileViewModel: FamilyAddProfileViewModel

    var familyMember : FamilyMember? = null
    var flat :Flat? = null

    lateinit var binding: LayoutFamilyProfileBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        familyMember = arguments?.getParcelable(ARG_PARAM1)
        // Arguments always take precedence; saved state is read only when the fragment has no
        // arguments at all.
        if(arguments == null && savedInstanceState != null) {
            familyMember = savedInstanceState.getParcelable(ARG_PARAM1)
        }
        Log.logger.log("FamilyDetailFragment","familyMember: $familyMember")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The member is saved even when null, so a restore without arguments gives back exactly
        // what was held.
        outState.putParcelable(ARG_PARAM1,familyMember)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = LayoutFamilyProfileBinding.bind(inflater.inflate(R.layout.layout_family_profile, container, false))

        // The ViewModel is owned by this fragment, and adding it as a lifecycle observer lets it
        // react to the fragment's lifecycle events.
        familyAddProfileViewModel = ViewModelProvider(this, FlatManageViewModelFactory.instance).get(
            FamilyAddProfileViewModel::class.java
        )
        lifecycle.addObserver(familyAddProfileViewModel)

        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)

        // activeFlatObserver is a single field instance, and viewLifecycleOwner is new each time
        // the view is recreated. LiveData rejects the same observer registered under a different
        // owner, so the old registration is removed first.
        familyAddProfileViewModel.flatLiveData.removeObserver(activeFlatObserver)
        familyAddProfileViewModel.flatLiveData.observe(viewLifecycleOwner, activeFlatObserver)

        // familyMember must be set by now. The default profile icon shows while the image loads
        // and when it fails.
        GlideApp.with(AppController.getAppContext())
            .load(familyMember!!.fimage)
            .placeholder(R.drawable.ic_userprofile)
            .error(R.drawable.ic_userprofile)
            .into(binding.userImage)


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to the screen reloads the flat and re-renders the
        // card through the observer.
        familyAddProfileViewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the root view is handled as "done", and the photo, passcode help, call and
        // invite areas each get their own handler.
        binding.editIcon.setOnClickListener(FamilyEditClickListener(this))
        binding.deleteIcon.setOnClickListener(FamilyDetailDeleteClick(this))
        binding.callView.setOnClickListener(FamilyDetailCallClick(this))
        binding.clAction.setOnClickListener(FamilyInviteClickListener(this))
        binding.closeImageView.setOnClickListener(FamilyDetailCloseClick(this))
        binding.root.setOnClickListener(FamilyDetailDoneClick(this))
        binding.passCodeHelpView.setOnClickListener(FamilyDetailPasscodeInfoClick(this))
        binding.userImage.setOnClickListener(FamilyDetailPhotoClickListener(this))
    }

    /** Close and done: takes this card off the back stack it was added on (DashboardNavigator). */
    fun close() {
        if (isAdded) parentFragmentManager.popBackStack()
    }

    /**
     * Apart from the photo, this is the only place the card's fields are bound. Until the first
     * emission, the views keep their layout defaults, and nothing renders unless both flat and
     * familyMember are non-null.
     */
    val activeFlatObserver = object: Observer<Flat> {

        override fun onChanged(flat: Flat?) {
            Log.logger.log("FamilyDetailFragment", "activeFlatObserver: onChanged: $flat")
            // Stored even when null, so the flat field always holds the latest emission.
            this@FamilyDetailFragment.flat = flat

            flat?.let { fee->
                familyMember?.let {familyMember->
                    if(!TextUtils.isEmpty(familyMember.fpasscode)) {
                        binding.passCodeHelpView.visibility = View.VISIBLE
                        binding.passCodeView.visibility = View.VISIBLE
                        val passCode = "#${familyMember.fpasscode}"
                        binding.passCodeView.text = passCode
                    } else {
                        binding.passCodeHelpView.visibility = View.GONE
                        binding.passCodeView.visibility = View.GONE
                    }

                    // The mobile row is hidden when the number is empty or equals this literal;
                    // otherwise it shows the number.
                    if(TextUtils.isEmpty(familyMember.fmobile)|| ("9999999999" == familyMember.fmobile)){
                        binding.userMobile.visibility = View.GONE
                    }else{
                        binding.userMobile.text = familyMember.fmobile
                    }
                    binding.userName.text = CommonUtility.toTitleCase(familyMember.fname)
                    var userType = "Tenant"
                    try {
                        // The label depends on the ordinal, so it follows the declaration order of
                        // RegType. For example, ordinal 4 gives Owner, 13 gives Family and 7 gives
                        // Tenant. A null or unknown userType makes valueOf throw
                        // IllegalArgumentException, and the label falls back to Tenant.
                        when(CommonUtility.RegType.valueOf(familyMember.userType ?: "").ordinal){
                            1, 11, 4, 14 -> {
                                userType = "Owner"
                            }
                            3, 5, 13, 15 -> {
                                userType = "Family"
                            }
                            else -> {
                                userType = "Tenant"
                            }
                        }
                    }catch (ie : IllegalStateException){
                        userType = "Tenant"
                    }catch (ie : IllegalArgumentException){
                        userType = "Tenant"
                    }

                    // Upper-cased with the device's default locale, so "Owner" is shown as
                    // "OWNER".
                    binding.userTypeFlat.text = userType.uppercase(Locale.getDefault())

                    // When isRegTypeSeven holds for occupants, both icons are hidden. Otherwise
                    // both start visible, then edit is hidden if the member has an fUserId, and
                    // delete is hidden for the family or tenant occupant types.
                    if(CommonUtility.isRegTypeSeven(fee.occupants)){
                        binding.editIcon.visibility = View.GONE
                        binding.deleteIcon.visibility = View.GONE
                    }else{
                        binding.editIcon.visibility = View.VISIBLE
                        binding.deleteIcon.visibility = View.VISIBLE

                        if(!TextUtils.isEmpty(familyMember.fUserId)){
                            binding.editIcon.visibility = View.GONE
                        }

                        if(CommonUtility.isRegTypeThreeOrFamily(fee.occupants) || CommonUtility.isRegTypeFiveOrTenant(fee.occupants)){
                            binding.deleteIcon.visibility = View.GONE
                        }
                    }
                    // The checks run in order and the first match wins. A special occupantt
                    // together with an owner-group occupants gives "tenant", and so does a
                    // type-seven occupantt. Every other case gives "family".
                    if(CommonUtility.isSpecialRegType(fee.occupantt) && CommonUtility.isRegTypeOwnerGroup(
                            fee.occupants)){
                        binding.titlelabel.text = getString(R.string.tenant)
                    }else if(CommonUtility.isRegTypeSeven(fee.occupantt)){
                        binding.titlelabel.setText(R.string.tenant)
                    }else {
                        binding.titlelabel.text = getString(R.string.family)
                    }

                    // A null isActive is treated as inactive.
                    if(familyMember.isActive == true) {
                        binding.passCodeView.alpha = 1f
                        binding.clInactive.visibility = View.GONE
                        binding.ivAction.setImageResource(R.drawable.ic_call_white)
                        binding.tvAction.setText(R.string.call)
                        binding.divider.visibility = View.GONE
                        binding.callView.visibility = View.GONE
                    }else {
                        // An inactive member gets a dimmed passcode, the install description and
                        // an invite-to-install action. The call view is also shown.
                        binding.passCodeView.alpha = 0.5f
                        binding.clInactive.visibility = View.VISIBLE
                        // Show every non-trailing line of the description as its own bullet
                        val installDesc = getString(R.string.install_selrivo_for_your_family_desc)
                        val ctx = context!!
                        // Trailing empty pieces are dropped, so a description ending in a newline
                        // does not produce an empty bullet. For example, "A\nB\n" becomes ["A",
                        // "B"].
                        val lines = Regex("\n").split(installDesc, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // The 10dp bullet gap is converted to pixels for the current display.
                        val bulletGap = CommonUtility.dpToPx(10f, ctx)
                        val builder = SpannableStringBuilder()
                        for (i in lines.indices) {
                            val line = SpannableString(lines[i])
                            line.setSpan(BulletSpan(bulletGap), 0, lines[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            builder.append(line)
                            // A newline goes only between bullets. Three lines give "A\nB\nC",
                            // with no break after the last one.
                            if (i + 1 < lines.size) {
                                builder.append("\n")
                            }
                        }
                        binding.tvInstallDesc.text = builder
                        binding.ivAction.setImageResource(R.drawable.ic_share_white)
                        binding.tvAction.setText(R.string.invite_to_install_selrivo)
                        binding.divider.visibility = View.VISIBLE
                        binding.callView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        private val ARG_PARAM1 = "param1"
    }
}
