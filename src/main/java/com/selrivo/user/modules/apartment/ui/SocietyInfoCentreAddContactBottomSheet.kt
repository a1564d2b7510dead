/*
 * Binds the add-contact form to two view models. Its own SocietyInfoAddContactViewModel handles
 * saving. The activity-scoped SocietyInfoCentreViewModel is shared with the info centre screen and
 * supplies the flat. The contact launcher is registered in onCreate, while views, listeners and
 * observers are wired in onViewCreated. Most of those listeners and observers are separate classes
 * given the sheet, and its state sits in public properties they can reach.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.apartment.listeners.BottomSheetShowListener
import app.apartment.listeners.CategoryHintFocusListener
import app.apartment.listeners.ContactBuildStatusObserver
import app.apartment.listeners.ContactPickResultCallback
import app.apartment.listeners.ContactSaveClickListener
import app.apartment.listeners.PhoneContactClickListener
import app.apartment.listeners.SaveContactObserver
import app.apartment.listeners.SocietyInfoAddContactFlatObserver
import app.startup.CustomMetricEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.databinding.SocietyInfoCentreAddContactBottomsheetBinding
import com.selrivo.user.modules.apartment.entity.ContactDetails
import com.selrivo.user.modules.apartment.entity.SuggestedCategoryHelpList
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoAddContactViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility

/**
 * Adds a help contact to the society info centre: a category (with the server's suggestions) and
 * a number, typed or picked from the phone's contacts.
 */
class SocietyInfoCentreAddContactBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: SocietyInfoCentreAddContactBottomsheetBinding
    /**
     * One factory instance builds both view models.
     */
    private val viewModelFactory = ApartmentViewModelFactory.defaultInstance

    /**
     * Scoped to this fragment, so it lives only as long as the sheet. Being lazy, it is built on
     * first use, after the fragment is attached.
     */
    val viewModel: SocietyInfoAddContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SocietyInfoAddContactViewModel::class.java]
    }

    /**
     * The info centre's own view model; a saved contact makes it reload the list.
     */
    val sharedViewModel: SocietyInfoCentreViewModel by lazy {
        // Scoped to the host activity, so it is the same instance the activity gets for this
        // class. requireActivity throws if this is first read before the fragment is attached.
        ViewModelProvider(requireActivity(), viewModelFactory)[SocietyInfoCentreViewModel::class.java]
    }

    var flat: Flat? = null
    /**
     * Read once when the sheet object is built; null when there is no user profile.
     */
    val userId: String? = AppController.getInstance().userProfile?.userid
    var contactDetails: ContactDetails? = null
    var mContact: ContactModel? = null
    var suggestedCategoryHelpList: SuggestedCategoryHelpList? = null
    /**
     * When true, isExistingCategory returns true without comparing the typed text.
     */
    var isCategorySelected = false
    lateinit var contactLauncher: ActivityResultLauncher<Intent>

    /**
     * Whether the typed category is one the server suggested.
     */
    val isExistingCategory: Boolean
        get() {
            // Example: suggestions ["Plumber"] with typed " plumber " trim and match ignoring
            // case, giving true. With no suggestion list loaded, the == true turns the null result
            // into false.
            val category = binding.nameSpinner.text.toString().trim()
            return isCategorySelected || suggestedCategoryHelpList?.suggestedCategories
                ?.any { it.categoryName.equals(category, ignoreCase = true) } == true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, as the Activity Result API needs registration before the
        // fragment is started. A picked contact comes back through ContactPickResultCallback.
        contactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ContactPickResultCallback(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SocietyInfoCentreAddContactBottomsheetBinding.inflate(inflater, container, false)
        // A DialogFragment has already created its dialog by onCreateView, so the show listener
        // can be set here.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar starts hidden.
        binding.pBarBuild.hide()
        binding.nameSpinner.onFocusChangeListener = CategoryHintFocusListener(this)
        binding.ivImage.setOnClickListener(PhoneContactClickListener(this))
        binding.btnAdd.setOnClickListener(ContactSaveClickListener(this))
        binding.closeBottomsheet.setOnClickListener { dismissSheet() }
        // Attached to the fragment's lifecycle, while the LiveData below use the view's lifecycle.
        lifecycle.addObserver(viewModel)
        // Observed with viewLifecycleOwner, so the observers go away with the view and are not
        // added twice if the view is recreated.
        viewModel.saveContactLiveData.observe(viewLifecycleOwner, SaveContactObserver(this))
        viewModel.saveContactFailureLiveData.observe(viewLifecycleOwner, ContactBuildStatusObserver(this))
        sharedViewModel.flatLiveData.observe(viewLifecycleOwner, SocietyInfoAddContactFlatObserver(this))
        // The shared list fetch starts again each time the sheet's view is created.
        sharedViewModel.fetchHelpList()
    }

    /**
     * A number is valid with at least six digits.
     */
    fun isMobileValid(): Boolean =
        (binding.tvAddresss.text?.toString() ?: "").count { it.isDigit() } >= 6

    /**
     * Posts an "info centre" metric with the action filled in and the other two map arguments
     * null.
     */
    fun logAction(action: String) {
        AppController.getInstance().eventbus.post(
            CustomMetricEvent("info centre", CommonUtility.buildAddContactMap(action, null, null))
        )
    }

    /**
     * The same metric, with the source as the second argument instead.
     */
    fun logClick(source: String) {
        AppController.getInstance().eventbus.post(
            CustomMetricEvent("info centre", CommonUtility.buildAddContactMap(null, source, null))
        )
    }

    fun dismissSheet() {
        // Closing even after state has been saved does not throw; the dismissal can then be lost
        // when the state is restored.
        dismissAllowingStateLoss()
    }
}
