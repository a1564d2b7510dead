/*
 * Shows a payment record and lets the user edit its mode details, attach documents and submit. It
 * reads a PaymentResponse and flags from intent extras, loads them into PaymentViewModel, and
 * sends every field edit back as a PaymentAction. State and one-off effects from the view model
 * are rendered by PaymentStateObserver and PaymentEffectObserver, while click and focus handling
 * goes to listener classes that each receive this activity. updateSubmitButton compares the view
 * model's current data with the original intent data to decide whether submit is active. Picker
 * and camera results arrive in onActivityResult, are filtered by size and count, and reach the
 * view model as AddFile actions.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.welvovel.listeners.PaymentAmountCollapseListener
import app.welvovel.listeners.PaymentAmountExpandListener
import app.welvovel.listeners.PaymentAmountToggleListener
import app.welvovel.listeners.PaymentDropDownToggleListener
import app.welvovel.listeners.PaymentAmountPaidToggleListener
import app.welvovel.listeners.PaymentBankFocusListener
import app.welvovel.listeners.PaymentClickListener
import app.welvovel.listeners.PaymentDateClickListener
import app.welvovel.listeners.PaymentEditClickListener
import app.welvovel.listeners.PaymentEditListener
import app.welvovel.listeners.PaymentEffectObserver
import app.welvovel.listeners.PaymentExpandClickListener
import app.welvovel.listeners.PaymentExpandToggleListener
import app.welvovel.listeners.PaymentFilePickerListener
import app.welvovel.listeners.PaymentHintResetRunnable
import app.welvovel.listeners.PaymentModeCheckListener
import app.welvovel.listeners.PaymentStateObserver
import app.welvovel.listeners.PaymentSubmitClickListener
import com.google.android.material.snackbar.Snackbar
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.camera.ImagePickerDialog
import com.selrivo.user.modules.welvovel.entity.response.PaymentResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.PaymentViewModel
import com.selrivo.user.modules.welvovel.ui.adapter.AmountBreakUpAdapter
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentUploadAdapter
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentsShowAdapter
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import com.selrivo.user.utilities.logging.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlin.collections.listOf

class PaymentActivity : MgBaseActivity() {
    // Views of activity_payment.
    val buttonSubmit: Button get() = findViewById(R.id.buttonSubmit)
    val recyclerViewAmount: RecyclerView get() = findViewById(R.id.recyclerViewAmount)
    val autoCompleteTextView: AutoCompleteTextView get() = findViewById(R.id.autoCompleteTextView)
    val textViewStatus: TextView get() = findViewById(R.id.textViewStatus)
    val textViewPaidDate: TextView get() = findViewById(R.id.textViewPaidDate)
    val textViewDate: TextView get() = findViewById(R.id.textViewDate)
    val textViewAmountPaid: TextView get() = findViewById(R.id.textViewAmountPaid)
    val textViewAmount: TextView get() = findViewById(R.id.textViewAmount)
    val textInputLayout: TextInputLayout get() = findViewById(R.id.textInputLayout)
    val recyclerViewDocuments: RecyclerView get() = findViewById(R.id.recyclerViewDocuments)
    val recyclerViewAttachmentShow: RecyclerView get() = findViewById(R.id.recyclerViewAttachmentShow)
    val radioGroup: RadioGroup get() = findViewById(R.id.radioGroup)
    val parentScrollView: View get() = findViewById(R.id.parentScrollView)
    val imageViewDropDown: ImageView get() = findViewById(R.id.imageViewDropDown)
    val editTextReference: EditText get() = findViewById(R.id.editTextReference)
    val editTextDesc: EditText get() = findViewById(R.id.editTextDesc)
    val editTextBranch: EditText get() = findViewById(R.id.editTextBranch)
    val constraintLayoutAmountPaid: View get() = findViewById(R.id.constraintLayoutAmountPaid)
    val buttonRecordPayment: View get() = findViewById(R.id.buttonRecordPayment)
    val buttonPayNow: View get() = findViewById(R.id.buttonPayNow)
    val buttonEditPayment: View get() = findViewById(R.id.buttonEditPayment)
    val buttonAttachments: View get() = findViewById(R.id.buttonAttachments)

    val viewModelFactory = MIMOViewModelFactory.instance
    /**
     * ViewModelProvider keys the instance to this activity's ViewModelStore, so the same
     * PaymentViewModel survives configuration changes; the lazy delegate creates it on first
     * access in onCreate.
     */
    val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
    }

    /**
     * This is the original record, and updateSubmitButton compares the view model's edited copy
     * against it; the two !! throw if the activity starts without extras or without a
     * PaymentResponse under "param1", which createIntent always supplies.
     */
    val data by lazy { intent.extras!!.getParcelable<PaymentResponse>("param1")!! }

    val adapterAmount: AmountBreakUpAdapter by lazy {
        // type reads the "param9" extra, so this adapter can only be built once the intent is
        // available, which is true by the time onCreate sets it on recyclerViewAmount.
        AmountBreakUpAdapter(type)
    }
    /**
     * onCancel sends DeleteImage for the position and then rechecks the submit button, since the
     * attachment list changed, while onRetry sends Retry.
     */
    val adapterDocuments: DocumentUploadAdapter by lazy {
        DocumentUploadAdapter(object : DocumentUploadAdapter.ClickListener {
            override fun onCancel(pos: Int) {
                viewModel.handleAction(PaymentAction.DeleteImage(pos))
                updateSubmitButton()
            }

            // Preview is not opened here; it goes through the view model as an effect so
            // PaymentEffectObserver handles it, the same path adapterShow uses below.
            override fun onPreview(pos: Int, full: Boolean) {
                viewModel.postEffect(ParentViewEffect.OpenPreview(pos, full))
            }

            override fun onRetry(pos: Int) {
                viewModel.handleAction(PaymentAction.Retry(pos))
            }
        })
    }
    /**
     * Keys "param2" to "param11" must match the putExtra calls in createIntent; missing booleans
     * default to false and missing strings to "".
     */
    val isEditable by lazy {
        intent.extras!!.getBoolean("param2", false)
    }
    val hasErp by lazy {
        intent.extras!!.getBoolean("param3", false)
    }
    val societyDetails by lazy {
        intent.extras!!.getString("param4", "")
    }
    val moveInId: String by lazy {
        intent.extras!!.getString("param5", "")
    }
    val hasValue by lazy {
        intent.extras!!.getBoolean("param6", false)
    }
    val flatId: String by lazy {
        intent.extras!!.getString("param7", "")
    }
    val societyId: String by lazy {
        intent.extras!!.getString("param8", "")
    }
    val type: String by lazy {
        intent.extras!!.getString("param9", "")
    }
    val userType by lazy {
        // This getString has no default, so userType is null whenever createIntent was given a
        // null userType, because that extra is then never put.
        intent.extras!!.getString("param10")
    }

    val status: String by lazy {
        intent.extras!!.getString("param11", "")
    }

    val adapterShow
            : DocumentsShowAdapter by lazy {
        DocumentsShowAdapter(object : DocumentsShowAdapter.OnClick {
            override fun onItemClick(position: Int, full: Boolean) {
                viewModel.postEffect(ParentViewEffect.OpenPreview(position, full))
            }
        })
    }
    /**
     * Read when the camera permission result or the camera capture result arrives; if it is still
     * null at that point, nothing is posted or added.
     */
    var cameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_payment)
        // The first access to viewModel happens here and builds it through the lazy delegate, then
        // registers it for this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        viewModel.viewState.observe(this, PaymentStateObserver(this))
        viewModel.viewEffects.observe(this, PaymentEffectObserver(this))
        recyclerViewAmount.adapter = adapterAmount
        recyclerViewDocuments.adapter = adapterDocuments
        recyclerViewAttachmentShow.adapter = adapterShow
        // Posting defers the runnable until the layout's message queue runs it, after the current
        // onCreate pass has finished.
        textInputLayout.post(PaymentHintResetRunnable(this@PaymentActivity))
        textViewDate.setOnClickListener(
            PaymentDateClickListener(this@PaymentActivity)
        )
        radioGroup.setOnCheckedChangeListener(
            PaymentModeCheckListener(this@PaymentActivity)
        )
        constraintLayoutAmountPaid.setOnClickListener(
            PaymentAmountPaidToggleListener(this@PaymentActivity)
        )
        textViewAmountPaid.setOnClickListener(
            PaymentAmountExpandListener(this@PaymentActivity)
        )
        textViewStatus.setOnClickListener(
            PaymentExpandClickListener(this@PaymentActivity)
        )
        textViewPaidDate.setOnClickListener(
            PaymentExpandToggleListener(
                this@PaymentActivity
            )
        )
        imageViewDropDown.setOnClickListener(
            PaymentDropDownToggleListener(
                this@PaymentActivity
            )
        )
        textViewAmount.setOnClickListener(
            PaymentAmountToggleListener(this@PaymentActivity)
        )
        recyclerViewAmount.setOnClickListener(
            PaymentAmountCollapseListener(
                this@PaymentActivity
            )
        )
        // onTextChanged fires on every edit and also on text set from code, so the view model
        // always holds the field's full current text, not just the change.
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleAction(PaymentAction.SetBank(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        editTextBranch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleAction(PaymentAction.SetBranch(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        editTextReference.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleAction(PaymentAction.SetReferenceNumber(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        editTextDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleAction(PaymentAction.SetDescription(s.toString()))
            }
        })
        buttonAttachments.setOnClickListener(
            PaymentFilePickerListener(this@PaymentActivity)
        )
        buttonEditPayment.setOnClickListener(
            PaymentEditListener(this@PaymentActivity)
        )
        buttonPayNow.setOnClickListener(
            PaymentClickListener(this@PaymentActivity)
        )
        buttonRecordPayment.setOnClickListener(
            PaymentEditClickListener(this@PaymentActivity)
        )
        // SetData loads the record before SetEditableAndHasValue applies the flags, so the flags
        // act on the loaded data.
        viewModel.handleAction(PaymentAction.SetData(data))
        viewModel.handleAction(
            PaymentAction.SetEditableAndHasValue(
                isEditable, hasValue
            )
        )
        buttonSubmit.setOnClickListener(
            PaymentSubmitClickListener(
                this@PaymentActivity
            )
        )

        // isErp is compared with == false, so a null isErp skips the bank fetch just like true
        // does; banks are requested only for an editable, explicitly non-ERP record.
        if (isEditable && data.isErp == false) {
            viewModel.handleAction(PaymentAction.GetBanks)
        }
        autoCompleteTextView.onFocusChangeListener = PaymentBankFocusListener(
            this
        )
    }

    /**
     * Submits moveInId, but first scans the attachments; the first one with state -1 or 1 opens a
     * single confirmation dialog and returns, so several matching attachments still produce only
     * one dialog.
     */
    fun submitPayment() {
        val state = viewModel.viewState.value?.data
        if (state?.attachments != null) {
            viewModel.viewState.value?.data?.attachments?.forEach { documentUpload ->
                if (documentUpload.state == -1 || documentUpload.state == 1) {
                    showAlertDialog(
                        this@PaymentActivity, getString(R.string.confirm_submission),
                        getString(R.string.desc_on_data_not_uploaded), "Submit", "Cancel",
                        object : AlertDialogButtonClickListener {
                            override fun onPositiveClick(dialog: Dialog) {
                                // On confirm, SubmitDetails is sent before CancelUpload, so the
                                // submission is issued first and then the pending uploads are
                                // cancelled.
                                viewModel.handleAction(
                                    PaymentAction.SubmitDetails(
                                        moveInId
                                    )
                                )
                                viewModel.handleAction(PaymentAction.CancelUpload)

                                dialog.dismiss()
                            }

                            override fun onNegativeClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                        })
                    return
                }
            }
            // Reached only when no attachment had state -1 or 1; the data null check guards
            // against state being cleared while the loop ran.
            viewModel.viewState.value?.data?.let { viewModel.handleAction(PaymentAction.SubmitDetails(moveInId)) }
        } else {
            // With null state or null attachments there is nothing to confirm, so details are
            // submitted at once.
            viewModel.handleAction(PaymentAction.SubmitDetails(moveInId))
        }
    }

    // Enables submit only when the required fields are filled and, for an existing payment, something has changed
    fun updateSubmitButton() {
        if (viewModel.viewState.value?.data == null)
            return
        viewModel.viewState.value?.data?.let {
            // Only the three modes below are handled; any other mode, including null, leaves the
            // button as it was.
            when (it.mode) {
                "CHEQUE" -> {
                    // For a record with no original mode, the background shows whether bank,
                    // reference number and branch are all non-empty.
                    if (data.mode == null) {
                        if (!it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty() && !it.branch.isNullOrEmpty()) {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                        } else {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                        }
                    } else {
                        // For an existing cheque, every clause needs bank, branch and reference
                        // number non-empty plus one difference from the original. Example:
                        // original bank "X", reference "R", branch "B"; changing only desc makes
                        // the desc clause true and enables submit, while clearing branch makes
                        // every clause false and disables it.
                        if ((!it.bank.isNullOrEmpty() && it.bank != data.bank && !it.referenceNumber.isNullOrEmpty()
                                    && !it.branch.isNullOrEmpty())
                            || (!it.branch.isNullOrEmpty() && it.branch != data.branch && !it.referenceNumber.isNullOrEmpty() && !it.bank.isNullOrEmpty())
                            || (!it.referenceNumber.isNullOrEmpty() && it.referenceNumber != data.referenceNumber && !it.bank.isNullOrEmpty()
                                    && !it.branch.isNullOrEmpty())
                            || (it.mode != "CHEQUE" && !it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty()
                                    && !it.branch.isNullOrEmpty())
                            || (it.date != data.date && !it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty()
                                    && !it.branch.isNullOrEmpty())
                            || (it.desc != data.desc && !it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty()
                                    && !it.branch.isNullOrEmpty())
                            || ((data.attachments != null && data.attachments != it.attachments
                                    || data.attachments == null && it.attachments != null && !it.attachments.isNullOrEmpty())
                                    && (!it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty() && !it.branch.isNullOrEmpty()))
                        ) {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                            buttonSubmit.isEnabled = true
                        } else {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                            buttonSubmit.isEnabled = false
                        }
                    }
                }
                "CASH" -> {
                    // For an existing record, cash requires no fields; submit is disabled only
                    // when nothing differs from the original.
                    if (data.mode != null) {
                        // Attachments count as unchanged when the original list is non-null and
                        // equal, or when it is null and the current list is null or empty.
                        // Example: original attachments null and one file added makes the last
                        // conjunct false, so submit is enabled.
                        if ((it.referenceNumber == data.referenceNumber &&
                                    it.mode == "CASH" && it.date == data.date && it.desc == data.desc &&
                                    (data.attachments == null || data.attachments == it.attachments) &&
                                    (data.attachments != null || it.attachments == null || it.attachments?.isEmpty() == true))
                        ) {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                            buttonSubmit.isEnabled = false
                        } else {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                            buttonSubmit.isEnabled = true
                        }
                    } else {
                        // A new cash payment has no required fields, so submit is always enabled.
                        buttonSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                        buttonSubmit.isEnabled = true
                    }
                }
                "ONLINE" -> {
                    // Same rules as CHEQUE, but only bank and reference number are required and
                    // compared; branch plays no part.
                    if (data.mode == null) {
                        if (!it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty()) {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded);
                        } else {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                        }
                    } else {
                        if ((!it.bank.isNullOrEmpty() && it.bank != data.bank && !it.referenceNumber.isNullOrEmpty())
                            || (!it.referenceNumber.isNullOrEmpty() && it.referenceNumber != data.referenceNumber && !it.bank.isNullOrEmpty())
                            || (it.mode != "ONLINE" && !it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty())
                            || (it.date != data.date && !it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty())
                            || (it.desc != data.desc && !it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty())
                            || ((data.attachments != null && data.attachments != it.attachments ||
                                    data.attachments == null && !it.attachments.isNullOrEmpty()) && (!it.bank.isNullOrEmpty() && !it.referenceNumber.isNullOrEmpty()))
                        ) {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_gradient_rounded)
                            buttonSubmit.isEnabled = true
                        } else {
                            buttonSubmit.setBackgroundResource(R.drawable.button_background_light_grey_fill_radius_30)
                            buttonSubmit.isEnabled = false
                        }
                    }
                }
            }

        }
    }

    /**
     * Lets the listener classes request banks on demand; onCreate sends the same action once,
     * under its own condition.
     */
    fun fetchBanks() {
        viewModel.handleAction(PaymentAction.GetBanks)
    }

    fun showSnackbar(msg: String) {
        // The snackbar is anchored to parentScrollView, so the view must be present in the current
        // layout when this is called.
        val snackbar = Snackbar.make(
            parentScrollView, msg,
            Snackbar.LENGTH_LONG
        )
        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext, R.color.coral_two
            )
        )
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every non-OK result returns here for every request code, before any branch below, and
        // cameraUri is left unchanged.
        if (resultCode != RESULT_OK) {
            return
        }

        // 111: camera capture, 110: gallery / file picker
        if (requestCode == 111) {
            if (resultCode != RESULT_OK) {
                cameraUri = null
                return
            }
            if (cameraUri != null) {
                // Camera captures pass true as the last AddFile argument, while picked files below
                // pass false.
                viewModel.handleAction(PaymentAction.AddFile(this, listOf(cameraUri!!), flatId, societyId, true))
            }
        } else if (requestCode == 110) {
            // A single selection arrives in data.data and a multiple selection in clipData; each
            // path applies the 15 MB rule.
            if (data?.data != null) {
                if (data.data?.path != null) {
                    // The file's length in bytes is divided by 1048576 to give megabytes. Example:
                    // 20,971,520 bytes gives 20 > 15, so a non-image type is rejected with a
                    // toast; images and files whose MIME type is null are added at any size.
                    val docFile = CameraUtils.createTimestampedMediaFile(data.data!!, false)
                    if (docFile.length() / 1048576F > 15F) {
                        val type = KotlinUtils.getMimeType(data.data!!, this)
                        if (type != null && !type.contains("image")) {
                            viewModel.postEffect(ParentViewEffect.ShowRedToast("File size cannot be more than 15 MB"))
                            return
                        }
                    }
                    viewModel.handleAction(PaymentAction.AddFile(this, listOf(data.data!!), flatId, societyId, false))
                }
            } else if (data?.clipData != null) {
                val clipData = data.clipData!!
                val uris = mutableListOf<Uri>()
                // More than 10 items rejects the whole selection with no files added; exactly 10
                // is allowed.
                if (clipData.itemCount > 10) {
                    viewModel.postEffect(ParentViewEffect.ShowRedToast("More than 10 documents not allowed at once"))
                } else {
                    // Each oversized non-image item is skipped with its own toast and the rest are
                    // kept, so a single AddFile carries the remaining URIs, and that list can be
                    // empty.
                    for (i in 0 until clipData.itemCount) {
                        val clip = clipData.getItemAt(i)
                        val docFile = CameraUtils.createTimestampedMediaFile(clip.uri, false)
                        if ((docFile.length() / 1048576F > 15F)) {
                            val type = KotlinUtils.getMimeType(clip.uri, this)
                            if (type != null && !type.contains("image")) {
                                viewModel.postEffect(ParentViewEffect.ShowRedToast("File size cannot be more than 15 MB"))
                                continue
                            }
                        }
                        uris.add(clip.uri)
                    }
                    Log.logger.info("PaymentActivity", "Selected Images " + uris.size)
                    viewModel.handleAction(PaymentAction.AddFile(this, uris, flatId, societyId, false))
                }
            } else {
                // Neither a single URI nor clip data came back, so nothing is added.
                CommonUtility.showCompleteToast(getString(R.string.gallery_failure_msg))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 110) {
            // Only the first grant result is checked; an empty array, which an interrupted request
            // can yield, is treated as a denial and shows the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) viewModel.postEffect(
                ParentViewEffect.OpenFilePicker
            ) else {
                CommonUtility.showCompleteToast(getString(R.string.reqContactFromUserFail))
            }
        } else if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The camera opens only if cameraUri was set before the permission request;
                // otherwise a granted permission does nothing.
                cameraUri?.let { viewModel.postEffect(ParentViewEffect.OpenCamera(it)) }
            } else {
                CommonUtility.showCompleteToast(getString(R.string.reqContactFromUserFail))
            }
        }
    }

    /**
     * Passed to ImagePickerDialog; both choices go through the view model as effects rather than
     * starting activities directly.
     */
    val callback = object : ImagePickerDialog.ImagePickerCallback {
        override fun onImageCaptured(imageUri: Uri) {
            viewModel.postEffect(ParentViewEffect.OpenCamera(imageUri))
        }

        override fun onGallerySelected() {
            viewModel.postEffect(ParentViewEffect.OpenGallery)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // CancelUpload is sent after super.onBackPressed, so uploads are cancelled after the back
        // press has been handled.
        viewModel.handleAction(PaymentAction.CancelUpload)
    }

    companion object {
        /**
         * Builds the launch intent; the extra keys must match the lazy readers above.
         * Bundle.getString with a default also returns "" when the stored value is null, so a null
         * societyDetails reads back as "".
         */
        fun createIntent(
            context: Context,
            data: PaymentResponse,
            isEditable: Boolean,
            hasErp: Boolean,
            societyDetails: String?,
            moveInId: String,
            hasValue: Boolean,
            flatId: String,
            societyId: String,
            type: String,
            userType: String?,
            status: String
        ): Intent {
            return Intent(context, PaymentActivity::class.java).apply {
                putExtra(
                    "param1",
                    data
                )
                putExtra("param2", isEditable)
                putExtra("param3", hasErp)
                putExtra("param4", societyDetails)
                putExtra("param5", moveInId)
                putExtra("param6", hasValue)
                putExtra("param7", flatId)
                putExtra("param8", societyId)
                putExtra("param9", type)
                userType?.let { putExtra("param10", it) }
                putExtra("param11", status)
            }
        }
    }
}
