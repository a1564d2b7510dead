/*
 * Builds OkHttp multipart request pieces: a map of plain-text parts from string pairs, and a
 * single file part whose content type is guessed from the file's extension.
 */
package com.selrivo.user.utilities

import android.text.TextUtils
import android.webkit.MimeTypeMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap
import java.util.Locale

object NetworkUtil {
    /**
     * Empty values are skipped, so {"a" to "1", "b" to ""} yields only part a, and each kept value
     * is sent as text/plain.
     */
    @JvmStatic
    fun createTextPartMap(stringMap: Map<String, String>): Map<String, @JvmSuppressWildcards RequestBody> {
        val requestMapBody: MutableMap<String, RequestBody> = HashMap()
        for (key in stringMap.keys) {
            if (!TextUtils.isEmpty(stringMap[key])) {
                requestMapBody[key] = RequestBody.create(
                    "text/plain".toMediaType(),
                    stringMap[key]!!
                )
            }
        }
        return requestMapBody
    }

    @JvmStatic
    fun createFilePart(partName: String?, file: File): MultipartBody.Part {
        val fileName = file.name
        val extension = if (fileName == null) null else {
            // The extension keeps its dot, so "scan.PDF" gives ".PDF" and "pdf" is looked up; no
            // dot or an unknown type leaves application/octet-stream.
            val i = fileName.lastIndexOf(".")
            if (i >= 0) fileName.substring(i) else ""
        }
        var mime = "application/octet-stream"
        if (extension != null) {
            if (extension.length > 0) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    extension.substring(1).lowercase(Locale.getDefault())
                ) ?: "application/octet-stream"
            }
        }

        val requestFile = RequestBody.create(mime.toMediaType(), file)

        // partName must be non-null, or the !! throws.
        return MultipartBody.Part.Companion.createFormData(partName!!, file.name, requestFile)
    }
}
