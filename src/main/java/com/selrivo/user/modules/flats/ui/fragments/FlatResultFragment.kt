/*
 * Runs a step-by-step "add your home" form in which the user picks a country, city, society,
 * building, flat, ownership type and owner contact, then submits. The fragment inflates its layout
 * by hand into a binding and hands itself to separate click-listener and observer classes, which
 * read and write its plain fields (ids, names, type flags, owner contact, currentFragmentType).
 * State is split between two view models: an activity-scoped AddYourHomeViewModel holding the
 * selections and a fragment-scoped FlatResultViewModel holding counts and submission results.
 * Later steps such as building and ownership are shown as child fragments in
 * resultFragmentContainer. Resets cascade downward, so clearing the building also clears the flat
 * and the ownership section. onCreateView must run before onActivityCreated, because the observers
 * and the resets use binding.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.FlatResultFragmentBinding
import com.selrivo.user.databinding.ViewProgressBarBinding
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import flats.ui.listeners.BuildingSelectionClickListener
import flats.ui.listeners.CityToggleClickListener
import flats.ui.listeners.FlatResultPendingObserver
import flats.ui.listeners.FlatResultBuildingObserver
import flats.ui.listeners.FlatResultCalendarObserver
import flats.ui.listeners.FlatResultCityListObserver
import flats.ui.listeners.FlatResultCityObserver
import flats.ui.listeners.FlatResultConfigObserver
import flats.ui.listeners.FlatResultCountryClick
import flats.ui.listeners.FlatResultCountryObserver
import flats.ui.listeners.FlatResultDocsObserver
import flats.ui.listeners.FlatResultFlatCountObserver
import flats.ui.listeners.FlatResultFlatSelectionListener
import flats.ui.listeners.FlatResultMessageObserver
import flats.ui.listeners.FlatResultMoveInObserver
import flats.ui.listeners.FlatResultOwnershipObserver
import flats.ui.listeners.FlatResultQueryObserver
import flats.ui.listeners.FlatResultCountryNameObserver
import flats.ui.listeners.FlatResultSocietyClickListener
import flats.ui.listeners.FlatResultSocietyCountObserver
import flats.ui.listeners.FlatResultSocietyObserver
import flats.ui.listeners.FlatResultSocietyTypeObserver
import flats.ui.listeners.FlatResultCountryCodeObserver
import flats.ui.listeners.FlatResultSubmitListener
import flats.ui.listeners.FlatResultSuccessObserver
import flats.ui.listeners.FlatResultOwnerMobileObserver
import flats.ui.listeners.FlatResultOwnerNameObserver
import flats.ui.listeners.FlatResultToastObserver
import flats.ui.listeners.FlatSelectedObserver
import flats.ui.listeners.OwnershipSelectionClickListener
import flats.ui.listeners.SubmitButtonObserver
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.FlatResultViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.SubmitButtonState
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

/**
 * Holds the whole form's selection state in mutable public fields, so the listener and observer
 * classes built with this fragment can update it directly.
 */
class FlatResultFragment : CommonBaseFragment() {

    /**
     * Scoped to this fragment and created in onActivityCreated. It is also added as a lifecycle
     * observer so that it receives the fragment's lifecycle events.
     */
    lateinit var viewModel: FlatResultViewModel
    /**
     * Obtained from the host activity's ViewModelProvider, so other fragments in the same activity
     * that ask for it get this same instance. It is assigned only when an activity is present.
     */
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    val viewCache = mutableMapOf<Int, View?>()
    lateinit var binding: FlatResultFragmentBinding

    /**
     * Compared against "RESIDENT" in updateSocietyLabels and against "BUSINESS" in
     * getOwnershipCode and validateSocietyAndType. Any other value gets company labels and still
     * has to pick a type.
     */
    var userType = "RESIDENT"
    /**
     * The same factory instance builds both view models.
     */
    val factory by lazy {
        FlatManageViewModelFactory.instance
    }


