/*
 * Lets the user pick an occupancy status for a flat while adding a home, and pushes each choice
 * and each contact-field edit into the activity-scoped AddYourHomeViewModel. One of the owner,
 * tenant or rental views fills occupancyOptions through updateOccupancyList. The adapter callback
 * matches the tapped string to an index from 0 to 3, and selectOccupancy then updates the views,
 * publishes the index and posts the submit-button state. Moving in (index 1) either starts
 * MoveInTask on occupancyViewModel's executor when no files are attached, or opens
 * AgreeToTermsFragment with those files. binding is set in onCreateView and both view models in
 * onActivityCreated, and every other method relies on those having run.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.background.tasks2.MoveInTask
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.OccupancySelectionFragmentBinding
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.ui.adapters.SimpleTextAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.OccupancyViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.SubmitButtonState
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import flats.ui.listeners.OccupancyAgreeTermsClickListener
import flats.ui.listeners.OccupancyCalendarClick
import flats.ui.listeners.OccupancyCalendarObserver
import flats.ui.listeners.OccupancyDateObserver
import flats.ui.listeners.OccupancyErrorObserver
import flats.ui.listeners.OccupancyOwnerSelectedObserver
import flats.ui.listeners.OccupancyMoveInEnabledObserver
import flats.ui.listeners.OccupancyActionsEnabledObserver
import flats.ui.listeners.OccupancyFlatIdObserver
import flats.ui.listeners.OccupancyCountryPickClick
import flats.ui.listeners.OccupancyImagePickerObserver
import flats.ui.listeners.OccupancyMoveInConfigObserver
import flats.ui.listeners.OccupancyOwnershipObserver
import flats.ui.listeners.OccupancyPreviewObserver
import flats.ui.listeners.OccupancyResetClickListener
import flats.ui.listeners.OccupancySocietyObserver
import flats.ui.listeners.OccupancyTermsObserver
import flats.ui.listeners.OccupancyUploadClickListener
import flats.ui.listeners.OccupancyUploadFileClickListener
import flats.ui.listeners.RulesAgreeCheckListener
import flats.ui.listeners.OccupancyUploadedDocumentsObserver
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the selection state in public mutable fields that the listener and observer classes built
 * with this fragment can read and change.
 */
class OccupancySelectionFragment : CommonBaseFragment() {

    companion object {
        /**
         * Same value that selectOccupancy uses for the currently residing choice.
         */
        const val CURRENTLY_RESIDING = 0
    }

    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    lateinit var occupancyViewModel: OccupancyViewModel
    lateinit var binding: OccupancySelectionFragmentBinding
    /**
     * ownerFlag, tenantFlag and memberFlag are read only by getOccupancyCode, where a value of 1
     * counts as set.
     */
    var ownerFlag: Int = 0
    var tenantFlag: Int = 0
    var memberFlag: Int = 0
    /**
     * Stays -1 until a choice is made; after that 0 is currently residing, 1 moving in, 2 let out
     * and 3 empty.
     */
    var selectedOccupancy: Int = -1
    /**
     * The owner name, mobile, country code and email rows are shown only when this is non-null and
     * false; null and true both leave them as they are.
     */
    var ownerSelected: Boolean? = false
    /**
     * When this is null or empty, choosing moving in starts a fetch instead of opening the terms
     * dialog.
     */
    var attachedFiles : ArrayList<String>? = null
    /**
     * Decides whether moving in is offered to owners and whether the rental and tenant views show
     * the occupancy list at all.
     */
    var moveInEnabled: Boolean = false
    /**
     * When false, setActionsVisibility returns at once and leaves the search and upload views as
     * they are.
     */
    var actionsEnabled: Boolean = false
    var uploadedDocuments : UploadedDocumnents? = null
    var societyId: String = ""
    var countryCode: String = ""
    var moveInOutConfig: MoveInOutConfigResponse? = null

    /**
     * Matches the tapped string against the localized resources rather than using the raw
     * position, so the index stays correct whichever options updateOccupancyList put in the list.
     * For example, an owner with moveInEnabled false sees [residing, let out, empty], and position
     * 1 maps to selectOccupancy(2), not 1.
     */
    val occupancyCallback: SimpleTextAdapter.Listener =
        object : SimpleTextAdapter.Listener {

