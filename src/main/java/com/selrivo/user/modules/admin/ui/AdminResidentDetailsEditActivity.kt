/*
 * Runs a screen where an admin either reviews an existing applicant or adds a new resident. The
 * mode depends on whether an applicant arrived through the saved state or the launch intent. The
 * activity owns the binding, the view model and the selected country code, and passes itself to
 * small listener and observer classes that read and write them. Data flows from the view model's
 * LiveData streams (active flat, contact bundle, building and flat lists, add and approve
 * responses) into those observers, while button clicks go out through the listeners. A picked
 * contact comes back through onActivityResult under request code 1356, and the country picker
 * returns through activityResultLauncher.
 */
package com.selrivo.user.modules.admin.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivityAdminEditResidentDetailsBinding
import com.selrivo.user.modules.admin.entity.Applicant
import com.selrivo.user.modules.admin.ui.viewmodel.AdminResidentDetailViewModel
import com.selrivo.user.modules.admin.ui.viewmodel.AdminViewModelFactory
import com.selrivo.user.modules.flats.entity.BuildingPojo
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import admin.residentdetails.listeners.ActionClickListener
import admin.residentdetails.listeners.ActiveFlatObserver
import admin.residentdetails.listeners.AddResponseObserver
import admin.residentdetails.listeners.ApproveResponseObserver
import admin.residentdetails.listeners.BuildingErrorObserver
import admin.residentdetails.listeners.BuildingListObserver
import admin.residentdetails.listeners.ContactClickListener
import admin.residentdetails.listeners.ContactDetailsObserver
import admin.residentdetails.listeners.CountryCodeResultCallback
import admin.residentdetails.listeners.FlatErrorObserver
import admin.residentdetails.listeners.FlatListObserver
import admin.residentdetails.listeners.OpenCountryPickerClickListener
import admin.residentdetails.listeners.ResidentSaveClickListener
import admin.residentdetails.listeners.SubmitResidentClickListener

class AdminResidentDetailsEditActivity : MgBaseActivity() {
    companion object {
        /**
         * Log tag used by both spinner listeners and the activity's own debug logs.
         */
        private const val TAG = "AdminResidentDetailsActivity"
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null means add mode, and non-null means the screen reviews this applicant; onCreate uses it
     * to decide which views are visible.
     */
    var applicant: Applicant? = null
    lateinit var viewModel: AdminResidentDetailViewModel
    var flat: Flat? = null
    lateinit var binding: ActivityAdminEditResidentDetailsBinding
    /**
     * Holds the dialling code without a leading plus. onCreate sets it through updateCountryCode,
     * so reading it before then throws.
     */
    lateinit var countryCode: String
    /**
     * Set in onCreate from saved state or the intent, and used for flat lookups and for the
     * applicant detail screen.
     */
    lateinit var societyId: String
    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity reaches STARTED; CountryCodeResultCallback receives the picker result along with
     * this activity.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CountryCodeResultCallback(this))

