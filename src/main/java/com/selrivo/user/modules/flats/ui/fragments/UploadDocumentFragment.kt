/*
 * Collects documents for a flat: a SALESDEED when isOwner is true, otherwise a RENTALAGREEMENT
 * with start and end dates shown on screen. Each captured image is handed at once to
 * UploadDocumentViewmodel.uploadDocuments together with the flat id, society id and document type.
 * The view model's documentUploads list is observed by UploadedDocumentsObserver, and the row
 * cancel handler republishes it after removing an entry. On confirm, SubmitConfirmListener calls
 * buildUploadedDocuments and stores the result in the activity-scoped AddYourHomeViewModel.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.flats.entity.AddFiles
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.UploadDocumentViewmodel
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentUploadAdapter
import flats.ui.listeners.UploadBackClickListener
import flats.ui.listeners.UploadCalendarTimeObserver
import flats.ui.listeners.UploadDocumentDateClickListener
import flats.ui.listeners.UploadStartTimeClick
import flats.ui.listeners.UploadSubmitClick
import flats.ui.listeners.UploadAddDocumentClickListener
import flats.ui.listeners.UploadedDocumentsObserver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Proof of occupancy for the add-home form: the owner's sale deed or the tenant's rental
 * agreement with its validity dates. Picked files are uploaded as they are added; submitting hands
 * the uploaded documents back to the form through AddYourHomeViewModel.uploadedDocuments.
 */
