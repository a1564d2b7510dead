/*
 * Uploads one local file to a presigned URL with an HTTP PUT on whatever thread runs it, then
 * reports the outcome through a callback. The caller supplies the target URL, the URL to return on
 * success, the model whose path names the file, and the callback. run checks the file, streams its
 * bytes in fixed chunks, maps the response code to a success or failure report, and disconnects in
 * finally on every exit.
 */
package com.selrivo.user.modules.fileupload.task

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.utilities.logging.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.HttpURLConnection

class FileUploadTask(
    id: String,
    val presignedUrl: String,
    val downloadUrl: String,
    val fileUploadModel: FileUploadModel,
    val callback: Callback
) : Runnable {

    /**
     * Receives the outcome: success passes back the download URL given to the constructor, and
     * failure passes a short message text.
     */
    interface Callback {
        fun onUploadSuccess(fileUploadModel: FileUploadModel, downloadUrl: String)
        fun onUploadFailure(fileUploadModel: FileUploadModel, status_message: String)
    }

    override fun run() {
        var conn: HttpURLConnection? = null
        try {
            var read: Int
            val file = File(fileUploadModel.path)
            Log.instance.d(
                "FileUploadTask",
                "file ${file.exists()} ${presignedUrl}"
            )
            // A missing or empty file fails at once with the generic message, before any
            // connection is opened.
            if (!file.exists() || file.length() <= 0) {
                callback.onUploadFailure(fileUploadModel, "Error!")
                return
            }
            val fileUrl = URL(presignedUrl)
            // The cast assumes an http or https URL; any other scheme throws, and the generic
            // catch below turns that into a failure report.
            conn = FirebasePerfUrlConnection.instrument(fileUrl.openConnection()) as HttpURLConnection
            conn?.run {
                doOutput = true
                connectTimeout = 30000
                readTimeout = 30000
                requestMethod = "PUT"
                // The body is raw file bytes, sent unencoded.
                setRequestProperty("Content-Type", "application/octet-stream")
                conn?.doInput = true
                conn?.connect()
                val wr = BufferedOutputStream(conn?.outputStream)
                val inputStream: InputStream = BufferedInputStream(FileInputStream(file))
                val totalLength = file.length() / 4096
                val data = ByteArray(4096)
                // use closes both streams when the loop ends, and closing the output flushes its
                // buffer before the response code is read.
                inputStream.use {
                    wr.use {
                        // read returns -1 at end of file. For example, a 10,000-byte file goes out
                        // as 4096, 4096 and 1808 bytes.
                        while (inputStream.read(data).also { read = it } > 0) {
                            wr.write(data, 0, read)
                        }
                    }
                }
                // Reading responseCode waits for the server's reply. Only 200 counts as success,
                // so another 2xx code such as 204 is reported as a failure.
                if (conn?.responseCode == 200) {
                    Log.instance.d(
                        "FileUploadTask",
                        "Success: " + conn?.responseCode
                    )
                    callback.onUploadSuccess(fileUploadModel, downloadUrl)
                } else {
                    Log.instance.d(
                        "FileUploadTask",
                        "Failure: " + conn?.responseCode
                    )
                    // A 503 gets a retry-later message; every other non-200 code gets the generic
                    // one.
                    if (conn?.responseCode == 503)
                        callback.onUploadFailure(
                            fileUploadModel,
                            "Something went wrong, try again after some time!"
                        )
                    else
                        callback.onUploadFailure(
                            fileUploadModel,
                            "Error!"
                        )
                }
                conn?.disconnect()
            }
        } catch (e: IOException) {
            // Network, timeout and file-read errors all end as the generic failure.
            Log.instance.d(
                "FileUploadTask",
                e.message
            )
            callback.onUploadFailure(fileUploadModel, "Error!")
        } catch (e: java.lang.Exception) {
            // Any other exception, such as a failed cast, is handled the same way.
            Log.instance.d(
                "FileUploadTask",
                e.message
            )
            callback.onUploadFailure(fileUploadModel, "Error!")
        } finally {
            // This runs on every exit, including the early return, where conn is still null and
            // the safe call skips it.
            conn?.disconnect()
        }
    }

    companion object
}