            override fun onItemSelected(position: Int) {
                val occupancyName = occupancyOptions[position]

                if (occupancyName == getString(R.string.currently_residing)) {
                    selectOccupancy(0)
                    // The analytics map is built after selectOccupancy, and its user-type label
                    // comes from the flags through getOccupancyCode.
                    val property = CommonUtility.buildOccupancyMap(
                        "occupancy type",
                        "currently residing",
                        KotlinUtils.getUserTypeLabel(getOccupancyCode()),
                        "add flat page",
                        null
                    )
                    postCustomMetricEvent(
                        "sign up",
                        property
                    )
                } else if (occupancyName == getString(R.string.moving_in)) {
                    selectOccupancy(1)
                    val property = CommonUtility.buildOccupancyMap(
                        "occupancy type",
                        "moving in",
                        KotlinUtils.getUserTypeLabel(getOccupancyCode()),
                        "add flat page",
                        null
                    )
                    postCustomMetricEvent(
                        "sign up",
                        property
                    )
                } else if (occupancyName == getString(R.string.flat_is_let_out)) {
                    selectOccupancy(2)
                    val property = CommonUtility.buildOccupancyMap(
                        "occupancy type",
                        "flat is let out",
                        KotlinUtils.getUserTypeLabel(getOccupancyCode()),
                        "add flat page",
                        null
                    )
                    postCustomMetricEvent(
                        "sign up",
                        property
                    )
                } else if (occupancyName == getString(R.string.flat_is_empty)) {
                    selectOccupancy(3)
                    val property = CommonUtility.buildOccupancyMap(
                        "occupancy type",
                        "flat is empty",
                        KotlinUtils.getUserTypeLabel(getOccupancyCode()),
                        "add flat page",
                        null
                    )
                    postCustomMetricEvent(
                        "sign up",
                        property
                    )
                }
                // Posted after all the states selectOccupancy posts; because postValue delivers
                // only the latest pending value, observers end up with submit disabled only for
                // moving in.
                setSubmitButtonState(show = true, enabled = selectedOccupancy != 1)
            }
        }

    /**
     * Starts with an empty list; its strings are replaced each time updateOccupancyList rebuilds
     * occupancyOptions.
     */
    val occupancyAdapter by lazy {
        SimpleTextAdapter("OccupancyType", occupancyCallback, ArrayList())
    }

    val viewModelFactory by lazy {
        FlatManageViewModelFactory.instance
    }

    /**
     * Fixed to the English locale, so month abbreviations do not follow the device language.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    /**
     * The same list instance is given to the adapter and indexed by the callback, so a position
     * always refers to its current contents.
     */
    val occupancyOptions = ArrayList<String>()

    /**
     * Values outside 0 to 3 leave selectedOccupancy unchanged, but the publish, list-hiding and
     * action-visibility steps at the end still run.
     */
    fun selectOccupancy(newOccupancy: Int) {
        when (newOccupancy) {
            0 -> {
                selectedOccupancy = 0
                binding.aaSpinnerOccu.setText(R.string.currently_residing)
                binding.moveInSelectedCl.visibility = View.GONE
                setSubmitButtonState(show = true, enabled = true)
            }
            1 -> {
                selectedOccupancy = 1
                binding.aaSpinnerOccu.setText(R.string.moving_in)
                // With no files the submit button stays disabled and the terms views are hidden.
                // The progress bar stays visible until something calls showProgress(false).
                if(attachedFiles.isNullOrEmpty()) {
                    showProgress(true)
                    occupancyViewModel.businessExecutor.execute(
                        MoveInTask(
                            societyId,
                            getOccupancyCode()
                        )
                    )
                    binding.agreeTermsCb.visibility = View.GONE
                    binding.agreeTermsText.visibility = View.GONE
                    binding.textViewReadTerms.visibility = View.GONE
                    setSubmitButtonState(show = true, enabled = false)
                }else {
                    setSubmitButtonState(show= true, enabled = false)
                    binding.moveInSelectedCl.visibility = View.VISIBLE
                    binding.agreeTermsCb.visibility = View.VISIBLE
                    binding.agreeTermsText.visibility = View.VISIBLE
                    binding.textViewReadTerms.visibility = View.VISIBLE
                    // Committing a fragment transaction after the activity has saved its state
                    // throws IllegalStateException; catching it here logs the error instead of
                    // crashing.
                    try {
                        val agreeToTermsFragment = AgreeToTermsFragment.newInstance(attachedFiles, true, "move_in")
                        showDialogFragment(agreeToTermsFragment, "AgreeToTermsFragment")
                    } catch (e: IllegalStateException) {
                        Log.e("OccupancySelectionFragment", e.message)
                    }
                }
            }
            2 -> {
                selectedOccupancy = 2
                binding.aaSpinnerOccu.setText(R.string.flat_is_let_out)
                binding.moveInSelectedCl.visibility = View.GONE
                setSubmitButtonState(show = true, enabled = true)
            }
            3 -> {
                selectedOccupancy = 3
                binding.aaSpinnerOccu.setText(R.string.flat_is_empty)
                binding.moveInSelectedCl.visibility = View.GONE
                setSubmitButtonState(show = true, enabled = true)
            }
        }
        // The chosen index goes to the shared view model before the list collapses into the
        // selected-value row.
        publishSelectedOccupancy()
        updateOccupancyList(View.GONE, null)
        binding.occupancySelectedCl.visibility = View.VISIBLE
        // Moving in hides the upload actions, and any other choice shows them, subject to
        // actionsEnabled.
        if(selectedOccupancy == 1) {
            setActionsVisibility(View.GONE)
        }else{
            setSubmitButtonState(show = true, enabled = true)
            setActionsVisibility(View.VISIBLE)
        }
    }

