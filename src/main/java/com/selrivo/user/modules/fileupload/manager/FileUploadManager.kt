/*
 * Turns picked content URIs into local files and uploads them through presigned URLs, reporting
 * each result on the event bus. prepareFiles makes one timestamped file per URI and returns the
 * models at once. Meanwhile, on the business executor, large images are re-encoded by
 * CompressFiles and everything else is copied by SaveFiles. Both finish through a listener that
 * enqueues uploadDocuments, which asks the engine for URLs. The engine answers with events: on
 * success one FileUploadTask is submitted per URL, and its callback deletes the local file and
 * posts a manager event. tempFiles and presignedFutures are keyed by upload id and shared across
 * threads, and onStart must run before any upload because it sets the lateinit executor and bus.
 */
package com.selrivo.user.modules.fileupload.manager

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.selrivo.user.app.AppController
import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.common.interfaces.business.IManager
import com.selrivo.user.common.platform.Connectivity
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.engine.FileUploadEngine
import com.selrivo.user.modules.fileupload.engine.IFileUploadEngine
import com.selrivo.user.modules.fileupload.event.engine.IPresignedUrlFetchFailureEngineEvent
import com.selrivo.user.modules.fileupload.event.engine.IPresignedUrlFetchSuccessEngineEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent
import com.selrivo.user.modules.fileupload.model.FileModel
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.PresignedUrlFetchRequestModel
import com.selrivo.user.modules.fileupload.model.TempFileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType
import com.selrivo.user.modules.fileupload.task.FileUploadTask
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.FileUtils
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

class FileUploadManager:IFileUploadManager, IManager{

    /**
     * Resets per-user state. clear() only forgets the futures, so tasks already submitted keep
     * running, and tempFiles is left untouched.
     */
    override fun initialize() {
        Log.d(TAG,"onAuthenticationLost")
        userProfile = null
        presignedFutures.clear()
    }

    /**
     * The profile's userid is required by uploadDocuments, which does nothing while it is null.
     */
    override fun onUserProfileLoaded(userProfileRespModel: UserProfile?) {
        Log.d(TAG,"onAuthenticated")
        userProfile = userProfileRespModel
    }

    override fun onUserProfileUpdated(userProfileRespModel: UserProfile?) {
        Log.d(TAG, "onUserProfileUpdated")
        userProfile = userProfileRespModel
    }

    override fun applyConfig(appConfig: AppConfig?) {
        Log.d(TAG,"onAppConfigUpdated")
    }

    /**
     * cancel(true) may interrupt a task that is already running. An id with no task yet, such as
     * one still waiting for its URL, only loses its temp file.
     */
    fun cancelUpload(id:String){
        Log.d(TAG,"cancelUpload: $id")
        presignedFutures[id]?.cancel(true)
        if(tempFiles.containsKey(id)){
            // Drop the temp file kept for this upload
            businessExecutor.execute {
                tempFiles.remove(id)?.delete()
            }
        }
    }