class UploadDocumentFragment : CommonBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            isOwner: Boolean, flatId: String, societyId: String, uploadedDocuments: UploadedDocumnents?
        ): UploadDocumentFragment {
            return UploadDocumentFragment().apply {
                this.isOwner = isOwner
                this.flatId = flatId
                this.societyId = societyId
                this.uploadedDocuments = uploadedDocuments
            }
        }
    }

    /**
     * Chooses the document type, hides the date row and makes both dates null in
     * buildUploadedDocuments.
     */
    var isOwner = false
    var flatId = ""
    var societyId = ""
    /**
     * Documents from an earlier submit. Its data seeds documentUploads in onActivityCreated, and
     * SubmitConfirmListener replaces it on confirm.
     */
    var uploadedDocuments: UploadedDocumnents? = null
    /**
     * onCancel edits this list in place and then publishes it as documentUploads' value. The
     * submit button's first enabled state depends on whether it is empty.
     */
    var attachedDocuments = ArrayList<DocumentUpload>()
    /**
     * Shared by the date labels and parseDateToMillis: day, three-letter month, four-digit year.
     * Locale.ENGLISH keeps the month names the same whatever the device language is.
     */
    val dateFormatPattern = "dd MMM yyyy"
    /**
     * Both view models are assigned in onActivityCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addYourHomeViewModel: AddYourHomeViewModel
    lateinit var viewModel: UploadDocumentViewmodel
    /**
     * Assigned in onCreateView; findCachedViewById and setUploadButtonEnabled depend on it.
     */
    lateinit var mView: View
    /**
     * Built lazily on first access, which happens when onCreateView attaches it to the list.
     */
    val documentsAdapter by lazy {
        DocumentUploadAdapter(object : DocumentUploadAdapter.ClickListener {
            override fun onCancel(position: Int) {
                // Ignores positions outside the list, for example a second tap on a row index that
                // a removal has already pushed past the end.
                if (position in attachedDocuments.indices) {
                    attachedDocuments.removeAt(position)
                    // Setting the value again makes LiveData notify observers, even though the
                    // list object is the same.
                    viewModel.documentUploads.value = attachedDocuments
                }
            }

            // Retry and preview taps do nothing on this screen.
            override fun onRetry(position: Int) {}

            override fun onPreview(position: Int, isPdf: Boolean) {}
        })
    }

    /** Picked images and files become uploads of the form's document type. */
    val imagePickerCallback = object : ImagePickerDialog.ImagePickerCallback {
        override fun onImageCaptured(uri: Uri) {
            // Each capture becomes its own single-URI AddFiles request, so three captures mean
            // three uploadDocuments calls.
            viewModel.uploadDocuments(AddFiles(listOf(uri), flatId, societyId, documentType()))
        }

        override fun onGallerySelected() {}
    }

    /**
     * Its name is also stored as the type string of UploadedDocumnents.
     */
    fun documentType(): SelriVoConstant.DocumentType =
        if (isOwner) SelriVoConstant.DocumentType.SALESDEED else SelriVoConstant.DocumentType.RENTALAGREEMENT

    /**
     * Searches only under mView, so an id outside this layout gives null; callers cast the result
     * without a check.
     */
    fun findCachedViewById(id: Int): View? = mView.findViewById(id)

    /**
     * Returns the current time if the text cannot be parsed, for example an empty label.
     */
    fun parseDateToMillis(date: String): Long = try {
        SimpleDateFormat(dateFormatPattern, Locale.ENGLISH).parse(date)?.time ?: System.currentTimeMillis()
    } catch (e: ParseException) {
        System.currentTimeMillis()
    }

    fun setUploadButtonEnabled(enabled: Boolean) {
        // Requires mView, so call it only after onCreateView.
        mView.findViewById<View>(R.id.submitDocuments).isEnabled = enabled
    }

    /** The documents whose upload finished, with the agreement's dates (owners have none). */
    fun buildUploadedDocuments(documents: List<DocumentUpload>): UploadedDocumnents {
        // Each kept document becomes a JSON string holding url and type. finished keeps the
        // matching objects in the same order.
        val urls = ArrayList<String>()
        val finished = ArrayList<DocumentUpload>()
        for (document in documents) {
            // Any other state, or a null image, is skipped, so empty input or all-pending input
            // gives two empty lists.
            if (document.state == 0 && document.image != null) {
                val url = JsonObject()
                url.addProperty("url", document.image)
                url.addProperty("type", document.type)
                urls.add(url.toString())
                finished.add(document)
            }
        }
        // Dates are read back from the labels as dd MMM yyyy text rather than millis; owners get
        // null for both.
        val start = if (isOwner) null else (findCachedViewById(R.id.startTime) as AppCompatTextView).text.toString()
        val end = if (isOwner) null else (findCachedViewById(R.id.endTime) as AppCompatTextView).text.toString()
        return UploadedDocumnents(documentType().name, start, end, urls, finished).apply {
            // Joins both labels with " - "; this line never runs for owners.
            if (!isOwner) duration = "$start - $end"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.upload_document_fragment, container, false)
        mView.findViewById<RecyclerView>(R.id.documentList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = documentsAdapter
        }
        // End defaults to today plus 11 months. Calendar clamps the day, so a start on 31 Mar
        // gives an end on 28 or 29 Feb of the next year.
        val format = SimpleDateFormat(dateFormatPattern, Locale.ENGLISH)
        val today = Calendar.getInstance()
        mView.findViewById<AppCompatTextView>(R.id.startTime).text = format.format(today.time)
        today.add(Calendar.MONTH, 11)
        mView.findViewById<AppCompatTextView>(R.id.endTime).text = format.format(today.time)
        // Owners never see or edit agreement dates.
        mView.findViewById<View>(R.id.agreementDates).visibility = if (isOwner) View.GONE else View.VISIBLE
        mView.findViewById<View>(R.id.startTime).setOnClickListener(UploadStartTimeClick(this))
        mView.findViewById<View>(R.id.endTime).setOnClickListener(UploadDocumentDateClickListener(this))
        mView.findViewById<View>(R.id.addDocument).setOnClickListener(UploadAddDocumentClickListener(this))
        mView.findViewById<View>(R.id.submitDocuments).setOnClickListener(UploadSubmitClick(this))
        mView.findViewById<View>(R.id.backButton).setOnClickListener(UploadBackClickListener(this))
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This fragment's own view model also observes its lifecycle. AddYourHomeViewModel is
        // scoped to the activity, so other fragments of the same activity share the instance.
        val factory = FlatManageViewModelFactory.instance
        viewModel = ViewModelProvider(this, factory).get(UploadDocumentViewmodel::class.java)
        lifecycle.addObserver(viewModel)
        addYourHomeViewModel = ViewModelProvider(requireActivity(), factory).get(AddYourHomeViewModel::class.java)
        // Copies earlier documents into a new list; nothing is seeded when uploadedDocuments or
        // its data is null. The observer added next still receives the value as the current one.
        uploadedDocuments?.data?.let { viewModel.documentUploads.value = ArrayList(it) }
        viewModel.documentUploads.observe(viewLifecycleOwner, UploadedDocumentsObserver(this))
        addYourHomeViewModel.calendarDialogData.observe(viewLifecycleOwner, UploadCalendarTimeObserver(this))
        // Enabled only if attachedDocuments already holds entries at this point.
        setUploadButtonEnabled(attachedDocuments.isNotEmpty())
    }
}