    /**
     * Checks the flags in the order owner, tenant, member, and the first one equal to 1 wins; with
     * none set it falls back to "O". For example, tenantFlag = 1 and memberFlag = 1 give "T".
     */
    fun getOccupancyCode(): String {
        var occupancyCode = "O"
        if (ownerFlag == 1) {
            occupancyCode = "O"
        } else if (tenantFlag == 1) {
            occupancyCode = "T"
        } else if (memberFlag == 1) {
            occupancyCode = "M"
        }
        return occupancyCode
    }

    fun showProgress(show: Boolean) {
        if (show)
            binding.lProgress.progressBar.show()
        else
            binding.lProgress.progressBar.hide()
    }

    /**
     * Sets the third option's label to rental agreement. With move-in enabled it shows the list;
     * otherwise it forces selectedOccupancy to 0 and hides the occupancy section without
     * publishing the index.
     */
    fun showRentalAgreementView() {
        binding.optionThreeText.text = getString(R.string.rental_agreement)

        if(moveInEnabled) {
            if ((ownerSelected != null) && !ownerSelected!!) {
                binding.ownerCl.show()
                binding.mobileCl.show()
                binding.countryCodeOc.show()
                binding.emailCl.show()

            }
            binding.occupancyCl.show()
            binding.rvOccupancyStatus.show()
            // updateOccupancyList treats every code other than "O" the same, so "M" yields
            // [currently residing, moving in].
            updateOccupancyList(View.VISIBLE, "M")
            binding.rvOccupancyStatus.scheduleLayoutAnimation()
        }else {
            if ((ownerSelected != null) && !ownerSelected!!) {
                binding.ownerCl.show()
                binding.mobileCl.show()
                binding.countryCodeOc.show()
                binding.emailCl.show()
            }
            selectedOccupancy = 0
            binding.occupancyCl.hide()
        }
    }

    /**
     * Unlike the rental and tenant views, this always shows the list, built from the owner option
     * set.
     */
    fun showSalesDeedView() {
        binding.optionThreeText.text = getString(R.string.sales_deed)
        binding.occupancyCl.show()
        binding.rvOccupancyStatus.show()
        updateOccupancyList(View.VISIBLE, "O")
    }

    /**
     * Matches showRentalAgreementView step for step, passing "T" instead of "M", which produces
     * the same two-option list.
     */
    fun showTenantView() {
        binding.optionThreeText.text = getString(R.string.rental_agreement)

        if(moveInEnabled) {
            if ((ownerSelected != null) && !ownerSelected!!) {
                binding.ownerCl.show()
                binding.mobileCl.show()
                binding.countryCodeOc.show()
                binding.emailCl.show()
            }
            binding.occupancyCl.show()
            binding.rvOccupancyStatus.show()
            updateOccupancyList(View.VISIBLE, "T")
            binding.rvOccupancyStatus.scheduleLayoutAnimation()
        }else {
            if ((ownerSelected != null) && !ownerSelected!!) {
                binding.ownerCl.show()
                binding.mobileCl.show()
                binding.countryCodeOc.show()
                binding.emailCl.show()
            }
            selectedOccupancy = 0
            binding.occupancyCl.hide()
        }
    }

