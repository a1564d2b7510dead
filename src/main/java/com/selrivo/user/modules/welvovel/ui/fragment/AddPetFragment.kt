/*
 * Runs a full-screen dialog form that adds or edits a pet. onCreate reads the settings that
 * newInstance put in the arguments. onCreateView wires the close, save and photo listeners, adds
 * one radio button per pet type, and sends typed text to AddPetViewModel as PetAction values.
 * onViewCreated attaches PetFormObserver and AddPetEffectObserver to the model's state and
 * effects, then loads the pet being edited. A photo from the camera callback or onActivityResult
 * is uploaded with userData. hasUnsavedChanges checks the form against the mandatory flags.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.welvovel.listeners2.AddPetCloseClickListener
import app.welvovel.listeners2.AddPetEffectObserver
import app.welvovel.listeners2.AddPetImagePickerClickListener
import app.welvovel.listeners2.AddPetSubmitClickListener
import app.welvovel.listeners2.PetFormObserver
import app.welvovel.listeners2.PetTypeClickListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.HouseholdViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.AddPetViewModel

/**
 * Adds a pet to a move-in application or edits one (petData): photo, name and type, "Others"
 * taking a type name. The mandatory flags come from the society's form.
 */
class AddPetFragment : CommonBaseDialogFragment() {
    /**
     * Null when the form opens empty; when set, it is loaded into the view model and hasChanges
     * compares the form against it.
     */
    var petData: MoveInUserFieldData? = null
    var flatId: String? = null
    var userData: UserMoveInResponse? = null
    var revision: String? = null
    /**
     * When arguments are present, a missing key reads as false. hasUnsavedChanges tests with ==
     * true, so null also counts as not required.
     */
    var isNameRequired: Boolean? = null
    var isPhotoRequired: Boolean? = null
    var isPetTypeRequired: Boolean? = null
    /**
     * Each entry becomes one radio button whose text is the entry itself; an empty list leaves the
     * group without buttons.
     */
    var petTypes: ArrayList<String> = arrayListOf()

