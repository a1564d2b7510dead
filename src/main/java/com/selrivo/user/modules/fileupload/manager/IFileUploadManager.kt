package com.selrivo.user.modules.fileupload.manager

/**
 * The file upload manager: prepares picked files, fetches their upload URLs and uploads them,
 * reporting on the event bus.
 */
interface IFileUploadManager
