/*
 * Keeps the documents section's state, a loading flag and a list of documents, in LiveData, and
 * turns UI actions into state changes or one-off effects. A data fetch sets loading and runs
 * GetMoveInApplicationDataTask on the business executor. Its outcome comes back as event-bus
 * events, which the @Subscribe handlers turn into a cleared loading flag plus either new documents
 * and revision or a fullscreen error. A successful section submit rewrites the matching documents
 * in place with the submitted dates, type and uploads. Every write uses setValue, so handleAction,
 * emitEffect and the subscribers have to run on the main thread.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsViewState
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchSuccessManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe
import welvovel.tasks.GetMoveInApplicationDataTask

class DocumentsViewModel(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {

    /**
     * Starts non-null, not loading and with an empty document list, so the first action passes
     * handleAction's null check.
     */
    val viewState: MutableLiveData<DocumentsViewState> =
        MutableLiveData(DocumentsViewState(false, emptyList(), null))
    /**
     * Keeps only the latest effect; being LiveData, it redelivers that value to an observer that
     * attaches later, for example after a rotation.
     */
    val viewEffects = MutableLiveData<ViewEffect>()


    fun handleAction(action: Action) {
        // Nothing happens while the state is null; action types not listed below fall through the
        // when unhandled.
        val currentState = viewState.value ?: return
        when (action) {
            is DocumentsAction.SetDocuments -> {
                // Set synchronously so later actions and subscribers start from this state.
                viewState.value = (
                    currentState.copy(
                        data = action.documents,
                        userData = action.userData,
                        revision = action.revision
                    )

                )
            }
            is DocumentsAction.ChangeDate -> {
                // Only these two source keys emit an effect; any other source is ignored.
                when (action.source) {
                    "document_start_date" -> emitEffect(DocumentsViewEffect.SetStartDate(action.date))
                    "document_end_date" -> emitEffect(DocumentsViewEffect.SetEndDate(action.date))
                }
            }
            is DocumentsAction.GetMoveInApplicationData -> {
                // Loading is set before the task starts, and only the fetch success or failure
                // subscriber clears it.
                viewState.value = currentState.copy(loading = true)
                businessExecutor.execute(
                  GetMoveInApplicationDataTask(action)
                )
            }
        }
    }

    fun emitEffect(effect: ViewEffect) {
        // setValue replaces the held effect, so an observer that is inactive at the time sees only
        // the newest one.
        viewEffects.value = effect
    }

    @Subscribe
    fun onMoveInApplicationFetchFailure(event: IMoveInApplicationFetchFailureManagerEvent) {
        Log.e("MoveInApplicationViewModel", "onMoveInApplicationFetchFailure")
        // Only the loading flag changes; the documents already shown are kept.
        viewState.value?.let { viewState.value = it.copy(loading = false) }
        emitEffect(ParentViewEffect.ShowFullscreenError(event.message))
    }

    @Subscribe
    fun onMoveInApplicationFetchSuccess(event: IMoveInApplicationFetchSuccessManagerEvent) {
        Log.e("MoveInApplicationViewModel", "onMoveInApplicationFetchSuccess")
        // Documents and revision are replaced from the event, while userData keeps its current
        // value.
        viewState.value?.let {
            viewState.value = it.copy(
               loading =  false,
                data = event.data.documents,
                revision = event.config.revision
            )
        }
    }


    @Subscribe
    fun onSectionSubmitSuccess(event: ISectionSubmitSuccessManagerEvent) {
        Log.e(TAG, "onSectionSubmitSuccess")
        viewState.value?.let {
            // Working on a copy lets the loop walk the unchanged it.data while tempList is edited,
            // so the iteration never sees its own list change.
            val tempList = mutableListOf<Document>()
            tempList.addAll(it.data)
            // Stays empty when photoObjects is null or empty, which leaves every matching document
            // with an empty uploads list.
            val newUploads = mutableListOf<DocumentUpload>()
            // One uploads list is built and given to every matching document. A null type becomes
            // "", and state 0 marks each upload as done.
            event.request.moveInData.photoObjects?.let {images->
                if (images.isNotEmpty()){
                    for (uploadImage in images){
                        newUploads.add(
                            DocumentUpload(type = uploadImage.type?:"", image = uploadImage.url, id = uploadImage.id,
                            flatId = event.request.flatId, societyId = event.request.societyId,
                            state = 0, fileUploadModel = null)
                        )
                    }
                }
            }

            // A document matches only on both section code and name. Every match is replaced, and
            // each receives the same submitted id.
            it.data.forEach { document ->
                if (document.type == event.request.sectionCode && document.name == event.request.moveInData.name) {
                    // indexOf and remove both act on the first equal element, so a match keeps its
                    // position: with [A, B, C] and B matching, tempList becomes [A, B', C].
                    val index = tempList.indexOf(document)
                    val newDoc = document.copy(
                        id = event.data.id,
                        startDate = event.request.moveInData.startDate,
                        endDate = event.request.moveInData.endDate,
                        documentType = event.request.moveInData.documentType,
                        documents = newUploads
                        )
                        tempList.remove(document)
                        tempList.add(index, newDoc)
                    }


            }
            // Written even when nothing matched, which still clears the loading flag.
            viewState.value =
                it.copy(data = tempList, loading = false)
        }
    }

    companion object {
        private val TAG = DocumentsViewModel::class.java.simpleName
    }

}