    private val viewModelFactory = MIMOViewModelFactory.instance
    /**
     * The model is scoped to this fragment, not the activity, and is created on first access.
     */
    val petViewModel: AddPetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AddPetViewModel::class.java]
    }

    /** The household screen's view model when opened from it, so the list takes the saved pet. */
    val householdViewModel: Lazy<HouseholdViewModel?> = lazy {
        (activity as? HouseholdActivity)?.let { ViewModelProvider(it, viewModelFactory)[HouseholdViewModel::class.java] }
    }

    /** The application's view model when opened from it, so the application is reloaded. */
    val moveInApplicationViewModel: Lazy<MoveInApplicationViewModel?> = lazy {
        (activity as? MoveInApplicationActivity)?.let { ViewModelProvider(it, viewModelFactory)[MoveInApplicationViewModel::class.java] }
    }

    /**
     * A captured photo is uploaded at once; choosing the gallery only posts a file-picker view
     * effect.
     */
    val imagePickerCallback = object : ImagePickerDialog.ImagePickerCallback {
        override fun onImageCaptured(uri: Uri) {
            uploadImage(uri)
        }

        override fun onGallerySelected() {
            petViewModel.postViewEffect(ParentViewEffect.OpenFilePicker)
        }
    }

    /**
     * Both observers are built once per fragment but are bound in onViewCreated to
     * viewLifecycleOwner, so they stop receiving when the view is destroyed.
     */
    private val stateObserver = PetFormObserver(this)
    private val effectObserver = AddPetEffectObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeSelriVo)
        // With no arguments, every field keeps its default and the type list stays empty.
        arguments?.let {
            petData = it.getParcelable(ARG_PET)
            flatId = it.getString(ARG_FLAT_ID)
            userData = it.getParcelable(ARG_USER_DATA)
            revision = it.getString(ARG_REVISION)
            isNameRequired = it.getBoolean(ARG_NAME_REQUIRED)
            isPhotoRequired = it.getBoolean(ARG_PHOTO_REQUIRED)
            isPetTypeRequired = it.getBoolean(ARG_TYPE_REQUIRED)
            petTypes = it.getStringArrayList(ARG_PET_TYPES) ?: arrayListOf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_add_pet, container, false)
        rootView.findViewById<AppCompatImageView>(R.id.closeDialog).setOnClickListener(AddPetCloseClickListener(this))
        rootView.findViewById<ConstraintLayout>(R.id.updateButton).setOnClickListener(AddPetSubmitClickListener(this))
        rootView.findViewById<CircularImageView>(R.id.imageView).setOnClickListener(AddPetImagePickerClickListener(this))
        val radioGroup = rootView.findViewById<RadioGroup>(R.id.radioGroup)
        // View.generateViewId gives each runtime button a unique id, which RadioGroup needs so
        // that only one button stays checked.
        petTypes.forEach { type ->
            radioGroup.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = type
                setOnClickListener(PetTypeClickListener(this@AddPetFragment, type))
            })
        }
        // The selector passes the state's name so the watcher can skip text that already matches
        // it.
        rootView.findViewById<AppCompatEditText>(R.id.editTextName).addTextChangedListener(textWatcher({ it.name }) { petViewModel.handleAction(PetAction.ChangeName(it)) })
        rootView.findViewById<AppCompatEditText>(R.id.editTextOtherType).addTextChangedListener(textWatcher({ it.petTypeName }) { petViewModel.handleAction(PetAction.ChangeTypeName(it)) })
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is registered on the fragment's lifecycle, not the view's, so it follows
        // the fragment itself.
        lifecycle.addObserver(petViewModel)
        petViewModel.petState.observe(viewLifecycleOwner, stateObserver)
        petViewModel.viewEffect.observe(viewLifecycleOwner, effectObserver)
        // This runs only when editing, after both observers are attached.
        petData?.let { petViewModel.handleAction(PetAction.SetPet(it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The camera result brings no data here, so the URI is read from the state's uri; if
            // that is null, nothing is uploaded.
            REQUEST_CAMERA -> petViewModel.petState.value?.uri?.let { uploadImage(it) }
            // The gallery result carries the picked URI in the intent's data; a missing URI is
            // ignored.
            REQUEST_GALLERY -> data?.data?.let { uploadImage(it) }
        }
    }

    /**
     * Without userData, it returns before anything changes, not even the preview URI. The order
     * matters: first store the URI, then show the progress bar, then start the upload.
     */
    private fun uploadImage(uri: Uri) {
        val moveInData = userData ?: return
        petViewModel.handleAction(PetAction.SetUri(uri))
        petViewModel.postViewEffect(PetViewEffect.ShowImageProgressbar(true))
        petViewModel.handleAction(PetAction.UploadImage(uri, moveInData))
    }

    /** Drops a picked photo that was not saved. */
    fun resetFields() {
        // Clearing the URI also resets the check in hasUnsavedChanges that waits for an upload to
        // finish.
        petViewModel.handleAction(PetAction.SetUri(null))
    }

    /** Whether the form differs from the pet it was opened with. */
    fun hasChanges(): Boolean = petViewModel.petState.value?.data != petData

    /** Whether the form was changed and can be saved: upload done and mandatory fields filled. */
    fun hasUnsavedChanges(): Boolean {
        // With no state yet, or no pet data in it, there is nothing to save.
        val state = petViewModel.petState.value ?: return false
        val data = state.data ?: return false
        if (!hasChanges()) return false
        // A URI with an empty photo means the upload has not finished, so saving waits.
        if (state.uri != null && data.photo.isNullOrEmpty()) return false
        if (data.name.isNullOrEmpty() && isNameRequired == true) return false
        if (data.petType.isNullOrEmpty() && isPetTypeRequired == true) return false
        // Example: petType "Others" with an empty petTypeName gives false when the type is
        // mandatory, even though petType itself is filled.
        if (data.petType == "Others" && data.petTypeName.isNullOrEmpty() && isPetTypeRequired == true) return false
        // Example: name "Rex", petType "Dog", no photo, photo not mandatory, no URI, and data
        // different from petData gives true.
        if (data.photo.isNullOrEmpty() && isPhotoRequired == true) return false
        return true
    }

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * field picks the state value that the text is compared with; onText sends the new text as an
     * action.
     */
    private fun textWatcher(field: (MoveInUserFieldData) -> String?, onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Only edits that change the text are sent, so restoring the state does not loop.
            val text = s?.toString() ?: ""
            val current = petViewModel.petState.value?.data
            // With no state data, every edit is sent. A null field counts as "", so an empty box
            // over a null name sends nothing. Example: state name "Rex" and text "Rex" sends
            // nothing; "Rexy" sends ChangeName("Rexy").
            if (current == null || text != (field(current) ?: "")) onText(text)
        }
    }

    companion object {
        /**
         * These argument keys are shared only by newInstance and onCreate, so a key has to match
         * in both places.
         */
        private const val ARG_PET = "param1"
        private const val ARG_FLAT_ID = "param2"
        private const val ARG_USER_DATA = "param3"
        private const val ARG_REVISION = "param4"
        private const val ARG_NAME_REQUIRED = "param5"
        private const val ARG_PHOTO_REQUIRED = "param6"
        private const val ARG_TYPE_REQUIRED = "param7"
        private const val ARG_PET_TYPES = "param8"
        /**
         * The request codes onActivityResult uses to tell a camera result from a gallery result.
         */
        const val REQUEST_CAMERA = 2017
        const val REQUEST_GALLERY = 2018

        /**
         * Settings go into the arguments rather than the fields, so the framework restores them
         * when it recreates the fragment. Pass a null pet to add a new one.
         */
        @JvmStatic
        fun newInstance(
            pet: MoveInUserFieldData?, flatId: String, userData: UserMoveInResponse, revision: String,
            isNameRequired: Boolean, isPhotoRequired: Boolean, isPetTypeRequired: Boolean, petTypes: ArrayList<String>
        ) = AddPetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PET, pet)
                putString(ARG_FLAT_ID, flatId)
                putParcelable(ARG_USER_DATA, userData)
                putString(ARG_REVISION, revision)
                putBoolean(ARG_NAME_REQUIRED, isNameRequired)
                putBoolean(ARG_PHOTO_REQUIRED, isPhotoRequired)
                putBoolean(ARG_TYPE_REQUIRED, isPetTypeRequired)
                putStringArrayList(ARG_PET_TYPES, petTypes)
            }
        }
    }
}