    /**
     * The text watchers write into addYourHomeViewModel, which is assigned only in
     * onActivityCreated, so they rely on that having run before the first edit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OccupancySelectionFragmentBinding.inflate(inflater, container, false)
        val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_enter_anim_from_bottom)
        binding.rvOccupancyStatus.layoutAnimation = animation
        binding.rvOccupancyStatus.adapter = occupancyAdapter
        binding.rvOccupancyStatus.show()
        binding.ownerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                addYourHomeViewModel.subTitle.postValue(binding.ownerName.text?.toString()?.trim())
            }
        })
        binding.mobileEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Numbers under +91 are limited to 10 digits, others to 20
                if(binding.countryCodeOc.text.toString() == "+91"){
                    binding.mobileEdtTxt.filters = kotlin.arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                } else{
                    binding.mobileEdtTxt.filters = kotlin.arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                }
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val value = binding.mobileEdtTxt.text?.toString().toString().trim()
                addYourHomeViewModel.actionLabel.postValue(value)
                // substring(1) drops the first character of the country code. For example, "+44"
                // and "12345" give hintText "4412345", while footerText keeps "+44".
                val input = binding.countryCodeOc.text.toString().substring(1)
                val concatenatedString = input + value

                addYourHomeViewModel.hintText.postValue(concatenatedString)
                addYourHomeViewModel.footerText.postValue(binding.countryCodeOc.text.toString())
            }
        })
        binding.emailEdtTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                addYourHomeViewModel.helperText.postValue(binding.emailEdtTxt.text?.toString())
            }
        })
        // Each click and check listener receives this fragment and works through its public fields
        // and methods.
        binding.occupancySelectedCl.setOnClickListener(
            OccupancyResetClickListener(
                this
            )
        )
        binding.countryCodeOc.setOnClickListener(
            OccupancyCountryPickClick(this)
        )
        binding.footerLayout.setOnClickListener(
            OccupancyCalendarClick(
                this
            )
        )
        binding.agreeTermsText.setOnClickListener(
            OccupancyAgreeTermsClickListener(
                this
            )
        )
        binding.agreeTermsCb.setOnCheckedChangeListener(
            RulesAgreeCheckListener(this)
        )
        binding.uploadFile.setOnClickListener(
            OccupancyUploadFileClickListener(
                this
            )
        )
        binding.clearImage.setOnClickListener(OccupancyUploadClickListener(this))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment and added as a lifecycle observer, so it follows this fragment's
        // lifecycle.
        occupancyViewModel =
            ViewModelProvider(this, viewModelFactory).get(OccupancyViewModel::class.java)
        lifecycle.addObserver(occupancyViewModel)

        activity?.let {
            // Scoped to the activity, so other fragments of the same activity get the same
            // instance and share its LiveData.
            addYourHomeViewModel =
                ViewModelProvider(it, viewModelFactory).get(AddYourHomeViewModel::class.java)
        }
        // Every observer is bound to viewLifecycleOwner, so each one is removed when the view is
        // destroyed and registered again when a new view is created.
        addYourHomeViewModel.primaryText.observe(
            viewLifecycleOwner, OccupancyMoveInEnabledObserver(
                this
            )
        )
        addYourHomeViewModel.secondaryText.observe(
            viewLifecycleOwner, OccupancyActionsEnabledObserver(
                this
            )
        )
        addYourHomeViewModel.ownerDetailExists.observe(
            viewLifecycleOwner, OccupancyOwnerSelectedObserver(
                this
            )
        )
        addYourHomeViewModel.flatList.observe(
            viewLifecycleOwner, OccupancyFlatIdObserver(
                this
            )
        )
        addYourHomeViewModel.selectedSociety.observe(
            viewLifecycleOwner, OccupancySocietyObserver(
                this
            )
        )
        addYourHomeViewModel.ownerShip.observe(
            viewLifecycleOwner, OccupancyOwnershipObserver(
                this
            )
        )
        addYourHomeViewModel.fragmentData.observe(
            viewLifecycleOwner, OccupancyCalendarObserver(
                this
            )
        )
        addYourHomeViewModel.imagePickerCallback.observe(
            viewLifecycleOwner, OccupancyImagePickerObserver(this)
        )
        addYourHomeViewModel.uploadedDocuments.observe(
            viewLifecycleOwner, OccupancyUploadedDocumentsObserver(
                this
            )
        )
        addYourHomeViewModel.previewItem.observe(
            viewLifecycleOwner, OccupancyPreviewObserver(
                this
            )
        )
        // The initial calendar data is published before the OccupancyDateObserver below is
        // attached.
        openMoveInCalendar()
        addYourHomeViewModel.calendarDialogData.observe(
            viewLifecycleOwner, OccupancyDateObserver(this)
        )
        addYourHomeViewModel.isUploading.observe(viewLifecycleOwner, OccupancyTermsObserver(this))
        occupancyViewModel.moveInConfigLiveData.observe(viewLifecycleOwner,
            OccupancyMoveInConfigObserver(this)
        )
        occupancyViewModel.errorMessageLiveData.observe(viewLifecycleOwner, OccupancyErrorObserver(this))
    }

    /**
     * Only a RESULT_OK reply to request 101 is handled, and that reply must carry an intent,
     * because data!! is read for its COUNTRY_CODE extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            "OccupancySelectionFragment",
            "Activity result $requestCode +$resultCode $data"
        )
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    binding.countryCodeOc.setText(data!!.getStringExtra("COUNTRY_CODE"))
                }
            }
        }
    }

    /**
     * Empties the viewsById cache so that it does not keep views from the destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewsById.clear()
    }

    /**
     * Tags the request "move_in_flat_signup" and uses the current time in milliseconds as its
     * value.
     */
    fun openMoveInCalendar() {
        addYourHomeViewModel.publishCalendarData(
            CalendarDialogData(
                "move_in_flat_signup",
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Does nothing when the fragment is not attached, or when a fragment with the same tag is
     * already added or visible, so repeated taps do not stack duplicate dialogs.
     */
    fun showDialogFragment(dialogFragment: DialogFragment, tag: String?) {
        activity?.apply {
            val ft = supportFragmentManager
            val fragmentToReplace = ft.findFragmentByTag(tag)
            if ((fragmentToReplace != null) && (fragmentToReplace.isVisible || fragmentToReplace.isAdded))
                return
            ft.beginTransaction().run {
                add(dialogFragment, tag)
                commit()
            }
        }
    }

    fun publishSelectedOccupancy() {
        addYourHomeViewModel.selectedIndex.postValue(selectedOccupancy)
    }

    /**
     * Despite its name, this adds the fragment over android.R.id.content rather than replacing
     * anything, and puts it on the back stack so Back removes it. It uses the same tag check as
     * showDialogFragment.
     */
    fun replaceFragment(fragment: Fragment, tag: String?) {
        activity?.apply {
            val ft = supportFragmentManager
            val fragmentToReplace = ft.findFragmentByTag(tag)
            if ((fragmentToReplace != null) && (fragmentToReplace.isVisible || fragmentToReplace.isAdded))
                return
            ft.beginTransaction().run {
                add(android.R.id.content, fragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    /**
     * postValue can be called from any thread; several posts made before the main thread runs
     * collapse into the last one.
     */
    fun setSubmitButtonState(show: Boolean, enabled: Boolean) {
        addYourHomeViewModel.submitButtonState.postValue(
            SubmitButtonState(showButton = show, buttonEnabled = enabled)
        )
    }

    /**
     * Only the search layout, the upload button and the attachment icon are affected.
     */
    fun setActionsVisibility(visibility: Int) {
        if (!actionsEnabled)
            return
        binding.searchLayout.visibility = visibility
        binding.uploadFile.visibility = visibility
        binding.icAttachment.visibility = visibility
    }

    /**
     * The list is rebuilt only for a non-null code together with VISIBLE; any other call changes
     * only the list's visibility. "O" gives four options with moveInEnabled and three without, and
     * any other code gives two.
     */
    fun updateOccupancyList(visibility: Int, occupancyCode: String?) {
        if ((occupancyCode != null) && visibility == View.VISIBLE) {
            binding.rvOccupancyStatus.visibility = visibility
            occupancyOptions.clear()
            occupancyOptions.add(getString(R.string.currently_residing))
            if(occupancyCode == "O") {
                if(moveInEnabled)
                    occupancyOptions.add(getString(R.string.moving_in))
                occupancyOptions.add(getString(R.string.flat_is_let_out))
                occupancyOptions.add(getString(R.string.flat_is_empty))
            }else{
                occupancyOptions.add(getString(R.string.moving_in))
            }
            // The adapter gets the same list instance, and notifyDataSetChanged redraws every row.
            occupancyAdapter.strings = occupancyOptions
            occupancyAdapter.notifyDataSetChanged()
        }else{
           binding.rvOccupancyStatus.visibility = visibility
        }
    }

    /**
     * Cleared in onDestroyView.
     */
    private val viewsById = mutableMapOf<Int, View>()
}