    /**
     * Returns the models before any copying or compression finishes. If an exception is thrown,
     * the temp files of the models built so far are deleted and an empty list is returned.
     */
    fun prepareFiles(files: List<Uri>, folderName: String?, folderId: String?, type: UploadType, documentType: SelriVoConstant.DocumentType?): List<FileUploadModel> {
        val fileModels = arrayListOf<FileUploadModel>()
        try {
            val filesToSave = arrayListOf<FileUploadModel>()
            val tFilesToUpload = arrayListOf<TempFileUploadModel>()
            for (uri in files) {
                val file = CameraUtils.createTimestampedMediaFile(uri, false)
                // The id is the file name, an underscore and the millisecond clock, and it keys
                // both tempFiles and presignedFutures.
                val fileUploadModel = FileUploadModel(
                    file.name + "_" + System.currentTimeMillis(),
                    file.name,
                    file.absolutePath,
                    System.currentTimeMillis(),
                    FileUtils.getFileExtension(file.absolutePath)?.takeIf { it.isNotEmpty() }?.let {
                        // The extension's first character, the dot, is dropped and the rest is
                        // lowercased, so ".JPG" becomes "jpg" and maps to "image/jpeg". An empty
                        // or unknown extension falls back to application/octet-stream.
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            it.substring(1).lowercase()
                        )
                    }
                        ?: "application/octet-stream",
                    uri
                )


                // Delete if id is already present
                if(tempFiles.containsKey(fileUploadModel.id)){
                    businessExecutor.execute {
                        tempFiles.remove(fileUploadModel.id)?.delete()
                    }
                }

                // This resolver-reported type decides whether to compress, while the model keeps
                // the extension-based type computed above.
                val mimeTypeStr = KotlinUtils.getMimeType(uri, AppController.getContext())
                when {
                    // Images over 1 MB go to compression, e.g. 1,572,864 bytes / 1,048,576 = 1.5 >
                    // 1. When the size cannot be read, the file is copied as
                    // is.
                    mimeTypeStr?.contains("image") == true && ((runCatching { AppController.getContext()?.contentResolver?.openFileDescriptor(uri, "r")?.use { it.statSize } }.getOrNull() ?: 0L) / (1024f * 1024f)) > 1f
                    -> {
                        // Both branches track the file by id so that cancelUpload, a URL failure
                        // or the upload callback can delete it.
                        tFilesToUpload.add(TempFileUploadModel(file, fileUploadModel))
                        tempFiles[fileUploadModel.id] = file
                    }
                    else -> {
                        filesToSave.add(fileUploadModel)
                        tempFiles[fileUploadModel.id] = file
                    }
                }
                fileModels.add(fileUploadModel)
            }

            if (filesToSave.isNotEmpty()) {
                Log.d(TAG, "saveFilesAndUpload")
                businessExecutor.execute {
                    // This listener receives filesToSave as models, folderName as description and
                    // folderId as folderName, so uploadDocuments gets folderName as description
                    // and folderId as folderId.
                    SaveFiles(filesToSave, SaveFilesAndUploadListener(this, filesToSave, folderName, folderId, type, documentType)).run()
                }
            }

            if (tFilesToUpload.isNotEmpty()) {
                Log.d(TAG, "compressImages")
                businessExecutor.execute {
                    // CompressImagesListener receives folderName as description and folderId as
                    // folderName, which lines up with uploadDocuments the same way as the save
                    // path.
                    CompressFiles(tFilesToUpload, CompressImagesListener(this, folderName, folderId, type, documentType)).run()
                }
            }

            return fileModels
        } catch (e:Exception){
            Log.e(TAG,e.message)
            for (model in fileModels) {
                tempFiles.remove(model.id)?.delete()
            }
        }
        return listOf()
    }



    /**
     * Builds one FileModel per file, in list order. A null documentType becomes the text "null"
     * through Kotlin's nullable toString. The engine gets the models back so that its events can
     * carry them.
     */
    fun uploadDocuments(files: List<FileUploadModel>, description: String?, folderId: String?, uploadType: UploadType, documentType: SelriVoConstant.DocumentType?) {
        Log.d(TAG, "uploadDocument: $files, $description")
        Log.d(TAG, "fetchPresignedUrl: $files")
        userProfile?.userid?.let { userid ->
            val reqModel = PresignedUrlFetchRequestModel(
                userid,
                description,
                folderId,
                files.map {
                    FileModel(it.name, it.mimeType, documentType.toString(), uploadType.toString())
                }
            )

            engine.fetchPresignedUrl(reqModel,files.toMutableList())
        }
    }

    @Subscribe
    fun onPresignedUrlFetchFailure(event: IPresignedUrlFetchFailureEngineEvent){
        Log.d(TAG,"onPresignedUrlFetchFailure")
        for(file in event.fileUploadModels) {
            if (tempFiles.containsKey(file.id)) {
                businessExecutor.execute {
                    tempFiles.remove(file.id)?.delete()
                }
            }
        }
        eventBus.postAsync(object : IPresignedUrlFetchFailureManagerEvent {
            override val fileUploadModels: List<FileUploadModel>
                get() = event.fileUploadModels
            override val message: String
                get() = event.message

        })
    }

    @Subscribe
    fun onPresignedUrlFetchSuccess(event: IPresignedUrlFetchSuccessEngineEvent){
        Log.d(TAG,"onPresignedUrlFetchSuccess")
        var i = 0
        for (e in event.presignedUrlResponse.presignedUrls){
            val current = event.fileUploadModels[i]
            val fileUploadTask = FileUploadTask(event.fileUploadModels[i].id, e.presignedUrl, e.downloadUrl, event.fileUploadModels[i], callback)
            Log.d(TAG, "startTask: $current")
            val future = businessExecutor.submit(fileUploadTask)
            presignedFutures[current.id] = future
            i++
        }
    }


    /**
     * Called by FileUploadTask for both outcomes. Each branch drops the tracked temp file if there
     * is one, and a manager event is posted either way.
     */
    private val callback = object : FileUploadTask.Callback{
        override fun onUploadSuccess(fileUploadModel: FileUploadModel, downloadUrl: String){
            if(tempFiles.containsKey(fileUploadModel.id)){
                val file = tempFiles[fileUploadModel.id]
                file?.let {
                    Log.d(TAG, "deleting")
                    tempFiles.remove(fileUploadModel.id)
                    file.delete()
                    eventBus.postAsync(object : IFileUploadSuccessManagerEvent {
                        override val fileUploadModel: FileUploadModel
                            get() = fileUploadModel
                        override val downloadUrl: String
                            get() = downloadUrl

                    })
                }
            }else{
                eventBus.postAsync(object : IFileUploadSuccessManagerEvent {
                    override val fileUploadModel: FileUploadModel
                        get() = fileUploadModel
                    override val downloadUrl: String
                        get() = downloadUrl

                })
            }
        }

        // The failure message reaches this method but is not part of the posted event.
        override fun onUploadFailure(fileUploadModel: FileUploadModel, message: String) {
            if(tempFiles.containsKey(fileUploadModel.id)){
                val file = tempFiles[fileUploadModel.id]
                file?.let {
                    Log.d(TAG, "deleting")
                    tempFiles.remove(fileUploadModel.id)
                    file.delete()
                    eventBus.postAsync(object : IFileUploadFailureManagerEvent {
                        override val fileUploadModel: FileUploadModel
                            get() = fileUploadModel

                    })
                }
            }else{
                eventBus.postAsync(object : IFileUploadFailureManagerEvent {
                    override val fileUploadModel: FileUploadModel
                        get() = fileUploadModel

                })
            }
        }
    }




    override fun onStart(){
        Log.d(TAG,"onStart")
        Connectivity.instance
        eventBus = EventbusImpl.getInstance()
        businessExecutor = BusinessExecutor.getInstance()
        eventBus.register(this)
        engine.onStart()
    }

    companion object{
        private const val TAG = "FileUploadManager"
        val instance:FileUploadManager = FileUploadManager()
    }

    /**
     * Public so the two listener classes can enqueue uploadDocuments on it.
     */
    lateinit var businessExecutor:IBusinessExecutor
    var userProfile:UserProfile? = null
    private val engine: IFileUploadEngine = FileUploadEngine()
    private lateinit var eventBus: IEventbus
    /**
     * Upload id to the running FileUploadTask future, written in onPresignedUrlFetchSuccess and
     * read by cancelUpload.
     */
    private val presignedFutures:MutableMap<String,Future<*>> = ConcurrentHashMap()
    /**
     * Upload id to its local copy, which is removed and deleted when the upload finishes, fails or
     * is cancelled.
     */
    val tempFiles:MutableMap<String, File> = ConcurrentHashMap()

    /**
     * Overwrites each temp file with a JPEG at quality 85, decoded from the source URI. A model
     * whose decode returns null or whose write throws is left out of the result, and its file
     * stays in tempFiles. The listener is called even when the list is empty.
     */
    class CompressFiles(private val tempModels:List<TempFileUploadModel>,private val listener: Listener):
        Runnable {
        override fun run() {
            val fileUploads = arrayListOf<FileUploadModel>()

            for(model in tempModels){
                val bmp = CameraUtils.decodeThumbnail(AppController.getContext(), model.fileUploadModel.uri) ?: continue
                try {
                    FileOutputStream(model.file).use { out ->
                        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out)
                    }
                    fileUploads.add(model.fileUploadModel)
                } catch (e: Exception) {
                    Log.e(TAG, e.message)
                }
            }

            listener.onCompressed(fileUploads)
        }

        interface Listener{
            fun onCompressed(models:List<FileUploadModel>)
        }

    }

    class SaveFiles(private val models:List<FileUploadModel>,private val listener: Listener):
        Runnable {
        /**
         * An IOException during a copy is ignored, so that model still goes on to upload with
         * whatever its path then holds.
         */
        override fun run() {

            for (model in models) {
                try {
                    FileUtils.copyUriToFile(AppController.getContext(), model.uri, model.path)
                } catch (ignored:IOException) {
                }
            }
            listener.onSaved()
        }

        interface Listener{
            fun onSaved()
        }

    }
}