    /**
     * An empty string means "not chosen". The reset methods write "" back to these fields, and
     * validateSocietyAndType tests societyName for emptiness.
     */
    var cityId: String = ""
    var societyId: String = ""
    var buildingId: String = ""
    var buildingName: String = ""
    var flatId: String = ""
    var flatName: String = ""
    var societyName: String = ""

    var cityName: String = ""
    var flatNumber: String = ""

    /**
     * Each flag is 0 or 1. getOwnershipCode reads them in the order owner, tenant, member, and
     * validateSocietyAndType treats all three at 0 as no type chosen.
     */
    var ownerFlag = initialState
    var tenantFlag = initialState
    var memberFlag = initialState

    var pendingRequestId: Long = 0
    var hasPendingSubmit: Boolean = false
    var isPending = false
    /**
     * Read once from AppController when the fragment object is constructed, not on each use.
     */
    val userProfile : UserProfile?
    var moveInOutConfig : MoveInOutConfigResponse? = null
    var ownerName : String = ""
    var ownerEmail : String = ""
    var ownerMobile : String = ""
    var uploadedDocuments: UploadedDocumnents? = null
    /**
     * Marks the current step of the form. onCitySelected moves it from CITY to SOCIETY_SELECTION,
     * and onBackNavigation uses it to decide how much to clear.
     */
    var currentFragmentType = FragmentType.CITY

    var countryName : String = ""
    var countryCode : String = ""
    var selectedIndex = -1

    init {
        userProfile = AppController.getInstance().userProfile
    }



    companion object {
        /**
         * Has the same value, 0, that resetTypeFlags writes, so a reset returns the flags to their
         * starting state.
         */
        const val initialState = 0
    }

    /**
     * Swaps whatever sits in resultFragmentContainer for the given fragment. Only with
     * addToBackStack is the swap recorded, under the fragment's tag or an empty name when it has
     * none, so that back can restore the previous child.
     */
    fun replaceChildFragment(
        fragment: CommonBaseFragment,
        addToBackStack: Boolean = false
    ) {
        if (addToBackStack) {
            childFragmentManager.commit {
                replace(R.id.resultFragmentContainer, fragment, null)
                addToBackStack(fragment.tag ?: "")
            }
        } else {
            childFragmentManager.commit {
                replace(R.id.resultFragmentContainer, fragment, null )
            }
        }
    }




    fun resetTypeFlags() {
        ownerFlag = 0
        tenantFlag = 0
        memberFlag = 0
    }

    /** Reset owner section and child fragments */
    fun resetOwnerSection() {
        // Child fragments are removed first. The shared LiveData values are then set to null, so
        // every observer registered in onActivityCreated is notified with null. Last, the submit
        // button and owner row are hidden and the type flags go back to 0.
        clearChildFragments()
        addYourHomeViewModel.ownerShip.value = null
        addYourHomeViewModel.fragmentData.value = null
        addYourHomeViewModel.imagePickerCallback.value = null
        addYourHomeViewModel.uploadedDocuments.value = null
        addYourHomeViewModel.previewItem.value = null
        addYourHomeViewModel.calendarDialogData.value = null
        addYourHomeViewModel.isUploading.value = null
        addYourHomeViewModel.moveInOutConfig.value = null
        addYourHomeViewModel.selectedIndex.value = null
        binding.aaSubmit.hide()
        binding.ownerRl.hide()
        resetTypeFlags()
    }

    /**
     * Clears the building and flat choices in the shared view model and in the local fields. It
     * then calls hideResultContainer, which in turn runs resetOwnerSection, so clearing the
     * building also clears the ownership step.
     */
    fun resetBuildingSection() {
        addYourHomeViewModel.selectedBuilding.value = null
        addYourHomeViewModel.flatList.value = null
        addYourHomeViewModel.primaryText.value = null
        addYourHomeViewModel.secondaryText.value = null
        binding.buildingRl.hide()
        binding.flatCL.hide()
        buildingId = ""
        buildingName = ""
        flatId = ""
        flatNumber = ""
        hideResultContainer()
    }

