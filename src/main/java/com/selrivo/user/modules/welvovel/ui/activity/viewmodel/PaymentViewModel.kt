/*
 * Backs a payment-details form by keeping one PaymentViewState in LiveData, changing it through
 * handleAction and handing network work to tasks run on the business executor. Results come back
 * as event-bus events, which the @Subscribe handlers turn into new state and one-shot view
 * effects. Attachments carry a state code: 1 after a file is queued for upload, 0 once it succeeds
 * with its download URL in image, and -1 after a failure. Only state-0 attachments are sent on
 * submit. handleAction writes viewState.value directly, so it must be called on the main thread;
 * the event handlers use postValue instead.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import app.text.AppHelpers
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.UploadType
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.entity.response.PaymentInfo
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction.*
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentViewState
import com.selrivo.user.modules.welvovel.events.manager.IBankListFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IBankListSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IPaymentSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IPaymentSubmitSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import welvovel.tasks.DeleteUploadedDocumentTask
import welvovel.tasks.GetBanksTask
import welvovel.tasks.RemoveUploadedDocumentTask
import welvovel.tasks.SubmitPaymentTask
import org.greenrobot.eventbus.Subscribe

class PaymentViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventBus, businessExecutor) {

    val viewState = MutableLiveData(PaymentViewState(false, null, true, false, showAmountExpanded = true))
    /**
     * Carries one-shot signals such as toasts, list refreshes, scrolling and dismissal, separately
     * from the persistent form state.
     */
    val viewEffects = MutableLiveData<ViewEffect>()

    fun handleAction(action: Action) {
        // If no state is held, every action is silently ignored. Each branch then builds a copy of
        // the state so that observers receive a new object.
        val currentState = viewState.value ?: return
        when (action) {
            is SubmitDetails -> {
                // Loading is turned on before the request is built; onSubmitPaymentSuccess and
                // onSubmitPaymentFailure turn it off.
                viewState.value = currentState.copy(loading = true)
                val paymentDetails = currentState.data ?: return
                // Collects the submission as key/value PaymentInfo pairs. ONLINE and CHEQUE always
                // send BANK and REFNO, using an empty string for null. CASH sends REFNO and DESC
                // only when they are non-null. For example, CASH with a null reference and desc
                // "rent" gives MODE=CASH and DESC=rent. An unrecognised mode adds no fields at
                // all.
                val list = arrayListOf<PaymentInfo>()
                when (paymentDetails.mode) {
                    "ONLINE" -> {
                        list.add(PaymentInfo("MODE", "ONLINE"))

                        list.add(PaymentInfo("BANK", paymentDetails.bank ?: ""))
                        list.add(PaymentInfo("REFNO", paymentDetails.referenceNumber ?: ""))
                        paymentDetails.desc?.let {
                            list.add(PaymentInfo("DESC", it))
                        }
                    }
                    "CHEQUE" -> {
                        list.add(PaymentInfo("MODE", "CHEQUE"))
                        list.add(PaymentInfo("BANK", paymentDetails.bank ?: ""))
                        list.add(PaymentInfo("BRANCH", paymentDetails.branch ?: ""))
                        list.add(PaymentInfo("REFNO", paymentDetails.referenceNumber ?: ""))
                        paymentDetails.desc?.let {
                            list.add(PaymentInfo("DESC", it))
                        }
                    }
                    "CASH" -> {
                        list.add(PaymentInfo("MODE", "CASH"))
                        paymentDetails.referenceNumber?.let {
                            list.add(PaymentInfo("REFNO", it))
                        }

                        paymentDetails.desc?.let {
                            list.add(PaymentInfo("DESC", it))
                        }
                    }
                }
                // Only attachments that finished uploading are submitted
                if(!paymentDetails.attachments.isNullOrEmpty()){
                    for(attachment in paymentDetails.attachments!!){
                        // A MIME type containing "image", or the literal "IMG", is sent as
                        // FILEIMAGE; anything else is sent as FILEPDF. For example, "image/jpeg"
                        // becomes FILEIMAGE and "application/pdf" becomes FILEPDF. Entries that
                        // are still uploading (1) or that failed (-1) are skipped.
                        if(attachment.image!=null && attachment.state == 0) {
                            if (attachment.type.contains("image") || attachment.type == "IMG") {
                                list.add(PaymentInfo("FILEIMAGE", attachment.image ?: ""))
                            } else {
                                list.add(PaymentInfo("FILEPDF", attachment.image ?: ""))
                            }
                        }
                    }
                }
                // currentState is the snapshot read before loading was set to true.
                businessExecutor.execute(SubmitPaymentTask(currentState, action, paymentDetails, list))
            }
            is ChangeDate -> {
                // Only date picks coming from the "move_in_payment" source are applied.
                // Milliseconds become whole seconds by integer division, so 90500 becomes 90.
                if ("move_in_payment" == action.source)
                    viewState.value = currentState.copy(data = currentState.data?.copy(date = action.date / 1000))
            }
            is SetData -> {
                // Fills in defaults for incoming data: a missing date becomes the current time in
                // seconds, and a missing mode becomes ONLINE.
                var date = action.data.date
                if (date == null) {
                    date = AppHelpers.currentTimeMillis() / 1000
                }
                var mode = action.data.mode
                if (mode == null) {
                    mode = "ONLINE"
                }
                viewState.value = currentState.copy(data = action.data.copy(date = date, mode = mode))
            }
            is SetMode -> {
                // Switching mode clears the mode-specific fields to empty strings rather than
                // null. So after a switch to CASH, the non-null checks still pass and the
                // submission carries REFNO="" and DESC="" unless the user refills them.
                viewState.value = currentState.copy(data = currentState.data?.copy(mode = action.mode, desc = "", bank = "", branch = "", referenceNumber = ""))
            }
            is SetBank -> {
                viewState.value = currentState.copy(data = currentState.data?.copy(bank = action.bank))
            }
            is SetReferenceNumber -> {
                viewState.value = currentState.copy(data = currentState.data?.copy(referenceNumber = action.referenceNumber))
            }
            is SetBranch -> {
                viewState.value = currentState.copy(data = currentState.data?.copy(branch = action.branch))
            }
            is SetDescription -> {
                viewState.value = currentState.copy(data = currentState.data?.copy(desc = action.description))
            }
            is AddFile -> {
                try {
                    // prepareFiles may throw. The exception is logged and the state is left as it
                    // was. Each new entry starts with an empty image and state 1. Existing
                    // attachments are kept ahead of the new ones.
                    val list = FileUploadManager.instance.prepareFiles(action.uris, action.flatId, action.societyId, UploadType.MOVEIN, null)
                    val updatedData = currentState.data?.let { data ->
                            val newList = if (data.attachments.isNullOrEmpty()) {
                                val myList = arrayListOf<DocumentUpload>()
                                list.forEach {
                                    myList.add(DocumentUpload(it.mimeType, it.path, "", 1, action.flatId, action.societyId, it))
                                }
                                myList
                            } else {
                                val myList = arrayListOf<DocumentUpload>()
                                myList.addAll(data.attachments!!)
                                list.forEach {
                                    myList.add(DocumentUpload(it.mimeType, it.path, "", 1, action.flatId, action.societyId, it))
                                }
                                myList
                            }
                        data.copy(attachments = newList)
                    }
                    viewState.value = currentState.copy(data = updatedData)
                    // Scrolls so that the newly appended attachments come into view.
                    postEffect(ParentViewEffect.ScrollToBottom)
                } catch (e: Exception) {
                    Log.log(TAG, e.message)
                }
            }
            is SetEditableAndHasValue -> {
                viewState.value = currentState.copy(isEditable = action.isEditable, hasValue = action.hasValue)
            }
            is ChangeLocalEditable -> {
                // Enables local editing and collapses the amount section in a single state change.
                viewState.value = currentState.copy(localEditable = true, showAmountExpanded = false)
            }
            is Retry -> {
                currentState.data?.let {
                    if (it.attachments != null) {
                        // action.position must be a valid index into attachments. The entry is
                        // re-queued from its original uri and reset to state 1 in place. If
                        // prepareFiles returns nothing, the entry stays unchanged, but the state
                        // is still re-emitted.
                        val documentUpload = it.attachments!![action.position]
                        if (documentUpload.fileUploadModel != null) {
                            val list = FileUploadManager.instance.prepareFiles(listOf(documentUpload.fileUploadModel!!.uri), documentUpload.flatId, documentUpload.societyId, UploadType.MOVEIN, null)
                            if (list.isNotEmpty())
                                it.attachments!![action.position] = documentUpload.copy(fileUploadModel = list[0], state = 1)
                        }
                        viewState.value = currentState.copy(data = it.copy(attachments = it.attachments))
                    }
                }
            }
            is GetBanks -> {
                viewState.value = currentState.copy(loading = true)
                // The loading flag is cleared by onBankListSuccess or onBankListFailure.
                businessExecutor.execute(GetBanksTask)
            }
            is DeleteImage -> {
                currentState.data?.let {
                    if (it.attachments != null) {
                        val documentUpload = it.attachments!![action.position]
                        // The entry is removed from the list in place. Only an entry still at
                        // state 1 with an upload model starts an asynchronous
                        // DeleteUploadedDocumentTask. UpdateList(position) tells the view which
                        // row was removed.
                        it.attachments!!.removeAt(action.position)
                        if (documentUpload.state == 1 && documentUpload.fileUploadModel != null) {
                            businessExecutor.executeAsync(DeleteUploadedDocumentTask(documentUpload))
                        }
                        viewState.value = currentState.copy(data = it.copy(attachments = it.attachments))
                        postEffect(ParentViewEffect.UpdateList(action.position))
                    }
                }
            }
            is CancelUpload -> {
                // Leaves the view state untouched and starts an asynchronous
                // RemoveUploadedDocumentTask for every attachment that is still at state 1.
                currentState.data?.let {
                    if (!it.attachments.isNullOrEmpty()) {
                        for (documentUpload in it.attachments!!) {
                            if (documentUpload.state == 1 && documentUpload.fileUploadModel != null) {
                                businessExecutor.executeAsync(RemoveUploadedDocumentTask(documentUpload))
                            }
                        }
                    }
                }
            }
            is Expand -> {
                viewState.value = currentState.copy(showAmountExpanded = true)
            }
            is Collapse -> {
                viewState.value = currentState.copy(showAmountExpanded = false)
            }
        }
    }

    fun postEffect(viewEffect: ViewEffect) {
        // postValue lets effects be posted from any thread, including the event handlers below.
        viewEffects.postValue(viewEffect)
    }

    @Subscribe
    fun onBankListSuccess(event: IBankListSuccessManagerEvent) {
        Log.log(TAG, "onBankListSuccess")
        val bankNames = ArrayList<String>()
        // The bank names are both stored in the state and sent as a SetBankList effect, so the
        // view can fill its picker right away.
        event.data.forEach { bankNames.add(it.bankName) }
        // postValue is used because a greenrobot subscriber with the default thread mode runs on
        // whichever thread posted the event.
        viewState.value?.let { viewState.postValue(it.copy(loading = false, banks = bankNames)) }
        postEffect(PaymentViewEffect.SetBankList(bankNames))
    }

    @Subscribe
    fun onBankListFailure(event: IBankListFailureManagerEvent) {
        Log.log(TAG, "onBankListFailure")
        viewState.value?.let { viewState.postValue(it.copy(loading = false)) }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onFileUploadFailure(event: IFileUploadFailureManagerEvent) {
        Log.log(TAG, "onFileUploadFailure")
        val currentState = viewState.value
        // Returns without posting anything when there are no attachments. Only the first
        // attachment whose upload-model id matches is changed, and it is changed in place: the
        // image is cleared and the state becomes -1.
        val list = currentState?.data?.attachments ?: return
        for ((index, documentUpload) in list.withIndex()) {
            if (documentUpload.fileUploadModel?.id == event.fileUploadModel.id) {
                Log.log(TAG, index.toString() + "  " + (documentUpload.fileUploadModel?.id == event.fileUploadModel.id).toString())
                documentUpload.image = null
                documentUpload.state = -1
                list[index] = documentUpload
                break
            }
        }
        // Re-reads viewState.value rather than currentState and posts a copy that wraps the
        // already-changed list.
        viewState.postValue(viewState.value?.copy(data = viewState.value?.data?.copy(attachments = list)))
    }

    @Subscribe
    fun onFileUploadSuccess(event: IFileUploadSuccessManagerEvent) {
        Log.log(TAG, "onFileUploadSuccess")
        val currentState = viewState.value
        val list = currentState?.data?.attachments
        if (list != null) {
            for ((index, documentUpload) in list.withIndex()) {
                if (documentUpload.fileUploadModel?.id == event.fileUploadModel.id) {
                    Log.log(TAG, index.toString() + "  " + (documentUpload.fileUploadModel?.id == event.fileUploadModel.id).toString())
                    // Stores the download URL and sets state 0, which is what SubmitDetails checks
                    // before it includes a file. No new state is posted; the list is changed in
                    // place, and UpdateList(null) asks the view to redraw.
                    documentUpload.image = event.downloadUrl
                    documentUpload.state = 0
                    list[index] = documentUpload
                    break
                }
            }
        }
        postEffect(ParentViewEffect.UpdateList(null))
    }

    @Subscribe
    fun onPresignedUrlFetchFailure(event: IPresignedUrlFetchFailureManagerEvent) {
        Log.log(TAG, "onPresignedUrlFetchFailure")
        val currentState = viewState.value
        val list = currentState?.data?.attachments
        if (list != null) {
            // A single presigned-URL failure can cover several uploads. Each matching attachment
            // is marked failed with state -1 and a null image.
            for (fileUploadModel in event.fileUploadModels) {
                for ((index, documentUpload) in list.withIndex()) {
                    if (documentUpload.fileUploadModel?.id == fileUploadModel.id) {
                        Log.log(TAG, index.toString() + "  " + (documentUpload.fileUploadModel?.id == fileUploadModel.id).toString())
                        documentUpload.image = null
                        documentUpload.state = -1
                        list[index] = documentUpload
                        break
                    }
                }
            }
            viewState.postValue(viewState.value?.copy(data = viewState.value?.data?.copy(attachments = list)))
        }
        // The error toast is shown even when there are no attachments to update.
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onSubmitPaymentFailure(event: IPaymentSubmitFailureManagerEvent) {
        Log.log(TAG, "onSubmitPaymentFailure")
        // Clears loading and shows the server message while the form stays open, so the user can
        // retry.
        viewState.value?.let { viewState.postValue(it.copy(loading = false)) }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onSubmitPaymentSuccess(event: IPaymentSubmitSuccessManagerEvent) {
        Log.log(TAG, "onSubmitPaymentSuccess")
        viewState.value?.let { viewState.postValue(it.copy(loading = false)) }
        // On success, a confirmation toast is posted first and then the form is dismissed.
        postEffect(ParentViewEffect.ShowGreenToast("Payment details submitted"))
        postEffect(ParentViewEffect.Dismiss)
    }

    companion object {
        const val TAG = "PaymentViewModel"
    }
}
