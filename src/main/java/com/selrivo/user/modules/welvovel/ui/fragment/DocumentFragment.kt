/*
 * Shows a full-screen dialog where the user attaches files to one document, picks its type and
 * dates, and submits or updates it. onCreate reads the launch values from newInstance arguments or
 * saved state; onCreateView seeds DocumentFragmentViewModel with the document and default dates
 * and wires each control to a listener that receives this fragment. User input reaches the view
 * model as DocFragmentAction values or posted ParentViewEffect and DocumentsViewEffect values, and
 * ViewStateObserver and DocumentEffectObserver, registered in onActivityCreated, carry state and
 * effects back. Picker and camera results arrive in onActivityResult under request codes 110 and
 * 111, which the permission requests also use. updateSubmitButton compares the view state with the
 * launch document to enable or grey out the submit button.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.welvovel.addDays
import app.welvovel.addMonths
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welvovel.listeners2.BackPressKeyListener
import app.welvovel.listeners2.CancelClickListener
import app.welvovel.listeners2.DocumentDateClickListener
import app.welvovel.listeners2.DocumentEffectObserver
import app.welvovel.listeners2.DocumentPickerClickListener
import app.welvovel.listeners2.DocumentSubmitClickListener
import app.welvovel.listeners2.EndDateDialogClickListener
import app.welvovel.listeners2.EndDateDialogListener
import app.welvovel.listeners2.LayoutToggleClickListener
import app.welvovel.listeners2.StartDateDialogListener
import app.welvovel.listeners2.ViewStateObserver
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.DocumentsActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.DocumentsViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentTypeAdapter
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentUploadAdapter
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.DocumentFragmentViewModel
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.util.Date

class DocumentFragment : CommonBaseDialogFragment() {
    /**
     * Map of view ids to views; the only use here is clearing it in onDestroyView, so its entries
     * do not outlast the fragment's view.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Uri for a camera capture; request code 111 in both onActivityResult and
     * onRequestPermissionsResult reads it, and nothing is added or opened while it is null.
     */
    var cameraImageUri: Uri? = null

    // Documents View Model
    val documentsViewModel by lazy {
        // Scoped to the host activity, so it is shared with that activity and its other fragments.
        // A DocumentsActivity host uses the provider's default factory; any other host gets
        // MIMOViewModelFactory. The lazy body runs on first access, after construction, so
        // viewModelFactory declared below is already set by then.
        if (activity is DocumentsActivity) {
            ViewModelProvider(requireActivity()).get(
                DocumentsViewModel::class.java
            )
        } else {
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(DocumentsViewModel::class.java)
        }
    }
    val moveInApplicationViewModel by lazy {
        // Same host check as documentsViewModel, applied to MoveInApplicationActivity.
        if (activity is MoveInApplicationActivity) {
            ViewModelProvider(requireActivity()).get(
                MoveInApplicationViewModel::class.java
            )
        } else {
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(MoveInApplicationViewModel::class.java)
        }
    }

    val moveInStatusViewModel by lazy {
        // Same host check as documentsViewModel, applied to MoveInStatusActivity.
        if (activity is MoveInStatusActivity) {
            ViewModelProvider(requireActivity()).get(
                MoveInStatusViewModel::class.java
            )
        } else {
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(MoveInStatusViewModel::class.java)
        }
    }

    val viewModelFactory = MIMOViewModelFactory.instance
    /**
     * Scoped to this fragment rather than the activity, so each DocumentFragment instance keeps
     * its own document state; every action and effect in this file goes through it.
     */
    val viewModel: DocumentFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(DocumentFragmentViewModel::class.java)
    }
    val uploadAdapter by lazy {
        // Create the DocumentUploadAdapter
        DocumentUploadAdapter(
            object : DocumentUploadAdapter.ClickListener {
                // Positions are passed unchanged to the view model, which is left to map them onto
                // its own list.
                override fun onRetry(adapterPosition: Int) {
                    viewModel.handleAction(DocFragmentAction.Retry(adapterPosition))

                }

                override fun onPreview(adapterPosition: Int, shouldEdit: Boolean) {
                    viewModel.postEffect(ParentViewEffect.OpenPreview(adapterPosition, shouldEdit))
                }

                // Deletes the image at that position, then re-evaluates the submit button against
                // the view state.
                override fun onCancel(adapterPosition: Int) {
                    viewModel.handleAction(
                        DocFragmentAction.DeleteImage(
                            adapterPosition
                        )
                    )
                    updateSubmitButton()

                }

            }

        )
    }

    /**
     * Picker choices are not handled here; they are posted as ParentViewEffect values through the
     * view model.
     */
    val imagePickerCallback = object : ImagePickerDialog.ImagePickerCallback {
        override fun onImageCaptured(uri: Uri) {
            viewModel.postEffect(ParentViewEffect.OpenCamera(uri))
        }

        override fun onGallerySelected() {
            viewModel.postEffect(ParentViewEffect.OpenGallery)
        }
    }

    companion object {
        /**
         * document and documentId are stored only when non-null, so a missing key later reads back
         * as null; the other four values are always stored.
         */
        fun newInstance(
            document: Document?,
            flatId: String,
            societyId: String,
            documentId: String?,
            moveInId: String,
            isEditMode: Boolean
        ) =
            DocumentFragment().apply {
                arguments = Bundle().apply {
                    document?.let { putParcelable(ARG_PARAM1, document) }
                    putString(ARG_PARAM2, flatId)
                    putString(ARG_PARAM3, societyId)
                    documentId?.let { putString(ARG_PARAM4, documentId) }
                    putString(ARG_PARAM5, moveInId)
                    putBoolean(ARG_PARAM6, isEditMode)
                }
            }

        /**
         * Keys shared by newInstance, onCreate and onSaveInstanceState, which must all use the
         * same key for each value.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"
        private const val ARG_PARAM6 = "param6"
    }


    /**
     * Filled in onCreate; document is the launch state that isDocumentUnchanged compares the view
     * state against, and the ids feed the AddFile and Submit actions.
     */
    var document: Document? = null
    var documentId: String? = null
    var flatId: String? = null
    var societyId: String? = null
    var moveInId: String? = null
    var isEditMode: Boolean = false


    val documentTypeAdapter by lazy {
        DocumentTypeAdapter(object : DocumentTypeAdapter.Listener {
            // The type is looked up by position in the view state's documentTypes, not in the
            // adapter's own list, and nothing happens while the state, its data or that list is
            // null. Choosing a type posts layout 1, the same layout posted when a type is already
            // preset.
            override fun onItemClick(position: Int) {
                viewModel.viewState.value?.data?.documentTypes?.let {
                    viewModel.handleAction(DocFragmentAction.SetDocumentType(it[position]))
                    viewModel.postEffect(DocumentsViewEffect.ChangeLayout(1))

                }
            }

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app theme.
        setStyle(0, R.style.ThemeSelriVo)
        // Each value comes from the arguments whenever any exist; saved state is read only when
        // the fragment has no arguments at all, and a missing key falls back to null or false.
        // newInstance always sets arguments, so fragments built there never take the saved-state
        // branch.
        document = if (arguments != null) {
            requireArguments().get(ARG_PARAM1) as Document?
        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM1)) {
            savedInstanceState.get(ARG_PARAM1) as Document?
        } else {
            null
        }
        documentId = if (arguments != null) {
            requireArguments().getString(ARG_PARAM4)

        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM4)) {
            savedInstanceState.getString(ARG_PARAM4)
        } else {
            null
        }

        flatId = if (arguments != null) {
            requireArguments().getString(ARG_PARAM2)

        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM2)) {
            savedInstanceState.getString(ARG_PARAM2)
        } else {
            null
        }
        societyId = if (arguments != null) {
            requireArguments().getString(ARG_PARAM3)

        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM3)) {
            savedInstanceState.getString(ARG_PARAM3)
        } else {
            null
        }
        moveInId = if (arguments != null) {
            requireArguments().getString(ARG_PARAM5)

        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM5)) {
            savedInstanceState.getString(ARG_PARAM5)
        } else {
            null
        }
        isEditMode = if (arguments != null) {
            requireArguments().getBoolean(ARG_PARAM6)

        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM6)) {
            savedInstanceState.getBoolean(ARG_PARAM6)
        } else {
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the view model to receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        // LiveData throws if one observer is attached with two different owners, so removing each
        // reused observer first lets it be re-attached to a new viewLifecycleOwner; observing with
        // that owner drops the observers when the view is destroyed.
        viewModel.viewState.removeObserver(viewStateObserver)
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)

        viewModel.viewEffects.removeObserver(viewEffectObserver)
        viewModel.viewEffects.observe(viewLifecycleOwner, viewEffectObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The dialog window gets a transparent background and a black status bar, and resizes for
        // the keyboard, which starts hidden; window!! assumes the dialog already has a window.
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            dialog.window!!.statusBarColor = Color.BLACK
        }


        val rootView = inflater.inflate(R.layout.fragment_document, container, false)
        if (document != null) {
            // The launch document seeds the view model before any default dates or type are
            // applied.
            viewModel.handleAction(DocFragmentAction.SetDocument(document!!))
            val icon = rootView.findViewById<ImageView>(R.id.updateButtonIcon)
            hide(icon)
            rootView.findViewById<TextView>(R.id.updateButtonText).text = getString(R.string.update)

            // Only for date-enabled documents: a missing start date defaults to the current time,
            // and a missing end date to a date derived from now with addMonths(11) and
            // addDays(-1). Dates that already exist are left alone.
            if(document?.dateEnabled == true) {
                if (document!!.startDate == null) {
                    viewModel.handleAction(
                        DocFragmentAction.SetStartDate(
                            AppHelpers.currentTimeMillis(),
                            "document_start_date"
                        )
                    )
                }
                if (document!!.endDate == null) {
                    val date = Date()
                    date.addMonths(11)
                    date.addDays(-1)

                    viewModel.handleAction(
                        DocFragmentAction.SetEndDate(
                            date.time, "document_end_date"
                        )
                    )
                }
            }
            // With a non-empty type list, layout 0 is posted when no type is preset and layout 1
            // when one is; without a type list, layout 1 is posted directly.
            if (document!!.documentTypes != null && document!!.documentTypes!!.isNotEmpty()) {
                documentTypeAdapter.submitList(document!!.documentTypes)
                rootView.findViewById<RecyclerView>(R.id.recyclerViewType).adapter =
                    documentTypeAdapter
                if(!TextUtils.isEmpty(document!!.documentType)) {
                    viewModel.handleAction(DocFragmentAction.SetDocumentType(document!!.documentType!!))
                    viewModel.postEffect(DocumentsViewEffect.ChangeLayout(1))
                }else {
                    viewModel.postEffect(DocumentsViewEffect.ChangeLayout(0))
                }
            } else {
                viewModel.postEffect(DocumentsViewEffect.ChangeLayout(1))
            }
            // The label becomes Update when the document already has a date, a type or at least
            // one file, otherwise Submit; this overrides the Update text set above.
            if (document!!.startDate != null || document!!.endDate != null || document!!.documentType != null || (document != null && document!!.documents?.isNotEmpty() == true)) {
                rootView.findViewById<TextView>(R.id.updateButtonText).text =
                    getString(R.string.update)
            } else {
                rootView.findViewById<TextView>(R.id.updateButtonText).text =
                    getString(R.string.submit)
            }
        }
        // Uploads show in a four-column grid, set up whether or not a launch document exists.
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(context, 4)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = uploadAdapter
        // Each control's listener receives this fragment; the start and end dates have separate
        // listeners for the text and the icon.
        rootView.findViewById<TextView>(R.id.textViewStartDate)
            .setOnClickListener(StartDateDialogListener(this))
        rootView.findViewById<AppCompatImageView>(R.id.imageViewStartDate)
            .setOnClickListener(DocumentDateClickListener(this))
        rootView.findViewById<TextView>(R.id.textViewEndDate)
            .setOnClickListener(EndDateDialogListener(this))
        rootView.findViewById<AppCompatImageView>(R.id.imageViewEndDate)
            .setOnClickListener(EndDateDialogClickListener(this))
        rootView.findViewById<AppCompatImageView>(R.id.closeDialog)
            .setOnClickListener(CancelClickListener(this))
        rootView.findViewById<AppCompatButton>(R.id.buttonAttachments)
            .setOnClickListener(DocumentPickerClickListener(this))
        rootView.findViewById<ConstraintLayout>(R.id.updateButton)
            .setOnClickListener(DocumentSubmitClickListener(this))
        rootView.findViewById<ConstraintLayout>(R.id.constraintLayoutSpinner)
            .setOnClickListener(LayoutToggleClickListener(this))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Three outcomes: an unchanged document disables the button with the grey background; a
     * changed one outside edit mode enables it with the gradient; in edit mode it is enabled only
     * while tempDocuments is non-empty, so a changed date alone with null or empty tempDocuments
     * keeps it disabled. isDocumentUnchanged returns true whenever the view state or its data is
     * null, so the edit-mode branch runs only when both were present. requireView throws if the
     * view is not created.
     */
    fun updateSubmitButton() {
        if (isDocumentUnchanged()) {
            requireView().findViewById<ConstraintLayout>(R.id.updateButton).isEnabled =
                false
            requireView().findViewById<ConstraintLayout>(R.id.updateButton).setBackgroundResource(
                R.drawable.left_to_right_grey
            )
        } else if (!isEditMode){
            requireView().findViewById<ConstraintLayout>(R.id.updateButton).isEnabled =
                true
            requireView().findViewById<ConstraintLayout>(R.id.updateButton).setBackgroundResource(
                R.drawable.left_to_right_reddish_gradient
            )
        }else {
                if (viewModel.viewState.value!!.data!!.tempDocuments != null && viewModel.viewState.value!!.data!!.tempDocuments!!.isNotEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.updateButton).isEnabled =
                        true
                    requireView().findViewById<ConstraintLayout>(R.id.updateButton)
                        .setBackgroundResource(
                            R.drawable.left_to_right_reddish_gradient
                        )
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.updateButton).isEnabled =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.updateButton)
                        .setBackgroundResource(
                            R.drawable.left_to_right_grey
                        )
                }
            }

    }


        /**
         * Created once per fragment, so onActivityCreated removes and re-adds the same instances.
         */
        private val viewStateObserver = ViewStateObserver(fragment = this)
        private val viewEffectObserver = DocumentEffectObserver(fragment = this)


        /**
         * True when there is no launch document or no view state data, or when the state matches
         * the document. A match needs an equal type and equal file lists, where a null document
         * list also matches a null or empty tempDocuments. Dates must match too, unless the
         * document had no dates and dateEnabled is false; then the state's dates are ignored. For
         * example, a document with no dates, dates disabled, type A and no files matches a state
         * of type A with empty tempDocuments, whatever dates that state holds. A non-null empty
         * document list matches only an equal tempDocuments list.
         */
        fun isDocumentUnchanged() =
            document == null || viewModel.viewState.value == null || viewModel.viewState.value!!.data == null || (((document!!.endDate == viewModel.viewState.value!!.data!!.endDate && document!!.startDate == viewModel.viewState.value!!.data!!.startDate && document!!.documentType == viewModel.viewState.value!!.data!!.documentType && (document!!.documents == viewModel.viewState.value!!.data!!.tempDocuments || (document!!.documents == null && (viewModel.viewState.value!!.data!!.tempDocuments == null || viewModel.viewState.value!!.data!!.tempDocuments!!.isEmpty()))))) ||
                    (document!!.endDate == null && document!!.startDate == null && !document!!.dateEnabled && document!!.documentType == viewModel.viewState.value!!.data!!.documentType && (document!!.documents == viewModel.viewState.value!!.data!!.tempDocuments || (document!!.documents == null && (viewModel.viewState.value!!.data!!.tempDocuments == null || viewModel.viewState.value!!.data!!.tempDocuments!!.isEmpty())))))

        /**
         * Returns without adding when a fragment with the same tag is already added or visible, so
         * repeated taps do not stack dialogs. dialogFragment must be non-null, and the activity's
         * fragment manager is used rather than this fragment's child manager.
         */
        fun showDialogFragment(dialogFragment: DialogFragment?, tag: String?) {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentToBackStack: Fragment? =
                fragmentManager.findFragmentByTag(tag)
            if (fragmentToBackStack != null && (fragmentToBackStack.isVisible || fragmentToBackStack.isAdded)) {
                return
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(dialogFragment!!, tag)
            fragmentTransaction.commit()
        }

        /**
         * Applies one visibility value, such as View.GONE, to the end-date title, text and icon
         * together; requireView throws if the view is not created.
         */
        fun setEndDateVisibility(visibility: Int) {
            requireView().findViewById<TextView>(R.id.textViewTitleEndDate).visibility = visibility
            requireView().findViewById<TextView>(R.id.textViewEndDate).visibility = visibility
            requireView().findViewById<AppCompatImageView>(R.id.imageViewEndDate).visibility =
                visibility
        }

        /**
         * The type title and the type selector share one visibility value.
         */
        fun setTypeVisibility(visibility: Int) {
            requireView().findViewById<TextView>(R.id.textViewTypeTitle).visibility = visibility
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutSpinner).visibility =
                visibility
        }

        /**
         * The start-date title, text and icon share one visibility value, as with the end date.
         */
        fun setStartDateVisibility(visibility: Int) {
            requireView().findViewById<TextView>(R.id.textViewTitleStartDate).visibility = visibility
            requireView().findViewById<TextView>(R.id.textViewStartDate).visibility = visibility
            requireView().findViewById<AppCompatImageView>(R.id.imageViewStartDate).visibility =
                visibility
        }

        /**
         * Only RESULT_OK results are handled: 110 is the file picker and 111 the camera, the same
         * codes used for the matching permission requests.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    110 -> {
                        // File picker result
                        if (data != null && data.data != null && flatId != null && societyId != null) {
                            if (data.data != null && data.data!!.path != null) {
                                val file = CameraUtils.createTimestampedMediaFile(data.data!!, false)
                                // Size in MB is bytes / 1,048,576, so 20,971,520 bytes gives 20.0
                                // and exceeds 15. An oversized file is rejected only when its MIME
                                // type is known and not an image, so images of any size pass.
                                val sizeMB = (file.length() / (1024.0f * 1024))
                                if (sizeMB > 15) {
                                    val type = KotlinUtils.getMimeType(data.data!!, context!!)
                                    if (type != null && !type.contains("image")) {
                                        viewModel.postEffect(
                                            ParentViewEffect.ShowRedToast(
                                                "File size cannot be more " + "than 15 MB"
                                            )
                                        )
                                        return
                                    }
                                }
                                // The last AddFile argument is false for picked files and true for
                                // the camera result.
                                viewModel.handleAction(
                                    DocFragmentAction.AddFile(
                                        requireContext(),
                                        listOf(data.data!!),
                                        flatId!!,
                                        societyId!!,
                                        false
                                    )
                                )
                            }
                        } else if (data?.clipData != null) {
                            // Multiple files: more than 10 items rejects the whole selection with
                            // one toast, so 11 files add none. Otherwise each item gets the
                            // single-file size check, and a rejected item is skipped with its own
                            // toast while the rest are kept.
                            val clipData = data.clipData
                            val uris = ArrayList<Uri>()
                            if (clipData!!.itemCount > 10) {
                                viewModel.postEffect(
                                    ParentViewEffect.ShowRedToast(
                                        "More than 10 " + "documents not allowed at " + "once"
                                    )
                                )
                            } else {
                            for (i in 0 until clipData.itemCount) {
                                val item = clipData.getItemAt(i)
                                val file = CameraUtils.createTimestampedMediaFile(item.uri, false)
                                val sizeMB = (file.length() / (1024.0f * 1024))
                                if (sizeMB > 15) {
                                    val type = KotlinUtils.getMimeType(item.uri, requireContext())
                                    if (type != null && !type.contains("image")) {
                                        viewModel.postEffect(
                                            ParentViewEffect.ShowRedToast(
                                                "File size cannot be more " + "than 15 MB"
                                            )
                                        )
                                        continue
                                    }
                                }
                                uris.add(item.uri)
                            }

                                Log.info("DocumentFragment", "Selected Images ${uris.size}")
                            // AddFile is dispatched even if every item was skipped and uris is
                            // empty.
                            if (flatId != null && societyId != null) {
                                viewModel.handleAction(
                                    DocFragmentAction.AddFile(
                                        requireContext(),
                                        uris,
                                        flatId!!,
                                        societyId!!,
                                        false
                                    )
                                )
                            }
                        }
                        } else {
                            // Reached when neither branch above applies, for instance when the
                            // result holds no uri and no clip data.
                            CommonUtility.showCompleteToast(getString(R.string.gallery_failure_msg))
                        }
                    }

                    111 -> {
                        // Camera capture result
                        if (resultCode != Activity.RESULT_OK) {
                            cameraImageUri = null
                            return
                        }
                        // Adds the uri kept in cameraImageUri; nothing is dispatched if it or
                        // either id is null.
                        if (cameraImageUri != null && flatId != null && societyId != null) {
                            viewModel.handleAction(
                                DocFragmentAction.AddFile(
                                    requireContext(),
                                    listOf(cameraImageUri!!),
                                    flatId!!,
                                    societyId!!,
                                    true
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            // Granting 110 opens the file picker; granting 111 opens the camera only if
            // cameraImageUri is already set.
            when (requestCode) {
                110 -> {
                    // Check if permission was granted and open file picker
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        viewModel.postEffect(ParentViewEffect.OpenFilePicker)
                    } else {
                        // Handle permission denied
                        CommonUtility.showCompleteToast(getString(R.string.reqContactFromUserFail))
                    }
                }

                111 -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        cameraImageUri?.let {
                            viewModel.postEffect(
                                ParentViewEffect.OpenCamera(
                                    it
                                )
                            )
                        }
                    } else {
                        CommonUtility.showCompleteToast(getString(R.string.reqContactFromUserFail))
                    }
                }
            }
        }


        /**
         * Writes the same keys newInstance uses, so onCreate can fall back to them; a null
         * document is still stored under its key and reads back as null.
         */
        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.apply {
                putParcelable(ARG_PARAM1, document)
                putString(ARG_PARAM4, documentId)
                putString(ARG_PARAM2, flatId)
                putString(ARG_PARAM3, societyId)
                putString(ARG_PARAM5, moveInId)
                putBoolean(ARG_PARAM6, isEditMode)
            }
        }

        override fun onStart() {
            super.onStart()
            val dialog = dialog
            // The key listener is attached in onStart, when the dialog exists, and is set again on
            // every start.
            dialog?.setOnKeyListener(BackPressKeyListener(fragment = this))
        }


    }