    /**
     * Clears the state of the current step and everything below it, and leaves currentFragmentType
     * unchanged. For example, at BUILDING_SELECTION the building, flat and owner data are cleared
     * but the society is kept. At SOCIETY_SELECTION the society and the selected city are cleared
     * as well. At CITY the society is cleared but selectedCity is kept.
     */
    fun onBackNavigation() {
        when (currentFragmentType) {
            FragmentType.OWNER_SHIP_SELECTION ->  {
                resetOwnerSection()
            }
            FragmentType.FLAT_SELECTION -> hideResultContainer()
            FragmentType.DOCUMENT_UPLOAD -> resetBuildingSection()
            FragmentType.BUILDING_SELECTION -> resetBuildingSection()
            FragmentType.SOCIETY_SELECTION -> {
                addYourHomeViewModel.selectedCity.value = null
                addYourHomeViewModel.selectedSociety.value = null

                binding.societyRl.hide()
                societyId = ""
                societyName = ""
                resetBuildingSection()
            }
            FragmentType.CITY ->{
                addYourHomeViewModel.selectedSociety.value = null
                binding.societyRl.hide()
                societyId = ""
                societyName = ""
                resetBuildingSection()
            }
            else -> {

            }
        }
    }

    /**
     * Removes every child fragment in one transaction. If the commit throws IllegalStateException,
     * for example after the state has been saved, the exception is only logged and the children
     * stay in place.
     */
    fun clearChildFragments() {
        try {
            val fragments = childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                childFragmentManager.commit {
                    for (fragment in fragments) {
                        remove(fragment)
                    }
                }
            }
        } catch (ex: IllegalStateException) {
            Log.d(
                "FlatResultFragment",
                ex.message,
                ex
            )
        }
    }

    /**
     * Registers every observer here, using viewLifecycleOwner, which exists because onCreateView
     * has already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel =
            ViewModelProvider(this, factory).get(FlatResultViewModel::class.java)
        lifecycle.addObserver(viewModel)

        val activity = activity
        if (activity != null) {
            addYourHomeViewModel = ViewModelProvider(activity, factory)
                .get(AddYourHomeViewModel::class.java)
        }

        // Hides the search icon and the search view in the toolbar while this form is shown.
        if (::addYourHomeViewModel.isInitialized) {
            addYourHomeViewModel.toolbarConfig.value = ToolbarConfig(
                showSearchIcon = false,
                showSearchView = false
            )
        }

        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed. LiveData
        // delivers its current value to a new observer, so a selection already held in the shared
        // view model is applied to this view at once.
        addYourHomeViewModel.societyType.observe(
            viewLifecycleOwner,
            FlatResultSocietyTypeObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.ownerDetailExists.observe(
            viewLifecycleOwner,
            FlatResultPendingObserver(this@FlatResultFragment)
        )


        addYourHomeViewModel.selectedCity.observe(
            viewLifecycleOwner,
            FlatResultCityListObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.countryModel.observe(
            viewLifecycleOwner,
            FlatResultCountryObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.pendingCity.observe(
            viewLifecycleOwner,
            FlatResultCityObserver(this@FlatResultFragment)
        )

        // The society count comes from the fragment's own view model, while the selections come
        // from the shared one.
        viewModel.societyCount.observe(
            viewLifecycleOwner,
            FlatResultSocietyCountObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.selectedSociety.observe(
            viewLifecycleOwner,
            FlatResultSocietyObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.selectedBuilding.observe(
            viewLifecycleOwner,
            FlatResultBuildingObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.flatList.observe(
            viewLifecycleOwner,
            FlatSelectedObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.ownerShip.observe(
            viewLifecycleOwner,
            FlatResultOwnershipObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.submitButtonState.observe(
            viewLifecycleOwner,
            SubmitButtonObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.moveInOutConfig.observe(
            viewLifecycleOwner,
            FlatResultConfigObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.calendarDialogData.observe(
            viewLifecycleOwner,
            FlatResultCalendarObserver(this@FlatResultFragment)
        )

        addYourHomeViewModel.uploadedDocuments
            .observe(viewLifecycleOwner, FlatResultDocsObserver(this@FlatResultFragment))

        addYourHomeViewModel.selectedIndex
            .observe(viewLifecycleOwner, FlatResultFlatCountObserver(this@FlatResultFragment))
        addYourHomeViewModel.subTitle
            .observe(
                viewLifecycleOwner,
                FlatResultOwnerNameObserver(this@FlatResultFragment)
            )
        addYourHomeViewModel.actionLabel
            .observe(
                viewLifecycleOwner,
                FlatResultOwnerMobileObserver(this@FlatResultFragment)
            )
        addYourHomeViewModel.hintText
            .observe(
                viewLifecycleOwner,
                FlatResultCountryNameObserver(this@FlatResultFragment)
            )

        addYourHomeViewModel.footerText
            .observe(
                viewLifecycleOwner,
                FlatResultCountryCodeObserver(this@FlatResultFragment)
            )
        addYourHomeViewModel.helperText
            .observe(
                viewLifecycleOwner,
                FlatResultQueryObserver(this@FlatResultFragment)
            )

        // The results of the initial submission and of adding the apartment arrive through the
        // fragment-scoped view model.
        viewModel.initialSubmitData
            .observe(
                viewLifecycleOwner,
                FlatResultMoveInObserver(this@FlatResultFragment)
            )

        viewModel.initialSubmitError
            .observe(
                viewLifecycleOwner,
                FlatResultMessageObserver(this@FlatResultFragment)
            )

        viewModel.otpKeyAvailable
            .observe(
                viewLifecycleOwner,
                FlatResultSuccessObserver(this@FlatResultFragment)
            )

        viewModel.addApartmentError
            .observe(
                viewLifecycleOwner,
                FlatResultToastObserver(this@FlatResultFragment)
            )

    }

    /**
     * When the form is still at the CITY step, choosing a city clears any society, sets the
     * society labels, shows the search icon and advances to SOCIETY_SELECTION. At any later step
     * only the city id, the city name and the society row are updated, and the society is kept. An
     * empty cityName keeps the previous label.
     */
    fun onCitySelected(city: CityListPojo) {

        if (cityId != city.cityId) {
            this.cityId = city.cityId
        }

        if (city.cityName.isNotEmpty()) {
            this.cityName = city.cityName
            binding.aaLocText.text = city.cityName
        }

        binding.societyRl.show()

        when (currentFragmentType) {

            FragmentType.CITY -> {
                societyId = ""
                societyName = ""
                binding.aaSpinnerSName.text = ""
                updateSocietyLabels()

                binding.delSoc.setImageResource(R.drawable.ic_search_red)

                currentFragmentType = FragmentType.SOCIETY_SELECTION
            }

            else -> {

            }
        }

    }

    /**
     * Anchored to the scroll view that forms the root, shown for LENGTH_LONG, with its background
     * recolored.
     */
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.parentScrollView, message, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(
                AppController.getAppContext(),
                R.color.coral_two
            )
        )
        snackbar.show()
    }

    /**
     * Shows or hides the progress overlay bound in onCreateView.
     */
    fun setProgressVisible(show: Boolean) {
        if (show) {
            binding.lProgress.progressBar.show()
        } else {
            binding.lProgress.progressBar.hide()
        }
    }

    /**
     * Passes the current societyId under the key "SocietyId". The replacement is not added to the
     * back stack.
     */
    fun openBuildingSelection() {

        binding.resultFragmentContainer.show()

        val bundle = Bundle()
        bundle.putString("SocietyId", societyId)

        val fragment = BuildingSelectionFragment().apply {
            arguments = bundle
        }

        replaceChildFragment(fragment)
    }

    /**
     * Not added to the back stack, so the back stack cannot bring back the building step from
     * here.
     */
    fun openOwnershipSelection() {
        replaceChildFragment(OwnershipSelectionFragment())
        binding.resultFragmentContainer.show()
    }

    /**
     * Sets a submit state that hides the button, hides the container, then resets the owner
     * section, which also removes the child fragments.
     */
    fun hideResultContainer() {
        addYourHomeViewModel.submitButtonState.value = SubmitButtonState(showButton = false)
        binding.resultFragmentContainer.hide()
        resetOwnerSection()
    }

    /**
     * Builds a one-letter code with checks in a fixed order. A BUSINESS user always gets "O". A
     * RESIDENT with tenantFlag = 1 and ownerFlag = 0 gets "T". If both ownerFlag and tenantFlag
     * are 1, the result is "O" because the owner check comes first. With no flag set, the result
     * is "O".
     */
    fun getOwnershipCode(): String {
        val isBusiness = "BUSINESS" == userType

        return when {
            isBusiness -> "O"   // For BUSINESS → always pass "O"
            ownerFlag == 1 -> "O"  // Owner
            tenantFlag == 1 -> "T" // Tenant
            memberFlag == 1 -> "M" // Member
            else -> "O" // Default fallback
        }
    }

    /**
     * Only "RESIDENT" gets the community header and hint. Every other userType gets the company
     * wording.
     */
    fun updateSocietyLabels() {
        if ("RESIDENT" == userType) {
            binding.societyHeaderFinal.text = getString(R.string.community)
            binding.aaSpinnerSName.hint = getString(R.string.enter_community_name)
        } else {
            binding.societyHeaderFinal.text = getString(R.string.company)
            binding.aaSpinnerSName.hint = getString(R.string.enter_company_name)
        }
    }


    /**
     * Checks in order and stops at the first failure, showing a long Toast. The society name is
     * checked first. The type check follows and is skipped for BUSINESS. For example, a RESIDENT
     * with a society chosen and all flags at 0 fails with "Please select a type".
     */
    fun validateSocietyAndType(): Boolean {
        return when {
            societyName.isEmpty() -> {
                Toast.makeText(
                    AppController.getAppContext(),
                    "Please select society",
                    Toast.LENGTH_LONG
                ).show()
                false
            }

            "BUSINESS" != userType && memberFlag == 0 && tenantFlag == 0 && ownerFlag == 0 -> {
                Toast.makeText(
                    AppController.getAppContext(),
                    "Please select a type",
                    Toast.LENGTH_LONG
                ).show()
                false
            }

            else -> true
        }
    }


    /**
     * At least one of mobile or email must be filled, and each one that is filled must be valid.
     * The mobile is checked first. A mobile passes if the country code without "+" matches the
     * app's calling code and the number is valid for that country, or if it is valid together with
     * the given code. For example, an empty mobile with a valid email returns true.
     */
    fun validateOwnerInput(): Boolean {
        val isContactValid =
            (countryCode.replace("+", "") == KotlinUtils.getCallingCode() &&
                CommonUtility.isValidPhoneForCountry(ownerMobile)) ||
                CommonUtility.isValidPhoneWithCountryCode(ownerMobile, countryCode)
        val validEmail = CommonUtility.isValidEmail(ownerEmail)

        return when {
            ownerMobile.isEmpty() && ownerEmail.isEmpty() -> {
                showSnackbar("Please enter either owner's email address or mobile number")
                false
            }

            ownerMobile.isNotEmpty() && !isContactValid -> {
                showSnackbar("Please enter valid mobile number")
                false
            }

            ownerEmail.isNotEmpty() && !validEmail -> {
                showSnackbar("Please enter valid email address")
                false
            }

            else -> true
        }
    }






    /**
     * Builds the binding by hand: each view is looked up by id and passed to the binding
     * constructor.
     */
    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        val view = inflater.inflate(R.layout.flat_result_fragment, container, false)

        // Every child view of the layout is required; a missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val aaLocText = requireChild<TextView>(R.id.aaLocText)
        val aaSpinnerBName = requireChild<TextView>(R.id.aaSpinnerBName)
        val aaSpinnerFlatNum = requireChild<TextView>(R.id.aaSpinnerFlatNum)
        val aaSpinnerSName = requireChild<TextView>(R.id.aaSpinnerSName)
        val aaSpinnerType = requireChild<TextView>(R.id.aaSpinnerType)
        val aaSubmit = requireChild<Button>(R.id.aaSubmit)
        val addFlatRL = requireChild<ConstraintLayout>(R.id.addFlatRL)
        val buildingHeader = requireChild<TextView>(R.id.buildingHeader)
        val buildingRl = requireChild<ConstraintLayout>(R.id.buildingRl)
        val cityHeader = requireChild<TextView>(R.id.cityHeader)
        val clCountry = requireChild<ConstraintLayout>(R.id.clCountry)
        val delBuild = requireChild<ImageView>(R.id.delBuild)
        val delLoc = requireChild<ImageView>(R.id.delLoc)
        val delSoc = requireChild<ImageView>(R.id.delSoc)
        val delType = requireChild<ImageView>(R.id.delType)
        val flatCL = requireChild<ConstraintLayout>(R.id.flatCL)
        val flatHeader = requireChild<TextView>(R.id.flatHeader)
        val ivCountryDropDown = requireChild<ImageView>(R.id.ivCountryDropDown)

        val lProgress = requireChild<ConstraintLayout>(R.id.lProgress)
        // The same ConstraintLayout is given as both arguments, so progressBar refers to the whole
        // lProgress container, and setProgressVisible shows or hides all of it.
        val progressBinding = ViewProgressBarBinding(lProgress, lProgress)

        val locationRl = requireChild<ConstraintLayout>(R.id.locationRl)
        val ownerRl = requireChild<ConstraintLayout>(R.id.ownerRl)
        // The root must be a ScrollView, or this cast throws. It is supplied twice to the binding,
        // once as root and once further down the argument list.
        val root = view as ScrollView
        val resultFragmentContainer = requireChild<FrameLayout>(R.id.resultFragmentContainer)
        val searchFlat = requireChild<ImageView>(R.id.searchFlat)
        val selectFlat = requireChild<ConstraintLayout>(R.id.selectFlat)
        val societyHeaderFinal = requireChild<TextView>(R.id.societyHeaderFinal)
        val societyRl = requireChild<ConstraintLayout>(R.id.societyRl)
        val societycount = requireChild<AppCompatTextView>(R.id.societycount)
        val tvCountry = requireChild<TextView>(R.id.tvCountry)
        val tvSelectedCountry = requireChild<TextView>(R.id.tvSelectedCountry)
        val typeCl = requireChild<ConstraintLayout>(R.id.typeCl)
        val typeText = requireChild<TextView>(R.id.typeText)



        // Arguments are positional, so they must stay in the exact order of the binding
        // constructor's parameters. Two views of the same type in swapped positions would still
        // compile but bind the wrong views.
        binding = FlatResultFragmentBinding(
            root,
            aaLocText,
            aaSpinnerBName,
            aaSpinnerFlatNum,
            aaSpinnerSName,
            aaSpinnerType,
            aaSubmit,
            addFlatRL,
            buildingHeader,
            buildingRl,
            cityHeader,
            clCountry,
            delBuild,
            delLoc,
            delSoc,
            delType,
            flatCL,
            flatHeader,
            ivCountryDropDown,
            progressBinding,
            locationRl,
            ownerRl,
            root,
            resultFragmentContainer,
            searchFlat,
            selectFlat,
            societyHeaderFinal,
            societyRl,
            societycount,
            tvCountry,
            tvSelectedCountry,
            typeCl,
            typeText
        )

        // Each listener receives this fragment and acts on its fields and methods, not on view
        // state alone.
        binding.clCountry.setOnClickListener(FlatResultCountryClick(this@FlatResultFragment))
        binding.locationRl.setOnClickListener(CityToggleClickListener(this@FlatResultFragment))
        binding.societyRl.setOnClickListener(FlatResultSocietyClickListener(this@FlatResultFragment))
        binding.buildingRl.setOnClickListener(BuildingSelectionClickListener(this@FlatResultFragment))
        binding.flatCL.setOnClickListener(FlatResultFlatSelectionListener(this@FlatResultFragment))
        binding.ownerRl.setOnClickListener(OwnershipSelectionClickListener(this@FlatResultFragment))
        binding.aaSubmit.setOnClickListener(FlatResultSubmitListener(this@FlatResultFragment))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache when the view is destroyed.
        viewCache.clear()
    }
}