    /**
     * Links the flat spinner to the building spinner: choosing a building loads its flats, and
     * going back to the first entry clears them.
     */
    var buildingSpinnerListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            CommonUtility.hideKeyboard(this@AdminResidentDetailsEditActivity)
            // Position 0 counts as no building chosen. The flat spinner gets the static selectFlat
            // entries and loses its listener until a real building is picked.
            if (position == 0) {
                val spinnerAdapter = ArrayAdapter(this@AdminResidentDetailsEditActivity,
                        R.layout.spinner_item_admin_approval, R.id.lsTypeRadio,
                        resources.getStringArray(R.array.selectFlat))
                binding.flatNoSpinner.adapter = spinnerAdapter
                binding.flatNoSpinner.onItemSelectedListener = null
                return
            } else {
                // Every item after position 0 must be a BuildingPojo, or this cast throws.
                val buildingId: String = (parent.selectedItem as BuildingPojo).buildingId
                Log.debug(TAG, " select Building $position  : $buildingId")
                viewModel.getFlatList(societyId, buildingId)
                // The flat listener is attached only after a building is chosen, which pairs with
                // the detach in the position 0 branch.
                binding.flatNoSpinner.onItemSelectedListener = spinnerFlatListener
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            Log.debug(TAG, "Selected Nothing ")
        }
    }

    val contactObserver: Observer<Any?> = ContactDetailsObserver(this)

    /**
     * Only logs flat selections and changes no state.
     */
    var spinnerFlatListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.debug(TAG, " select buildingflat $position  : ")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.debug(TAG, "Selected Nothing flat ")
            }
        }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityAdminEditResidentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state takes priority over the intent, so a recreated activity keeps the applicant
        // and society id that onSaveInstanceState wrote.
        if (bundle != null) {
            applicant = bundle.getParcelable("applicant")
            societyId = bundle.getString("societyId").toString()
        } else {
            applicant = intent.getParcelableExtra("applicant")
            societyId = intent?.getStringExtra("societyId") ?: ""
        }
        // Edit mode shows the applicant name, the approve buttons and fixed building and flat
        // text. Add mode shows the name box, the add button and the building and flat spinners
        // instead. Both modes show the comment area.
        if (applicant != null) {
            title = getString(R.string.title_activity_Admin_Resident_Details_Edit)
            binding.userNameCL.show()
            binding.approveButtonLayout.show()
            binding.nameBoxCL.hide()
            binding.commentCL.show()
            binding.addResidentButton.hide()
            binding.flatTV.show()
            binding.buildingTV.show()
            binding.buildingSpinnerCL.hide()
            binding.flatNoSpinnerCL.hide()
        } else {
            title = getString(R.string.title_activity_Admin_Resident_Details)
            binding.nameBoxCL.show()
            binding.commentCL.show()
            binding.addResidentButton.show()
            binding.userNameCL.hide()
            binding.approveButtonLayout.hide()
            binding.flatTV.hide()
            binding.buildingTV.hide()
            binding.buildingSpinnerCL.show()
            binding.flatNoSpinnerCL.show()
        }
        binding.addFromContact.setOnClickListener(ContactClickListener(this))
        // The view model comes from the shared AdminViewModelFactory instance and is added as a
        // lifecycle observer, so it receives this activity's lifecycle events.
        viewModel = ViewModelProvider(this, AdminViewModelFactory.instance)[AdminResidentDetailViewModel::class.java]
        lifecycle.addObserver(viewModel)

        // The observers are attached before setActiveFlat is called, so the flat it publishes
        // reaches ActiveFlatObserver.
        viewModel.flatLiveData.observe(this, ActiveFlatObserver(this))
        viewModel.bundleLiveData.observe(this, contactObserver )
        viewModel.setActiveFlat()

        viewModel.statusUpdateLiveData.observe(this, ApproveResponseObserver(this))
        viewModel.addApplicantLiveData.observe(this, AddResponseObserver(this))

        viewModel.buildingsLiveData.observe(this, BuildingListObserver(this))
        viewModel.buildingErrorLiveData.observe(this, BuildingErrorObserver())

        viewModel.flatsLiveData.observe(this, FlatListObserver(this))
        viewModel.flatErrorLiveData.observe(this, FlatErrorObserver())

        binding.saveButton.setOnClickListener(SubmitResidentClickListener(this))

        binding.cancelButton.setOnClickListener(ActionClickListener(this))

        binding.addResidentButton.setOnClickListener(ResidentSaveClickListener(this))

        // In edit mode, back returns to the applicant detail screen. In add mode
        // navigateToApplicantDetail does nothing, and the activity simply finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToApplicantDetail()
                finish()
            }
        })
        // Seeds the lateinit countryCode from the default before the user can open the country
        // picker or pick a contact.
        updateCountryCode(KotlinUtils.getDefaultCountryCode())

        binding.countryCode.setOnClickListener(OpenCountryPickerClickListener(this))
    }

    /**
     * Writes the same keys that onCreate reads, so the edit or add mode and the society id survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("applicant", applicant)
        outState.putString("societyId", societyId)
    }

    /**
     * Acts only in edit mode: it finishes this activity and opens the applicant detail screen for
     * the same applicant and society.
     */
    fun navigateToApplicantDetail() {
        applicant?.let {
            finish()
            val intentApplicantDetail = ApplicantDetailActivity.createIntent(this, it, societyId)
            startActivity(intentApplicantDetail)
        }
    }


    /**
     * Stores the code without a plus and displays it with one. For example, both "+1" and "1"
     * store "1" and display "+1".
     */
    fun updateCountryCode(countryCode: String) {
        var assignCountryCode: String = countryCode

        if (assignCountryCode.contains("+")) {
            assignCountryCode = assignCountryCode.substring(1)
        }
        this.countryCode = assignCountryCode
        binding.countryCode.text = "+$assignCountryCode"
    }

    /**
     * Still needed because ContactPickAction launches the picker with startActivityForResult
     * rather than the result API; any result other than RESULT_OK is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != RESULT_OK) {
            return
        }
        // 1356 is the request code ContactPickAction uses for the contacts picker. The returned
        // data URI is resolved by the view model.
        if (requestCode == 1356) {
            if (intent == null) {
                return
            }

            // The picked contact's URI goes to extractContact, and a result without data is
            // dropped.
            val selectedImage1 = intent.data
            if (selectedImage1 != null) {
                viewModel.extractContact(selectedImage1)
            }
        }
    }

    override fun onNoDataAvailable() {
    }
}
