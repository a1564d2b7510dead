/*
 * Keeps the state of a document upload screen and turns UI actions into new state, background
 * tasks and one-shot view effects. handleAction reads the current DocFragmentViewState, builds a
 * changed copy (temp documents, document type or dates) and writes it back on the calling thread.
 * Submit gathers the finished uploads and passes them to SubmitDocumentTask on the business
 * executor. Results come back as event bus events to the @Subscribe methods, which post new state,
 * toasts, list refreshes and dismissal. Each temp document is matched to its upload through its
 * fileUploadModel id, so the upload handlers can find and update the right item.
 */
package com.selrivo.user.modules.welvovel.ui.fragment.viewmodel

import app.welvovel.addDays
import app.welvovel.addMonths
import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.UploadType
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentViewState
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import d.h.b.d.l.c.c.welvovel.tasks.RemoveTempDocTask
import d.h.b.d.l.c.c.welvovel.tasks.RemoveDocItemTask
import d.h.b.d.l.c.c.welvovel.tasks.SubmitDocumentTask

import java.util.Date

import org.greenrobot.eventbus.Subscribe

class DocumentFragmentViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor)
    : BaseViewModel(eventBus, businessExecutor) {

    companion object {
        /**
         * Used as the log tag for every Log.log call in this class.
         */
        private const val TAG = "DocumentFragmentViewModel"
    }

    val viewState = MutableLiveData(DocFragmentViewState(false, null, false))
    /**
     * Carries one-shot effects such as toasts, list refreshes and dismissal, kept apart from the
     * persistent viewState.
     */
    val viewEffects = MutableLiveData<ViewEffect>()

    // Upload states: 1 pending, 0 uploaded, -1 failed
    fun handleAction(action: Action) {
        // viewState is set to a non-null value at construction, so this return only matters if the
        // value is later set to null. Because handleAction assigns value directly, it must be
        // called on the main thread.
        val state = viewState.value ?: return
        when (action) {
            is DocFragmentAction.AddFile -> {
                try {
                    // If prepareFiles throws, the catch below only logs the error, and the state
                    // keeps its old temp documents.
                    val models = FileUploadManager.instance.prepareFiles(
                        action.uris,
                        action.flatId, action.societyId, UploadType.MOVEIN, null
                    )
                    // When no document has been set yet, state.data is null, so data?.copy yields
                    // null and the new files are dropped.
                    viewState.value = viewState.value?.copy(
                        data = state.data?.copy(
                            tempDocuments = arrayListOf<DocumentUpload>().apply {
                                // The new list holds the existing temp documents first, followed
                                // by one pending entry per prepared file. With two existing
                                // entries and one new file, the new entry sits at index 2.
                                state.data?.tempDocuments?.let { addAll(it) }
                                addAll(models.map {
                                    // The empty id marks the document as a new upload. Submit
                                    // relies on this to read the address from image instead of id.
                                    DocumentUpload(
                                        it.mimeType, it.path, id = "",
                                        state = 1,
                                        flatId = action.flatId, societyId = action.societyId,
                                        fileUploadModel = it
                                    )
                                })
                            }
                        )
                    )
                } catch (ex: Exception) {
                    Log.log(TAG, ex.message)
                }
            }
            is DocFragmentAction.SetDocument -> {
                // Builds a fresh list so that later adds and removes on tempDocuments do not
                // change the document's own documents list. The items themselves are the same
                // objects in both lists.
                val newDoc = arrayListOf<DocumentUpload>()
                action.document.documents?.let { newDoc.addAll(it) }
                viewState.value = viewState.value?.copy(
                    data = action.document.copy(tempDocuments = newDoc)
                )
            }
            is DocFragmentAction.SetDocumentType -> {
                viewState.value = viewState.value?.copy(
                    data = state.data?.copy(documentType = action.type)
                )
            }
            is DocFragmentAction.SetStartDate -> {
                // Only the picker tagged with this source string sets the start date. Actions from
                // other sources are ignored.
                if (action.source == "document_start_date") {
                    viewState.value = viewState.value?.copy(
                        data = state.data?.copy(
                            startDate = action.date / 1000,
                            // end date is derived from the chosen start date
                            endDate = Date(action.date).apply {
                                // These extensions must change this Date object itself, because
                                // only its time is read afterwards. Both dates are stored in
                                // seconds: for example, 1_700_000_000_123 ms becomes
                                // 1_700_000_000.
                                addMonths(11)
                                addDays(-1)
                            }.time / 1000
                        )
                    )
                }
            }
            is DocFragmentAction.SetEndDate -> {
                // The end date is overwritten only by this source. A later start-date change
                // recomputes it again.
                if (action.source == "document_end_date") {
                    viewState.value = viewState.value?.copy(
                        data = state.data?.copy(endDate = action.date / 1000)
                    )
                }
            }
            is DocFragmentAction.Retry -> {
                // The position must be a valid index into tempDocuments. Entries without a
                // fileUploadModel are left unchanged, but the state is still written back.
                state.data?.let { data ->
                    data.tempDocuments?.let { tempDocuments ->
                        val doc = tempDocuments[action.position]
                        doc.fileUploadModel?.let {
                            val models = FileUploadManager.instance.prepareFiles(
                                listOf(it.uri),
                                doc.flatId, doc.societyId, UploadType.MOVEIN, null
                            )

                            // If prepareFiles returns nothing, the entry keeps its old state and
                            // model. Otherwise it becomes pending again with the new upload model.
                            if (models.isNotEmpty()) {
                                tempDocuments[action.position] = doc.copy(
                                    state = 1,
                                    fileUploadModel = models[0]
                                )
                            }
                        }
                        viewState.value = viewState.value?.copy(
                            data = data.copy(
                                tempDocuments = tempDocuments
                            )
                        )
                    }
                }
            }
            is DocFragmentAction.Submit -> {
                // loading is set only when data is present. Only the submit success and failure
                // handlers and the fetch-failure handler reset it.
                state.data?.let { data ->
                    viewState.value = viewState.value?.copy(
                        loading = true
                    )

                    // facilities and upFacilities are filled in step, one entry each per uploaded
                    // document.
                    val facilities = arrayListOf<String?>()

                    val upFacilities = arrayListOf<PhotoObject?>()
                    val temp = data.tempDocuments
                    if (!temp.isNullOrEmpty()) {
                        val updatedTempDocuments = arrayListOf<DocumentUpload>()
                        for (i in temp.indices) {
                            // Entries with an empty id are new uploads whose address is in image.
                            // Entries that already have an id use that id as their image. The id
                            // is cleared in the copy.
                            val doc = DocumentUpload(
                                type = temp[i].type,
                                image = if (temp[i].id.equals("")) temp[i].image else temp[i].id!!,
                                id = "",
                                state = temp[i].state,
                                flatId = temp[i].flatId,
                                societyId = temp[i].societyId,
                                fileUploadModel = temp[i].fileUploadModel
                            )
                            updatedTempDocuments.add(doc)
                        }
                        updatedTempDocuments.forEach { doc ->
                            doc.image?.let {
                                // Only uploaded entries (state 0) with a non-null image are
                                // submitted. Pending or failed entries are skipped.
                                if (doc.state == 0) {
                                    facilities.add(doc.image!!)
                                    // The type is mapped to IMG or PDF. For example, "image/png"
                                    // or "IMG" gives "IMG", and "application/pdf" gives "PDF".
                                    upFacilities.add(
                                        PhotoObject(
                                            doc.image!!,
                                            if (doc.type?.contains("image") == true || doc.type == "IMG")
                                                "IMG" else "PDF",
                                            "",
                                            doc.fileUploadModel
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // If there are no temp documents, the task still runs with empty lists.
                    SubmitDocumentTask(action, data, facilities, upFacilities).also {
                        businessExecutor.executeTask(it)
                    }
                }

            }
            is DocFragmentAction.DeleteImage -> {
                state.data?.let { data ->
                    data.tempDocuments?.let { tempDocuments ->
                        val doc = tempDocuments[action.position]
                        // The list is changed in place. This is the same list object held by the
                        // current state, and it is then reused in the copy below.
                        tempDocuments.removeAt(action.position)
                        // Only pending uploads with a model have file work to undo. Uploaded or
                        // failed entries are just dropped from the list.
                        if (doc.state == 1 && doc.fileUploadModel != null) {
                            RemoveDocItemTask(doc).also {
                                businessExecutor.executeFileTask(it)
                            }
                        }
                        viewState.value = viewState.value?.copy(
                            data = data.copy(
                                tempDocuments = tempDocuments
                            )
                        )
                        // The removed position is sent so the view can refresh that row.
                        postEffect(ParentViewEffect.UpdateList(action.position))
                    }
                }
            }
            is DocFragmentAction.CancelUpload -> {
                // Each pending upload gets a removal task, but the entries' state is not changed
                // here.
                state.data?.tempDocuments?.forEach {
                    if (it.state == 1 && it.fileUploadModel != null) {
                        RemoveTempDocTask(it).also {
                            businessExecutor.executeFileTask(it)
                        }
                    }
                }
            }
        }
    }

    fun postEffect(effect: ViewEffect) {
        // postValue lets the event bus handlers, which may run off the main thread, emit effects.
        viewEffects.postValue(effect)
    }


    // EventBus subscribers

    @Subscribe
    fun onSectionSubmitSuccess(event: ISectionSubmitSuccessManagerEvent) {
        Log.log(TAG, "onSectionSubmitSuccess")
        // loading is cleared and submitCalled is set, so the view can tell that the submit
        // finished.
        viewState.value?.let {
            viewState.postValue(
                it.copy(
                    loading = false,
                    submitCalled = true
                )
            )
        }
        // A non-empty documents list shows "Document uploaded". An empty or null list shows
        // "Document updated". Every path then dismisses the screen.
        viewState.value?.data?.documents?.let {
            if (viewState.value!!.data!!.documents!!.isNotEmpty()) {
                postEffect(ParentViewEffect.ShowGreenToast("Document uploaded"))
                postEffect(ParentViewEffect.Dismiss)
            } else {
                postEffect(ParentViewEffect.ShowGreenToast("Document updated"))
                postEffect(ParentViewEffect.Dismiss)
            }
        } ?: let {

            postEffect(ParentViewEffect.ShowGreenToast("Document updated"))
            postEffect(ParentViewEffect.Dismiss)
        }
    }

    @Subscribe
    fun onSectionSubmitFailure(event: ISectionSubmitFailureManagerEvent) {
        Log.log(TAG, "onSectionSubmitFailure")
        // Clears the loading flag set by Submit, then shows the failure message from the event.
        viewState.value?.let {
            viewState.postValue(
                it.copy(
                    loading = false
                )
            )
        }

        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onFileUploadSuccess(event: IFileUploadSuccessManagerEvent) {
        Log.log(TAG, "onFileUploadSuccess")
        // The item is changed in place and no new viewState is posted, so the view learns of it
        // only through UpdateList. Only the first entry with a matching model id is updated.
        viewState.value?.data?.tempDocuments?.forEachIndexed { index, upload ->
            if (upload.fileUploadModel?.id == event.fileUploadModel.id) {
                upload.image = event.downloadUrl
                upload.state = 0
                viewState.value?.data?.tempDocuments?.set(index, upload)
                postEffect(ParentViewEffect.UpdateList(index))
                return
            }
        }
    }

    @Subscribe
    fun onFileUploadFailure(event: IFileUploadFailureManagerEvent) {
        Log.log(TAG, "onFileUploadFailure")
        // Only the first matching entry is marked failed, with its image cleared. The whole list
        // is then posted back so observers see the change.
        viewState.value?.data?.tempDocuments?.let { tempDocuments ->
            for ((index, upload) in tempDocuments.withIndex()) {
                if (upload.fileUploadModel?.id == event.fileUploadModel.id) {
                    upload.image = null
                    upload.state = -1
                    tempDocuments[index] = upload
                    break
                }
            }

            viewState.postValue(
                viewState.value?.copy(
                    data = viewState.value!!.data?.copy(
                        tempDocuments = tempDocuments
                    )
                )
            )
        }
    }

    @Subscribe
    fun onMoveInUserDetailFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.log(TAG, "onMoveInUserDetailFailure")
        // Clears loading after the fetch fails and shows the event's message.
        viewState.value?.let {
            viewState.postValue(
                it.copy(
                    loading = false
                )
            )
        }
        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }

    @Subscribe
    fun onPresignedUrlFetchFailure(event: IPresignedUrlFetchFailureManagerEvent) {
        Log.log(TAG, "onPresignedUrlFetchFailure")
        // Each model marks at most one entry: return@forEach skips to the next model after the
        // first match. The list is then posted once, and the error toast is shown even if there
        // was no temp list.
        viewState.value?.data?.tempDocuments?.let { tempDocuments ->
            event.fileUploadModels.forEach { model ->
                tempDocuments.forEachIndexed { index, upload ->
                    if (upload.fileUploadModel?.id == model.id) {
                        upload.image = null
                        upload.state = -1
                        tempDocuments[index] = upload
                        return@forEach
                    }
                }

            }
            viewState.postValue(
                viewState.value?.copy(
                    data = viewState.value!!.data?.copy(
                        tempDocuments = tempDocuments
                    )
                )
            )
        }

        postEffect(ParentViewEffect.ShowRedToast(event.message))
    }
}
