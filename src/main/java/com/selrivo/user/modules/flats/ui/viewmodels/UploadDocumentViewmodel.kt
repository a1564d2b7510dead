/*
 * Keeps the list of documents being uploaded for a flat and updates each entry as upload events
 * arrive. uploadDocuments prepares the files through FileUploadManager and appends one entry per
 * file. The three handlers then find entries by the id of their file upload model, change them in
 * place and post the whole list again. Handlers can only match entries that uploadDocuments has
 * already added.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.UploadType
import com.selrivo.user.modules.flats.entity.AddFiles
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class UploadDocumentViewmodel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(
    eventBus,
    businessExecutor
) {

    /**
     * Null until the first uploadDocuments call. After that, the same ArrayList instance is reused
     * and grows.
     */
    val documentUploads = MutableLiveData<ArrayList<DocumentUpload>>()


    fun uploadDocuments(request: AddFiles) {
        val list =
            FileUploadManager.instance.prepareFiles(
                request.uris, request.flatId, request.societyId, UploadType.ADDFLAT,
                request.docType
            )
        // Reuses the current list, so a second batch is added after the first instead of replacing
        // it. For example, two files and then three files give five entries.
        var paths = documentUploads.value
        if (paths == null) {
            paths = ArrayList()
        }
        for (item in list) {
            paths.add(
                DocumentUpload(
                    item.mimeType, item.path,"",1,
                    request.flatId, request.societyId, item
                )
            )
        }
        // setValue delivers at once and, under LiveData's rules, must be called on the main
        // thread, unlike the handlers' postValue.
        documentUploads.setValue(paths)
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("UploadDocumentViewmodel","onCleared")
    }

    override fun onCreate() {
        super.onCreate()
        Log.i("UploadDocumentViewmodel","onCreate")


    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("UploadDocumentViewmodel","onDestroy")

    }

    @Subscribe
    fun onFileUploadFailure(event: IFileUploadFailureManagerEvent) {
        Log.i("UploadDocumentViewmodel","onFileUploadFailure")
        // Reads the list without copying it, so the changes below are made to the same list that
        // observers already hold.
        val paths = documentUploads.value

        paths?.let { path ->
            for ((index, documentUpload) in path.withIndex()) {
                if (documentUpload.fileUploadModel?.id==event.fileUploadModel.id){
                    Log.i("UploadDocumentViewmodel","$index  ${documentUpload.fileUploadModel?.id==event.fileUploadModel.id}")
                    // Marks the match as failed by clearing image and setting state to -1. The
                    // break stops at the first entry with this id.
                    documentUpload.apply {
                        this.image=null
                        this.state=-1
                    }
                    path[index] = documentUpload
                    break
                }
            }
        }

        // Posts even when no entry matched, and posts null if the list was never created.
        documentUploads.postValue(paths)
    }

    @Subscribe
    fun onFileUploadSuccess(event: IFileUploadSuccessManagerEvent) {
        Log.i("UploadDocumentViewmodel","onSubmitPaymentSuccess")
        val paths = documentUploads.value
        
        paths?.let { path ->
            path.forEachIndexed { index, documentUpload ->
                if (documentUpload.fileUploadModel?.id==event.fileUploadModel.id){
                    Log.i("UploadDocumentViewmodel","$index  ${documentUpload.fileUploadModel?.id==event.fileUploadModel.id}")
                    // Records the download URL and sets state to 0. There is no break, so every
                    // entry with this id is updated.
                    documentUpload.apply {
                        this.image=event.downloadUrl
                        this.state=0
                    }
                    path[index] = documentUpload
                }
            }
        }

        documentUploads.postValue(paths)
    }

    @Subscribe
    fun onPresignedUrlFetchFailure(event: IPresignedUrlFetchFailureManagerEvent) {
        Log.i("UploadDocumentViewmodel","onPresignedUrlFetchFailure")
        val paths = documentUploads.value

        // One event can carry several models, and each is matched separately, so every entry in a
        // batch whose presigned URL fetch failed gets state -1.
        paths?.let { path ->
            event.fileUploadModels.forEach { model->
                for ((index, documentUpload) in path.withIndex()) {
                    if (documentUpload.fileUploadModel?.id==model.id){
                        Log.i("UploadDocumentViewmodel","$index  ${documentUpload.fileUploadModel?.id==model.id}")
                        documentUpload.apply {
                            this.image=null
                            this.state=-1
                        }
                        path[index] = documentUpload
                        break
                    }
                }
            }

        }

        documentUploads.postValue(paths)
    }
}
